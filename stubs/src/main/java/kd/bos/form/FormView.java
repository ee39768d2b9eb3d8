// Stand-in of the host platform: a form as shown; what it shows is printed on standard output.
package kd.bos.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.FormModel;
import kd.bos.entity.property.BasedataProp;
import kd.bos.form.control.Control;
import kd.bos.form.field.BasedataEdit;

public class FormView {
    private final List<AbstractBasePlugIn> plugIns = new ArrayList<>();
    private final FormModel model;
    private final Map<String, Control> controls = new HashMap<>();
    private FormShowParameter shownForm;

    public FormView(MainEntityType type) {
        model = new FormModel(type, plugIns);
    }

    public List<AbstractBasePlugIn> getPlugIns() {
        return plugIns;
    }

    public FormModel getModel() {
        return model;
    }

    public Control getControl(String key) {
        return controls.computeIfAbsent(key, k -> {
            IDataEntityProperty prop = model.getProperty(k);
            return prop == null ? null : prop instanceof BasedataProp ? new BasedataEdit(prop) : new Control(prop);
        });
    }

    public void showMessage(String message) {
        System.out.println("message: " + message);
    }

    public void showTipNotification(String tip) {
        System.out.println("tip: " + tip);
    }

    public void showForm(FormShowParameter parameter) {
        shownForm = parameter;
        System.out.println("form: " + parameter);
    }

    public FormShowParameter getShownForm() {
        return shownForm;
    }

    public void closeForm(Object returnData) {
        FormShowParameter closed = shownForm;
        shownForm = null;
        closed.getCloseCallBack().closed(returnData);
    }
}
