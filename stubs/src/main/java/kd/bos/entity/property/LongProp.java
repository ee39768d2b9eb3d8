// Stand-in of the host platform: a field kind.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class LongProp extends IDataEntityProperty {
}
