// Stand-in of the host platform: an entity or entry row type, with its properties built from metadata JSON.
package kd.bos.dataentity.metadata;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class IDataEntityType {
    private final String name;
    private final IDataEntityType parent;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public IDataEntityType(String name, IDataEntityType parent, JSONArray properties) {
        this.name = name;
        this.parent = parent;
        for (int i = 0; i < properties.size(); i++) {
            JSONObject meta = properties.getJSONObject(i);
            try {
                IDataEntityProperty prop = (IDataEntityProperty) Class
                        .forName("kd.bos.entity.property." + meta.getString("type")).getDeclaredConstructor().newInstance();
                prop.init(meta, this);
                this.properties.add(prop);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("unknown property type in " + meta, e);
            }
        }
    }

    public String getName() {
        return name;
    }

    public IDataEntityType getParent() {
        return parent;
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }
}
