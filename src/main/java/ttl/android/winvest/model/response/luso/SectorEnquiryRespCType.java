/*
 * Reads a sector-enquiry reply. It fills the inherited header and error, keeps the class string,
 * and builds a SectorEnquirySnap from the snap object. For each equityDomain element, the
 * commonClass object becomes a SectorEnquiryCommonClass with code, suspend flag, names in three
 * languages and trade figures, wrapped in a StockSector. The getters read through snap and return
 * null when no snap was parsed or set.
 */
package ttl.android.winvest.model.response.luso;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.luso.details.CommonDateDT;
import ttl.android.winvest.model.response.luso.details.CommonErrorMessage;
import ttl.android.winvest.model.response.luso.details.CommonTrade;
import ttl.android.winvest.model.response.luso.details.SectorEnquiryCommonClass;
import ttl.android.winvest.model.response.luso.details.SectorEnquirySnap;
import ttl.android.winvest.model.response.luso.details.StockName;
import ttl.android.winvest.model.response.luso.details.StockSector;

public class SectorEnquiryRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = -4800346078361049075L;
	/**
	 * The JSON key is "class", which is a Java keyword, so the field is named classValue.
	 */
	@JsonProperty("class")
	private String classValue;

	@JsonProperty("snap")
	private SectorEnquirySnap snap;

	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, headerObj, errorObj, snapObj, enquiryObj, commonObj, tradeObj;
		JSONArray array;
		StockName stockName;
		CommonTrade commonTrade;
		StockSector stockSector;
		SectorEnquiryCommonClass enquiryCommonClass;
		List<StockSector> listEnquiries;
		try {
			obj = JsonUtils.string2JsonObject(jsonStr);

			headerObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "header"));
			if (!Utils.isNullOrEmpty(headerObj)) {
				header = new CommonDateDT();
				header.setDateDT(JsonUtils.getStr(headerObj, "dateDT"));
			}

			errorObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "error"));
			if (!Utils.isNullOrEmpty(errorObj)) {
				errorMessage = new CommonErrorMessage();
				errorMessage.setErrCode(JsonUtils.getStr(errorObj, "errCode"));
				errorMessage.setErrReason(JsonUtils.getStr(errorObj,
						"errReason"));
			}
			classValue = JsonUtils.getStr(obj, "class");
			
			snapObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "snap"));
			if (!Utils.isNullOrEmpty(snapObj)) {
				snap = new SectorEnquirySnap();
				// These keys contain a space, "sector type" and "category type", and must match
				// the reply exactly.
				snap.setSectorType(JsonUtils.getStr(snapObj, "sector type"));
				snap.setCategoryType(JsonUtils.getStr(snapObj, "category type"));
				
				array = JsonUtils.getArray(snapObj, "equityDomain");
				if (!Utils.isNullOrEmpty(array)) {
					// A new list is built only when equityDomain has elements. Otherwise
					// setSectorEnquirys is never called on this snap.
					listEnquiries = new ArrayList<StockSector>();
					for (int i = 0; i < array.length(); i++) {
						// A non-object element throws at this cast and ends parsing. Elements with
						// no commonClass are skipped without error.
						enquiryObj = (JSONObject) array.opt(i);
						commonObj = JsonUtils.string2JsonObject(JsonUtils.getStr(enquiryObj, "commonClass"));
						if (!Utils.isNullOrEmpty(commonObj)) {
							stockSector = new StockSector();
							
							enquiryCommonClass = new SectorEnquiryCommonClass();
							enquiryCommonClass.setCode(JsonUtils.getStr(commonObj, "code"));
							enquiryCommonClass.setIsSuspend(JsonUtils.getStr(commonObj, "isSuspend"));
							
							// The names are optional. When there is no name object, setNames is
							// not called and the entry is kept without names.
							JSONObject nameObj = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObj, "name"));
							if (!Utils.isNullOrEmpty(nameObj)) {
								stockName = new StockName();
								stockName.setEnName(JsonUtils.getStr(nameObj, "en"));
								// The zh-TW and zh-CN keys fill the Tw and Cn names. Each getStr
								// result is stored as it is.
								stockName.setTwName(JsonUtils.getStr(nameObj, "zh-TW"));
								stockName.setCnName(JsonUtils.getStr(nameObj, "zh-CN"));
								
								enquiryCommonClass.setNames(stockName);
							}
							
							tradeObj = JsonUtils.string2JsonObject(JsonUtils.getStr(commonObj, "trade"));
							if (!Utils.isNullOrEmpty(tradeObj)) {
								commonTrade = new CommonTrade();
								commonTrade.setChange(JsonUtils.getStr(tradeObj, "change"));
								// All trade figures, including change percent, volume and
								// turnover, are stored as the strings sent, with no number
								// conversion.
								commonTrade.setChangePct(JsonUtils.getStr(tradeObj, "changepct"));
								commonTrade.setNominal(JsonUtils.getStr(tradeObj, "nominal"));
								commonTrade.setVolume(JsonUtils.getStr(tradeObj, "volume"));
								commonTrade.setTurnOver(JsonUtils.getStr(tradeObj, "turnover"));
								
								enquiryCommonClass.setTrade(commonTrade);
							}
							stockSector.setStockSector(enquiryCommonClass);
							listEnquiries.add(stockSector);
						}
					}
					// The list is attached only after the loop finishes. If an element throws
					// partway through, snap keeps its sector and category types but gets no
					// entries.
					snap.setSectorEnquirys(listEnquiries);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 1 when classValue equals "realtime" ignoring case, and 0 otherwise, including when
	 * it is null. For example, "RealTime" gives 1 and "delayed" gives 0.
	 */
	public int getReal()
	{
		int real = 0;
		if ("realtime".equalsIgnoreCase(classValue)) {
			real = 1;
		}
		return real;
	}

	public String getClassValue()
	{
		return classValue;
	}

	public String getSectorType()
	{
		return snap == null ? null : snap.getSectorType();
	}

	public String getCategoryType()
	{
		return snap == null ? null : snap.getCategoryType();
	}

	/**
	 * Returns the list from the snap. It is null when there is no snap, and otherwise whatever
	 * SectorEnquirySnap holds, which parsing leaves unset when equityDomain was empty.
	 */
	public List<StockSector> getSectorEnquirys()
	{
		return snap == null ? null : snap.getSectorEnquirys();
	}


	@JsonIgnore
	public void setClassValue(String classValue)
	{
		this.classValue = classValue;
	}

	@JsonIgnore
	public void setSnapInfo(SectorEnquirySnap snapInfo)
	{
		this.snap = snapInfo;
	}
}
