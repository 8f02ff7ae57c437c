package ttl.android.winvest.model.response.aastock;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Root;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockNewDetailRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 7803325837479560600L;

    private String newsid;
    private String datetime;
    private String title;
    private String source;
    private String content;

    /**
     * Getters trim the stored text; fields stay null until parsing sets them.
     */
    public String getNewsid() {
        return Utils.trim(newsid);
    }

    public Date getDatetime() {
        return FormatManager.DateFormatter.WinvestServletStringToDate(datetime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getTitle() {
        return Utils.trim(title);
    }

    public String getSource() {
        return Utils.trim(source);
    }

    public String getContent() {
        return Utils.trim(content);
    }

    /**
     * Reads a single JSON object. An error object (as a failed call gives) sets the base error
     * fields first; responsecode and responsemsg are mapped onto the base message ID and error
     * message. A missing news key leaves that field null.
     */
    @Override
    public void parseObjectByJson(String jsonStr) {
        super.parseObjectByJson(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            newsid = jsonObject.optString("newsid", null);
            title = jsonObject.optString("title", null);
            source = jsonObject.optString("source", null);
            datetime = jsonObject.optString("datetime", null);
            content = jsonObject.optString("content", null);
            this.setMessageID(jsonObject.getString("responsecode"));
            this.setErrorMessage(jsonObject.getString("responsemsg"));
        } catch (JSONException e) {
            System.out.println("Jsons parse error !");
            e.printStackTrace();
        }
    }
}
