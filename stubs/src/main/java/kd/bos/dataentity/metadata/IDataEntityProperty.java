// Stand-in of the host platform: a field of an entity type, read from its metadata JSON.
package kd.bos.dataentity.metadata;

import com.alibaba.fastjson.JSONObject;
import kd.bos.dataentity.entity.LocaleString;

public class IDataEntityProperty {
    protected JSONObject meta;
    private IDataEntityType parent;

    public void init(JSONObject meta, IDataEntityType parent) {
        this.meta = meta;
        this.parent = parent;
    }

    public String getName() {
        return meta.getString("name");
    }

    public LocaleString getDisplayName() {
        return new LocaleString(meta.getString("displayName"));
    }

    public IDataEntityType getParent() {
        return parent;
    }
}
