/*
 * Drives the query-condition grid (condition_entity) of a scheme form, where each row pairs a
 * rim_invoice field path (condition_key), an operator basedata (condition), a display value
 * (condition_val) and a hidden stored value (condition_val_hide). Clicking condition_key opens a
 * field-tree chooser whose "entity_filed" callback writes the dotted path and clears the rest of
 * the row. The operator F7 is filtered by the field's property type, and clicking condition_val
 * opens either a basedata list or the irew_input_value dialog, whose results closedCallBack writes
 * into the current row. The steps run in order: beforeF7Select refuses operators until a field is
 * set, and the value click does nothing until an operator is chosen. Saving is cancelled when a
 * row whose operator needs a value has a blank value.
 */
package kd.imc.irew.formplugin.scheme;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;

import kd.bos.base.AbstractBasePlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.designer.query.QueryEntityParseHelper;
import kd.bos.designer.query.QueryEntityTreeBuildParameter;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.imc.irew.common.query.QueryCondition;

import org.apache.commons.lang.StringUtils;

/**
 * 方案配置表单 - 查询条件录入
 *
 */
public class SchemeFormConditionPlugin extends AbstractBasePlugIn implements BeforeF7SelectListener {

    /**
     * Registers the F7 hook so beforeF7Select can narrow the operator list, and click hooks on the
     * two text fields because their values come only from popups.
     */
    @Override
    public void registerListener(EventObject e) {
        BasedataEdit condition = this.getControl("condition");
        // The condition control may be missing from the form layout, so the listener is added only
        // when it is found.
        if (null != condition) {
            condition.addBeforeF7SelectListener(this);
        }

        this.addClickListeners("condition_key", "condition_val");
    }

    /**
     * 条件是【是空 ,非空】的时候，不需要填写值;
     * 其他条件有这几种【等于，不等于，包含】的值为文本；
     * 【包含于，不包含】的值为多选文本
     */

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        // Only the save operation is checked; every other operation passes through untouched.
        final FormOperate formOperate = (FormOperate) args.getSource();
        final String operateKey = formOperate.getOperateKey();
        if (StringUtils.equals(operateKey, "save")) {
            int count = this.getModel().getEntryRowCount("condition_entity");
            // Rows with no operator are skipped, so they never block saving; the first bad row
            // stops the loop.
            for (int index = 0; index < count; index++) {
                DynamicObject condition = (DynamicObject) this.getModel().getValue("condition", index);
                if (condition != null) {
                    String number = condition.getString("number");
                    if (!StringUtils.equals(number, "is null") && !StringUtils.equals(number, "is not null")) {
                        String value = (String) this.getModel().getValue("condition_val", index);
                        // isBlank also treats the single space that propertyChanged and the field
                        // callback write, so a row whose value was reset still fails here.
                        // Example: index 2 with operator "=" and value " " shows the tip for row 3
                        // and cancels the save.
                        if (StringUtils.isBlank(value)) {
                            String name = condition.getString("name");
                            this.getView().showTipNotification(String.format(
                                    ResManager.loadKDString("查询条件分录第%1$s行，条件是%2$s时，值不能为空。",
                                            "SchemeFormConditionPlugin_10", "imc-irew-formplugin", new Object[0]),
                                    index + 1, name));
                            args.setCancel(true);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        // condition_key opens the field chooser, and condition_val opens a value dialog that
        // depends on the row's field type and operator.
        switch (key) {
            // 字段
            case "condition_key": {
                showQueryFieldModifyValForm();
                break;
            }
            // 值
            case "condition_val": {
                // The value dialog works on the row that is current now; closedCallBack later
                // writes to whatever row is current when the dialog closes.
                int index = this.getModel().getEntryCurrentRowIndex("condition_entity");

                String condition_key = (String) this.getModel().getValue("condition_key", index);
                // Resolves the stored dotted path against rim_invoice metadata so the dialog can
                // be chosen by property type.
                IDataEntityProperty prop = getProp4InvoiceMain(condition_key);
                if (prop == null) {
                    this.getView().showMessage(ResManager.loadKDString("该行字段为空或不存在于元数据中",
                            "SchemeFormConditionPlugin_1", "imc-irew-formplugin", new Object[0]));
                    return;
                }

                DynamicObject conditionbasedata = (DynamicObject) this.getModel().getValue("condition", index);
                // With no operator chosen nothing opens and the case simply breaks.
                if (conditionbasedata != null) {
                    String queryCondition = conditionbasedata.getString("number");

                    if ("is null".equals(queryCondition) || "is not null".equals(queryCondition)) {
                        this.getView().showMessage(ResManager.loadKDString("条件为空或不为空无需填写值",
                                "SchemeFormConditionPlugin_2", "imc-irew-formplugin", new Object[0]));
                        return;
                    }

                    // Basedata fields get a list of the referenced entity instead of the text
                    // dialog, with multi-select only for "in" and "not in". The result returns
                    // under "irew_input_value_base", and this break skips the generic dialog
                    // below.
                    if (prop instanceof BasedataProp) {
                        ListShowParameter lsp = ShowFormHelper
                                .createShowListForm(((BasedataProp) prop).getBaseEntityId(), true, 2);

                        if ("in".equals(queryCondition) || "not in".equals(queryCondition)) {
                            lsp.setMultiSelect(true);
                        } else {
                            lsp.setMultiSelect(false);
                        }
                        CloseCallBack closeCallBack =
                                new CloseCallBack(this, "irew_input_value_base");
                        lsp.setCloseCallBack(closeCallBack);
                        this.getView().showForm(lsp);
                        break;
                    }

                    // Every non-basedata field uses the modal irew_input_value form, which
                    // receives what it needs through custom params.
                    FormShowParameter param = new FormShowParameter();
                    param.getOpenStyle().setShowType(ShowType.Modal);
                    param.setFormId("irew_input_value");

                    JSONObject businessParam = new JSONObject();
                    // The simple class name, for example "DateTimeProp" or "ComboProp", tells the
                    // dialog what kind of input to offer.
                    businessParam.put("fieldType", prop.getClass().getSimpleName());
                    if (prop instanceof ComboProp) {
                        businessParam.put("comboItems", ((ComboProp) prop).getComboItems());
                    }

                    if ("in".equals(queryCondition) || "not in".equals(queryCondition)) {
                        businessParam.put("multiSelect", Boolean.TRUE);
                    } else {
                        businessParam.put("multiSelect", Boolean.FALSE);
                    }

                    businessParam.put("fieldName", prop.getDisplayName().getLocaleValue());
                    businessParam.put("fieldId", prop.getName());
                    // The operator number is sent so the dialog knows the chosen condition.
                    businessParam.put("condition", queryCondition);
                    param.setCustomParams(businessParam);
                    CloseCallBack closeCallBack = new CloseCallBack(this, "irew_input_value");
                    param.setCloseCallBack(closeCallBack);
                    this.getView().showForm(param);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        String key = e.getProperty().getName();
        // Only the first entry of the change set is read, so the reset below applies to that
        // single row.
        int row = e.getChangeSet()[0].getRowIndex();
        switch (key) {
            case "condition": {
                // Changing the operator resets both value fields to a single space, since a value
                // entered for the old operator may not fit the new one.
                this.getModel().setValue("condition_val", " ", row);
                this.getModel().setValue("condition_val_hide", " ", row);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        String key = evt.getActionId();
        // All three callbacks write to the entry's current row at close time, and each write
        // happens only when that index is at least 0.
        int selectRowIndex = this.getModel().getEntryCurrentRowIndex("condition_entity");
        switch (key) {
            case "irew_input_value": {
                HashMap<String, Object> returnData = (HashMap<String, Object>) evt.getReturnData();
                if (returnData == null) {
                    return;
                }

                // The dialog returns a map whose "name" goes to the visible field and whose
                // "value" goes to the hidden field.
                String returnName = (String) returnData.get("name");
                String returnValue = (String) returnData.get("value");

                // Nothing is written when both entries are empty, or when both are the literal
                // text "null".
                if ((StringUtils.isEmpty(returnName) && StringUtils.isEmpty(returnValue))
                        || ("null".equals(returnName) && "null".equals(returnValue))) {
                    return;
                }

                if (selectRowIndex >= 0) {
                    // When the name equals the localized "自定义" label, the raw value is shown
                    // instead. Example: name "自定义" and value "abc" put "abc" in both fields.
                    if (ResManager.loadKDString("自定义", "SchemeFormConditionPlugin_3",
                            "imc-irew-formplugin", new Object[0]).equals(returnName)) {
                        returnName = returnValue;
                    }

                    this.getModel().setValue("condition_val_hide", returnValue, selectRowIndex);
                    this.getModel().setValue("condition_val", returnName, selectRowIndex);
                }
                break;
            }
            case "entity_filed": {
                if (selectRowIndex >= 0) {
                    String selectFieldNumber = (String) evt.getReturnData();
                    if (StringUtils.isNotEmpty(selectFieldNumber)) {
                        IDataEntityProperty field = getProp4InvoiceMain(
                                selectFieldNumber.substring(selectFieldNumber.indexOf(".") + 1));

                        StringBuilder sb = new StringBuilder(field.getName());
                        IDataEntityType entityType = field.getParent();
                        // Rebuilds the key by prefixing each parent entity name until rim_invoice
                        // is reached. For a top-level field the parent is rim_invoice itself, so
                        // the key is just the field name.
                        while (entityType != null && !StringUtils.equals("rim_invoice", entityType.getName())) {
                            sb.insert(0, ".");
                            sb.insert(0, entityType.getName());
                            entityType = entityType.getParent();
                        }

                        selectFieldNumber = sb.toString();

                        if (!StringUtils.isEmpty(selectFieldNumber)) {
                            this.getModel().setValue("condition_key", selectFieldNumber, selectRowIndex);
                            // A new field invalidates the old operator and values, so all three
                            // are cleared. Clearing condition may also trigger propertyChanged,
                            // which blanks the values again.
                            this.getModel().setValue("condition", null, selectRowIndex);
                            this.getModel().setValue("condition_val", " ", selectRowIndex);
                            this.getModel().setValue("condition_val_hide", " ", selectRowIndex);
                        }
                    }
                }
                break;
            }
            case "irew_input_value_base": {
                // The basedata list returns selected rows rather than a map; a null result means
                // the list was closed without a selection.
                ListSelectedRowCollection returnData = (ListSelectedRowCollection) evt.getReturnData();

                if (returnData == null) {
                    return;
                }

                List<Object> idlist = new ArrayList<>(8);
                List<String> namelist = new ArrayList<>(8);
                // Collects primary keys, cast to Long, and display names in selection order, so
                // index i of both lists refers to the same record. An empty selection writes two
                // empty lists.
                for (int i = 0; i < returnData.size(); i++) {
                    ListSelectedRow listSelectedRow = returnData.get(i);
                    String name = listSelectedRow.getName();
                    Long primaryKey = (Long) listSelectedRow.getPrimaryKeyValue();
                    idlist.add(primaryKey);
                    namelist.add(name);
                }

                if (selectRowIndex >= 0) {
                    // The hidden field keeps the id list for the query and the visible field shows
                    // the names.
                    this.getModel().setValue("condition_val_hide", idlist, selectRowIndex);
                    this.getModel().setValue("condition_val", namelist, selectRowIndex);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent event) {
        String propertyName = event.getProperty().getName();
        // Only the operator F7 is filtered; other basedata F7s on the form are left as they are.
        if ("condition".equals(propertyName)) {
            int row = event.getRow();
            String propKey = (String) this.getModel().getValue("condition_key", row);

            if (StringUtils.isEmpty(propKey)) {
                // Without a field there is no type to match, so the list is limited to operators
                // numbered "*" and the user is told to pick a field first.
                event.getCustomQFilters().add(new QFilter("number", "=", "*"));
                this.getView().showMessage(ResManager.loadKDString("请先选择该行实体字段",
                        "SchemeFormConditionPlugin_4", "imc-irew-formplugin", new Object[0]));
                return;
            }

            IDataEntityProperty prop = getProp4InvoiceMain(propKey);

            List<QFilter> qFilters = Lists.newArrayList();
            // Picks the operator list by property type: date, numeric (long, decimal, integer),
            // combo, and text for everything else, including basedata fields and paths that cannot
            // be resolved.
            if (prop == null) {
                qFilters.add(new QFilter("number", "in", QueryCondition.textTypeList));
            } else if (prop instanceof DateTimeProp) {
                qFilters.add(new QFilter("number", "in", QueryCondition.dateTypeList));
            } else if (prop instanceof LongProp || prop instanceof DecimalProp || prop instanceof IntegerProp) {
                qFilters.add(new QFilter("number", "in", QueryCondition.decimalTypeList));
            } else if (prop instanceof ComboProp) {
                qFilters.add(new QFilter("number", "in", QueryCondition.comboTypeList));
            } else {
                qFilters.add(new QFilter("number", "in", QueryCondition.textTypeList));
            }

            // Replaces any filters already on the event rather than adding to them.
            event.setCustomQFilters(qFilters);
        }

    }

    /**
     * Resolves a dotted path such as "entry.field" on rim_invoice. The first segment is read from
     * the top-level properties, and each later segment is read from the item type of the preceding
     * entry. If a non-entry property shows up mid-path, the loop stops and returns that property,
     * ignoring the remaining segments. If a lookup returns null, that null is returned, which the
     * callers' null checks handle.
     */
    private IDataEntityProperty getProp4InvoiceMain(String propKey) {
        DataEntityPropertyCollection propColl = EntityMetadataCache.getDataEntityType("rim_invoice").getProperties();

        String[] entityField = propKey.split("\\.");
        IDataEntityProperty prop = propColl.get(entityField[0]);
        for (int i = 1; i < entityField.length; i++) {
            if (!(prop instanceof EntryProp)) {
                break;
            }
            EntryProp entryProp = (EntryProp) prop;
            prop = entryProp.getDynamicCollectionItemPropertyType().getProperties()
                    .get(entityField[i]);
        }
        return prop;
    }

    /**
     * Builds the rim_invoice field tree with the primary key included, for the field chooser to
     * display.
     */
    private TreeNode buildTreeNodesByEntityType(MainEntityType mainEntityType) {
        QueryEntityTreeBuildParameter parameter = new QueryEntityTreeBuildParameter(mainEntityType);
        parameter.setIncludePKField(true);
        // 构建业务实体树节点
        return QueryEntityParseHelper.buildBillTreeNodes(parameter, true, ".id");
    }

    /**
     * The tree is sent as a JSON string in the "treenodes" param. The "entity_filed" action id
     * ties the chooser's result to the matching closedCallBack branch.
     */
    private void showQueryFieldModifyValForm() {
        MainEntityType dt = EntityMetadataCache.getDataEntityType("rim_invoice");
        TreeNode childEntityFieldTreeNode = buildTreeNodesByEntityType(dt);

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("irew_choose_field");
        String nodesJson = SerializationUtils.toJsonString(childEntityFieldTreeNode);
        showParameter.getCustomParams().put("treenodes", nodesJson);
        // 实体alias
        showParameter.getCustomParams().put("entityalias", "rim_invoice");

        showParameter.getCustomParams().put("entitynumber", "");
        showParameter.getCustomParams().put("selectfieldvalue", "rim_invoice");
        showParameter.getCustomParams().put("rowindex", -1);
        showParameter.setCloseCallBack(new CloseCallBack(this, "entity_filed"));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }
}
