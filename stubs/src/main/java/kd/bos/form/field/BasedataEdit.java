// Stand-in of the host platform: the control of a base data field, with its F7 (choose from a list).
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.form.control.Control;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;

public class BasedataEdit extends Control {
    private final List<BeforeF7SelectListener> f7Listeners = new ArrayList<>();

    public BasedataEdit(IDataEntityProperty property) {
        super(property);
    }

    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) {
        f7Listeners.add(listener);
    }

    public BeforeF7SelectEvent fireBeforeF7Select(int row) {
        BeforeF7SelectEvent event = new BeforeF7SelectEvent(this, property, row);
        for (BeforeF7SelectListener listener : f7Listeners) {
            listener.beforeF7Select(event);
        }
        return event;
    }
}
