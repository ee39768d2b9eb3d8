// Stand-in of the host platform: a record or an entry row, its values by field name.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : String.valueOf(value);
    }
}
