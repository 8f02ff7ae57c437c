/*
 * Reads a news-list reply. It fills the inherited header and error, keeps totalPage as text, and
 * turns the news array into a list. Each array element's commonClass object becomes a NewsInfo
 * with code, id, date and headline, wrapped in a NewsCommonClass. The list is created once in the
 * constructor and parsing only appends to it, so parsing twice on one instance accumulates
 * entries.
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
import ttl.android.winvest.model.response.luso.details.NewsCommonClass;
import ttl.android.winvest.model.response.luso.details.NewsInfo;

public class NewsRespCType extends LusoJsonBaseRespCType {
	private static final long serialVersionUID = -2414281709579897210L;
	
	@JsonProperty("totalPage")
	private String totalPage;
	
	@JsonProperty("news")
	private List<NewsCommonClass> newsList;

	public NewsRespCType() {
		this.newsList = new ArrayList<NewsCommonClass>();
	}
	
	@Override
	public void parseObjectByJson(String jsonStr) {
		JSONObject obj, headerObj, errorObj, newObj, commObj;
		JSONArray array;
		try {
			// Raw line breaks are removed before parsing, including any inside string values such
			// as headlines. A jsonStr of null throws here, and the exception is caught below.
			obj = JsonUtils.string2JsonObject(jsonStr.replace("\n", ""));
			
			headerObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "header"));
			if (!Utils.isNullOrEmpty(headerObj)) {
				header = new CommonDateDT();
				header.setDateDT(JsonUtils.getStr(headerObj, "dateDT"));
			}
			
			errorObj = JsonUtils.string2JsonObject(JsonUtils.getStr(obj, "error"));
			if (!Utils.isNullOrEmpty(errorObj)) {
				errorMessage = new CommonErrorMessage();
				errorMessage.setErrCode(JsonUtils.getStr(errorObj, "errCode"));
				errorMessage.setErrReason(JsonUtils.getStr(errorObj, "errReason"));
			} 
			// totalPage is kept as the string the server sent. It is not checked or converted to a
			// number.
			totalPage = JsonUtils.getStr(obj, "totalPage");
			
			array = JsonUtils.getArray(obj, "news");
			if (!Utils.isNullOrEmpty(array)) {
				for (int i = 0; i < array.length(); i++) {
					// Each element is cast to JSONObject. An element that is not an object throws,
					// and the catch below ends the loop, so entries added before that point stay
					// in the list.
					newObj = (JSONObject) array.opt(i);
					commObj = JsonUtils.string2JsonObject(JsonUtils.getStr(newObj, "commonClass"));
					// Elements with no commonClass object are skipped. Because of this, the list
					// can be shorter than the array.
					if (!Utils.isNullOrEmpty(commObj)) {
						NewsCommonClass newsClass = new NewsCommonClass();
						NewsInfo newsInfo = new NewsInfo();
						newsInfo.setCode(JsonUtils.getStr(commObj, "code"));
						newsInfo.setNewsID(JsonUtils.getStr(commObj, "newsid"));
						newsInfo.setDateDT(JsonUtils.getStr(commObj, "dateDT"));
						newsInfo.setNewsHeadline(JsonUtils.getStr(commObj, "newsheadline"));
						
						newsClass.setNewsInfo(newsInfo);
						// The entry is appended to the list made in the constructor. If
						// setNewsList was called earlier, it is appended to that list instead.
						this.newsList.add(newsClass);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getTotalPage()
	{
		return totalPage;
	}

	@JsonIgnore
	public void setTotalPage(String totalPage)
	{
		this.totalPage = totalPage;
	}

	public List<NewsCommonClass> getNewsList()
	{
		return newsList;
	}

	@JsonIgnore
	public void setNewsList(List<NewsCommonClass> newsList)
	{
		this.newsList = newsList;
	}
}
