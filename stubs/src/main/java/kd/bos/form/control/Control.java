// Stand-in of the host platform: a control of a form, bound to the field of the same key.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class Control {
    protected final IDataEntityProperty property;
    private final List<AbstractBasePlugIn> clickListeners = new ArrayList<>();

    public Control(IDataEntityProperty property) {
        this.property = property;
    }

    public String getKey() {
        return property.getName();
    }

    public List<AbstractBasePlugIn> getClickListeners() {
        return clickListeners;
    }

    public void click() {
        for (AbstractBasePlugIn listener : clickListeners) {
            listener.click(new EventObject(this));
        }
    }
}
