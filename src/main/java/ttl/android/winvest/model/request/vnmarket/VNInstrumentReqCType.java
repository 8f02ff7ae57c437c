/*
 * Request carrying only an instrument code string, stored and returned unchanged with no
 * validation.
 */
package ttl.android.winvest.model.request.vnmarket;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class VNInstrumentReqCType extends BaseRequsetCType{

	private static final long serialVersionUID = -7948377516226129419L;
	/**
	 * Null until setInstrumentCode is called.
	 */
	protected String instrumentCode;

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	
}
