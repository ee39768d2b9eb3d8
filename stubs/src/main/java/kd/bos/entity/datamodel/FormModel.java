// Stand-in of the host platform: the data of a form, the rows of its entries.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;

public class FormModel {
    private final MainEntityType type;
    private final List<AbstractBasePlugIn> plugIns;
    private final Map<String, List<DynamicObject>> rows = new HashMap<>();
    private final Map<String, Integer> currentRows = new HashMap<>();

    public FormModel(MainEntityType type, List<AbstractBasePlugIn> plugIns) {
        this.type = type;
        this.plugIns = plugIns;
    }

    private EntryProp getEntry(String key) {
        for (IDataEntityProperty prop : type.getProperties()) {
            if (prop instanceof EntryProp && (prop.getName().equals(key)
                    || ((EntryProp) prop).getDynamicCollectionItemPropertyType().getProperties().get(key) != null)) {
                return (EntryProp) prop;
            }
        }
        return null;
    }

    public IDataEntityProperty getProperty(String key) {
        EntryProp entry = getEntry(key);
        return entry == null ? null : entry.getDynamicCollectionItemPropertyType().getProperties().get(key);
    }

    public List<DynamicObject> getEntryRows(String entry) {
        return rows.computeIfAbsent(entry, k -> new ArrayList<>());
    }

    public int createNewEntryRow(String entry) {
        DynamicObject row = new DynamicObject();
        for (IDataEntityProperty prop : getEntry(entry).getDynamicCollectionItemPropertyType().getProperties()) {
            row.put(prop.getName(), prop instanceof TextProp ? "" : null);
        }
        getEntryRows(entry).add(row);
        return getEntryRowCount(entry) - 1;
    }

    public int getEntryRowCount(String entry) {
        return getEntryRows(entry).size();
    }

    public int getEntryCurrentRowIndex(String entry) {
        return currentRows.getOrDefault(entry, -1);
    }

    public void setEntryCurrentRowIndex(String entry, int row) {
        currentRows.put(entry, row);
    }

    public Object getValue(String key, int row) {
        return getEntryRows(getEntry(key).getName()).get(row).get(key);
    }

    public void setValue(String key, Object value, int row) {
        IDataEntityProperty prop = getProperty(key);
        getEntryRows(getEntry(key).getName()).get(row).put(key, prop instanceof TextProp ? String.valueOf(value) : value);
        PropertyChangedArgs args = new PropertyChangedArgs(prop, new ChangeData(row));
        for (AbstractBasePlugIn plugIn : plugIns) {
            plugIn.propertyChanged(args);
        }
    }
}
