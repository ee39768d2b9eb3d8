// Stand-in of the host platform: a filter on one field, tested here on records in memory.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;
import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject record) {
        Object actual = record.get(property);
        // Only = and in work here and other operators throw, unlike the platform's QFilter, which
        // also takes > and like.
        switch (cp) {
            case "=":
                return Objects.equals(value, actual);
            case "in":
                return ((Collection<?>) value).contains(actual);
            default:
                throw new UnsupportedOperationException(cp);
        }
    }

    @Override
    public String toString() {
        return property + " " + cp + " " + value;
    }
}
