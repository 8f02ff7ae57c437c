/*
 * Response model extending UIModelBase with an int named real, a timestamp string and the list of
 * AHQuoteLoopResp rows. setAHLoops keeps the caller's list itself, so later changes to that list
 * show through getAHLoops.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class AHQuoteResp extends UIModelBase {

	private static final long serialVersionUID = 5213760181300283705L;
	private int real;
	private String timeStamp;
	private List<AHQuoteLoopResp> ahLoops;
	
	public int getReal() {
		return real;
	}
	public void setReal(int real) {
		this.real = real;
	}
	public void setAHLoops(List<AHQuoteLoopResp> ahLoops) {
		this.ahLoops = ahLoops;
	}
	public List<AHQuoteLoopResp> getAHLoops() {
		return ahLoops;
	}
	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
