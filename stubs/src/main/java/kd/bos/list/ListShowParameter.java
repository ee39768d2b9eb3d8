// Stand-in of the host platform: the list of an entity's records to choose from.
package kd.bos.list;

import kd.bos.form.FormShowParameter;

public class ListShowParameter extends FormShowParameter {
    private final String entityId;
    private boolean multiSelect;

    public ListShowParameter(String entityId) {
        this.entityId = entityId;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public String toString() {
        return "list " + entityId + " multiSelect=" + multiSelect;
    }
}
