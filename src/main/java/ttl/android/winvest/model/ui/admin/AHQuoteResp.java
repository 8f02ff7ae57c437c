/*
 * Extends UIModelBase with a timestamp string, an integer named real and a list of AHQuoteLoopResp
 * rows; the list is null until setAHLoops is called.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class AHQuoteResp extends UIModelBase {

    private static final long serialVersionUID = 5213760181300283705L;
    private String timeStamp;

    private List<AHQuoteLoopResp> ahLoops;
    /**
     * Defaults to 0 until setReal is called.
     */
    private int real = 0;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getAHLoops.
     */
    public void setAHLoops(List<AHQuoteLoopResp> _ahLoops) {
        this.ahLoops = _ahLoops;
    }

    public List<AHQuoteLoopResp> getAHLoops() {
        return ahLoops;
    }
}
