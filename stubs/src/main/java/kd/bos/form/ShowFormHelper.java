// Stand-in of the host platform: makes the show parameters of a record list.
package kd.bos.form;

import kd.bos.list.ListShowParameter;

public class ShowFormHelper {

    public static ListShowParameter createShowListForm(String entityId, boolean lookUp, int f7Style) {
        // lookUp and f7Style are ignored here; the platform applies them to the list.
        return new ListShowParameter(entityId);
    }
}
