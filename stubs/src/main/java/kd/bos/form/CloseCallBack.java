// Stand-in of the host platform: the plug-in told, under an action id, when a form it showed closes.
package kd.bos.form;

import kd.bos.base.AbstractBasePlugIn;
import kd.bos.form.events.ClosedCallBackEvent;

public class CloseCallBack {
    private final AbstractBasePlugIn plugIn;
    private final String actionId;

    public CloseCallBack(AbstractBasePlugIn plugIn, String actionId) {
        this.plugIn = plugIn;
        this.actionId = actionId;
    }

    public void closed(Object returnData) {
        plugIn.closedCallBack(new ClosedCallBackEvent(actionId, returnData));
    }
}
