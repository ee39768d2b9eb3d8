/*
 * Keeps an enum label's text, resource id and system type, and passes all three, with no format
 * arguments, to ResManager.loadKDString on every call; no result is kept between calls.
 */
package kd.imc.irew.common.model;

import kd.bos.dataentity.resource.ResManager;

/**
 * The text of an enum constant with its resource id, localized each time it is asked for.
 */
public class MultiLangEnumBridge {

    private String text;
    private String resourceId;
    private String systemType;

    public MultiLangEnumBridge(String text, String resourceId, String systemType) {
        this.text = text;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(this.text, this.resourceId, this.systemType, new Object[0]);
    }
}
