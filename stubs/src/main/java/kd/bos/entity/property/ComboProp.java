// Stand-in of the host platform: a field with a fixed list of items.
package kd.bos.entity.property;

import com.alibaba.fastjson.JSONArray;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class ComboProp extends IDataEntityProperty {

    public JSONArray getComboItems() {
        return meta.getJSONArray("comboItems");
    }
}
