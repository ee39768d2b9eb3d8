// Stand-in of the host platform: an entity or form, with the plug-in classes its metadata names.
package kd.bos.entity;

import com.alibaba.fastjson.JSONObject;
import java.util.List;
import kd.bos.dataentity.metadata.IDataEntityType;

public class MainEntityType extends IDataEntityType {
    private final List<String> plugIns;

    public MainEntityType(JSONObject meta) {
        super(meta.getString("name"), null, meta.getJSONArray("properties"));
        this.plugIns = meta.containsKey("plugins") ? meta.getJSONArray("plugins").toJavaList(String.class) : null;
    }

    public List<String> getPlugIns() {
        return plugIns;
    }
}
