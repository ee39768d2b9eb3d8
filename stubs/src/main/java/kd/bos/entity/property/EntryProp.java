// Stand-in of the host platform: an entry, whose rows have a type of their own.
package kd.bos.entity.property;

import com.alibaba.fastjson.JSONObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class EntryProp extends IDataEntityProperty {
    private IDataEntityType rowType;

    @Override
    public void init(JSONObject meta, IDataEntityType parent) {
        super.init(meta, parent);
        rowType = new IDataEntityType(getName(), parent, meta.getJSONArray("properties"));
    }

    public IDataEntityType getDynamicCollectionItemPropertyType() {
        return rowType;
    }
}
