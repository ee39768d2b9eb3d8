// Stand-in of the host platform: a console that loads a form with its plug-ins and lets a user act on it.
package kd.bos.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.FormModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.FormView;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.operate.FormOperate;

public class HostConsole {
    private static final String COMMANDS = "commands: new | click KEY ROW | f7 KEY ROW | set KEY ROW VALUE | close JSON | do KEY | show";
    private final FormView view;
    private final String entry;

    public HostConsole(String formId) throws ReflectiveOperationException {
        MainEntityType type = EntityMetadataCache.getDataEntityType(formId);
        view = new FormView(type);
        for (String className : type.getPlugIns()) {
            AbstractBasePlugIn plugIn = (AbstractBasePlugIn) Class.forName(className).getDeclaredConstructor().newInstance();
            plugIn.setView(view);
            view.getPlugIns().add(plugIn);
        }
        for (AbstractBasePlugIn plugIn : view.getPlugIns()) {
            plugIn.registerListener(new EventObject(view));
        }
        entry = type.getProperties().stream().filter(p -> p instanceof EntryProp).findFirst().get().getName();
    }

    public FormView getView() {
        return view;
    }

    public void execute(String line) {
        String[] words = line.trim().split("\\s+", 4);
        FormModel model = view.getModel();
        if (words.length > 2 && words[0].matches("click|f7|set")) {
            model.setEntryCurrentRowIndex(entry, Integer.parseInt(words[2]));
        }
        switch (words[0]) {
            case "new":
                System.out.println("row " + model.createNewEntryRow(entry));
                break;
            case "click":
                view.getControl(words[1]).click();
                break;
            case "f7": {
                BeforeF7SelectEvent event = ((BasedataEdit) view.getControl(words[1]))
                        .fireBeforeF7Select(Integer.parseInt(words[2]));
                System.out.println("filters: " + event.getCustomQFilters());
                for (DynamicObject record : records(words[1])) {
                    if (event.getCustomQFilters().stream().allMatch(f -> f.test(record))) {
                        System.out.println("  " + record.getString("number") + " " + record.getString("name"));
                    }
                }
                break;
            }
            case "set": {
                Object value = words[3];
                if (model.getProperty(words[1]) instanceof BasedataProp) {
                    value = records(words[1]).stream()
                            .filter(r -> words[3].equals(r.getString("number"))).findFirst().orElse(null);
                }
                model.setValue(words[1], value, Integer.parseInt(words[2]));
                break;
            }
            case "close":
                view.closeForm(returnData(JSON.parse(line.trim().substring(5))));
                break;
            case "do": {
                BeforeDoOperationEventArgs args = new BeforeDoOperationEventArgs(new FormOperate(words[1]));
                for (AbstractBasePlugIn plugIn : view.getPlugIns()) {
                    plugIn.beforeDoOperation(args);
                }
                System.out.println(words[1] + (args.isCancel() ? ": cancelled" : ": done"));
                break;
            }
            case "show":
                System.out.println(JSON.toJSONString(model.getEntryRows(entry)));
                break;
            default:
                System.out.println(COMMANDS);
        }
    }

    private List<DynamicObject> records(String key) {
        BasedataProp prop = (BasedataProp) view.getModel().getProperty(key);
        return JSON.parseArray(EntityMetadataCache.readResource("data/" + prop.getBaseEntityId() + ".json"),
                DynamicObject.class);
    }

    private static Object returnData(Object json) {
        if (json instanceof JSONObject) {
            return new HashMap<>((JSONObject) json);
        }
        if (json instanceof JSONArray) {
            ListSelectedRowCollection rows = new ListSelectedRowCollection();
            for (Object item : (JSONArray) json) {
                JSONObject row = (JSONObject) item;
                rows.add(new ListSelectedRow(row.getLong("id"), row.getString("name")));
            }
            return rows;
        }
        return json;
    }

    public static void main(String[] args) throws Exception {
        HostConsole host = new HostConsole(args.length > 0 ? args[0] : "irew_scheme");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println(COMMANDS);
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                host.execute(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
