// Stand-in of the host platform: a field that holds a record of another entity.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class BasedataProp extends IDataEntityProperty {

    public String getBaseEntityId() {
        return meta.getString("baseEntityId");
    }
}
