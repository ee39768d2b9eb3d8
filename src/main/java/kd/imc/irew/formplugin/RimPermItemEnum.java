/*
 * Maps each permission action to a permission item id string and a multilingual label. getPermId
 * hands back the raw id and getDescription resolves the label through the bridge when called. Each
 * constant passes a Chinese default text, its own resource key (RimPermItemEnum_0 to
 * RimPermItemEnum_32) and the module name "imc-irew-formplugin", so adding a constant needs a new
 * unused key.
 */
package kd.imc.irew.formplugin;

import kd.imc.irew.common.model.MultiLangEnumBridge;

public enum RimPermItemEnum {

    /**
     * The id strings are opaque values compared as given, so copy them exactly when adding or
     * moving constants.
     */
    ACTION_HIDE("hide", new MultiLangEnumBridge("隐藏","RimPermItemEnum_0","imc-irew-formplugin")),
    ITEM_EDIT("0AQ3YJ2LET+U", new MultiLangEnumBridge("编辑","RimPermItemEnum_1","imc-irew-formplugin")),
    ITEM_VIEW("47150e89000000ac", new MultiLangEnumBridge("查看","RimPermItemEnum_2","imc-irew-formplugin")),
    ITEM_NEW("47156aff000000ac", new MultiLangEnumBridge("新增","RimPermItemEnum_3","imc-irew-formplugin")),
    ITEM_MODIFY("4715a0df000000ac", new MultiLangEnumBridge("修改","RimPermItemEnum_4","imc-irew-formplugin")),
    ITEM_DELETE("4715e1f1000000ac", new MultiLangEnumBridge("删除","RimPermItemEnum_5","imc-irew-formplugin")),
    ITEM_AUDIT("47162f66000000ac", new MultiLangEnumBridge("审核","RimPermItemEnum_6","imc-irew-formplugin")),
    ITEM_ENABLE("4730fc5d000000ac", new MultiLangEnumBridge("启用","RimPermItemEnum_7","imc-irew-formplugin")),
    ITEM_DISABLE("47160c2b000000ac", new MultiLangEnumBridge("禁用","RimPermItemEnum_8","imc-irew-formplugin")),
    ITEM_PRINT("4730fc9e000000ac", new MultiLangEnumBridge("打印","RimPermItemEnum_9","imc-irew-formplugin")),

    ITEM_SUBMIT("804f6478000000ac", new MultiLangEnumBridge("提交","RimPermItemEnum_10","imc-irew-formplugin")),
    ITEM_UNSUBMIT("80513207000000ac", new MultiLangEnumBridge("撤销","RimPermItemEnum_11","imc-irew-formplugin")),

    ITEM_DOWNLOAD("4730fc9f000007ae", new MultiLangEnumBridge("下载","RimPermItemEnum_12","imc-irew-formplugin")),
    BTN_DOWNLOAD("1A06M53D=BCH", new MultiLangEnumBridge("发票下载","RimPermItemEnum_13","imc-irew-formplugin")),
    RIM_INV_DEBINDING("22XRYGRH7JEB", new MultiLangEnumBridge("发票解绑","RimPermItemEnum_14","imc-irew-formplugin")),
    RIM_UPDATE_EXP_STATUS("22XS2XAN5OT2", new MultiLangEnumBridge("修改发票报销状态","RimPermItemEnum_15","imc-irew-formplugin")),
    RIM_BATCH_DOWNLOAD("23+Y3P5F6LEE", new MultiLangEnumBridge("批量下载","RimPermItemEnum_16","imc-irew-formplugin")),
    ITEM_DERIVE("1O2SPYDXPUDW", new MultiLangEnumBridge("导出","RimPermItemEnum_17","imc-irew-formplugin")),
    ITEM_IGNORE("1PO9HRJU2F0J", new MultiLangEnumBridge("忽略","RimPermItemEnum_18","imc-irew-formplugin")),
    ITEM_SIGN("4730fc9f000033ae", new MultiLangEnumBridge("签收","RimPermItemEnum_19","imc-irew-formplugin")),

    RIM_BATCH_CHECK("23/40QTRX11Y", new MultiLangEnumBridge("批量查验","RimPermItemEnum_20","imc-irew-formplugin")),

    RIM_EXCEL_SUBMIT("23/62PGTF0FY", new MultiLangEnumBridge("EXCEL导入提交","RimPermItemEnum_21","imc-irew-formplugin")),
    RIM_EXCEL_TEMP_DOWN("23/6H74NBNNY", new MultiLangEnumBridge("EXCEL模板下载","RimPermItemEnum_22","imc-irew-formplugin")),
    RIM_LIST_SUBMIT("23/5V=G2RUCF", new MultiLangEnumBridge("列表数据提交","RimPermItemEnum_23","imc-irew-formplugin")),
    RIM_SCANNER_SUBMIT("23/6/9H4CZAV", new MultiLangEnumBridge("扫描仪提交","RimPermItemEnum_24","imc-irew-formplugin")),
    RIM_CANCEL_PRE_CHECK("23/6B4TR10C8", new MultiLangEnumBridge("撤销预勾选","RimPermItemEnum_25","imc-irew-formplugin")),
    RIM_SELECT_CONFIRM("23/9875BB9E9", new MultiLangEnumBridge("提交勾选确认","RimPermItemEnum_26","imc-irew-formplugin")),
    RIM_EXP_STATUS_UPDATE("23/PEG+R76+A", new MultiLangEnumBridge("单据类型维护","RimPermItemEnum_27","imc-irew-formplugin")),
    RIM_MANUAL_SYNC("23/RBRAS0S=S", new MultiLangEnumBridge("手工同步","RimPermItemEnum_28","imc-irew-formplugin")),
    RIM_FAIL_RETRY("23/S+X51PPQZ", new MultiLangEnumBridge("失败重新处理","RimPermItemEnum_29","imc-irew-formplugin")),

    // 上传文件
    RIM_PC_UPLOAD("1PAF60J9M7WZ", new MultiLangEnumBridge("文件上传","RimPermItemEnum_30","imc-irew-formplugin")),

    RIM_INVOICE_RESCAN("29B4AD6HDLDV", new MultiLangEnumBridge("补扫","RimPermItemEnum_31","imc-irew-formplugin")),

    RIM_SYNC_STOP("2334G42Y762K", new MultiLangEnumBridge("停止","RimPermItemEnum_32","imc-irew-formplugin")),
    /**
     * The lone semicolon closes the constant list, so new constants must go above it, each ending
     * with a comma.
     */
    ;

    /**
     * Set only by the constructor; no setter exists, so a constant's id is fixed once the enum
     * class loads.
     */
    private String permId;
    /**
     * Holds the default text and resource key; the label text is loaded only when getDescription
     * is called.
     */
    private MultiLangEnumBridge bridge;

    RimPermItemEnum(String permId, MultiLangEnumBridge bridge) {
        this.permId = permId;
        this.bridge = bridge;
    }

    public String getPermId() {
        return this.permId;
    }

    /**
     * Delegates to the bridge on every call with no caching here, so repeated calls resolve the
     * label again each time.
     */
    public String getDescription() {
        return this.bridge.loadKDString();
    }

}
