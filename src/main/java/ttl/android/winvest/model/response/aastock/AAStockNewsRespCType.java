/*
 * Parses a JSON news reply for one instrument into AAStockNewCType entries, copying the code and
 * name split from the constructor argument onto each entry. parseObjectByJson passes the text to
 * the base class first, then rebuilds the list from the newslist array that getAAStockNews
 * returns.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Root;

import ttl.android.utility.Logr;
import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockNewsRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 7803325837479560600L;

    private String instrumentCode = "";
    private String instrumentName = "";

    private List<AAStockNewCType> aaStockNews = new ArrayList<AAStockNewCType>();

    /**
     * @param Code instrument code and name, separated by "|"
     */
    public AAStockNewsRespCType(String Code) {
        super();
        int index;
        // Example: "A1|Name B" gives code "A1" and name "Name B"; only the first bar splits, so
        // "A|B|C" gives name "B|C"; without a bar both stay empty. Code must not be null.
        if ((index = Code.indexOf("|")) != -1) {
            instrumentCode = Code.substring(0, index);
            instrumentName = Code.substring(index + 1, Code.length());
        }
    }

    @Override
    public void parseObjectByJson(String jsonStr) {
        // The feed's error object carries the return code that the callers check.
        super.parseObjectByJson(jsonStr);
        try {
            // Clearing first makes a repeated parse replace the list; a reply without newslist
            // leaves it empty.
            aaStockNews.clear();
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("newslist")) {
                JSONArray jsonArray = jsonObject.getJSONArray("newslist");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = (JSONObject) jsonArray.opt(i);
                    AAStockNewCType aaStockNewC = new AAStockNewCType();
                    aaStockNewC.setInstrumentCode(instrumentCode);
                    aaStockNewC.setInstrumentName(instrumentName);
                    // A missing newsid, title, source or datetime key throws and stops the loop,
                    // keeping the entries already added.
                    aaStockNewC.setNewsid(jsonObject1.getString("newsid"));
                    aaStockNewC.setTitle(jsonObject1.getString("title"));
                    aaStockNewC.setSource(jsonObject1.getString("source"));
                    aaStockNewC.setDatetime(jsonObject1.getString("datetime"));
                    aaStockNews.add(aaStockNewC);
                }
            }
        } catch (JSONException e) {
            // Logs with the instrument code appended and swallows the error.
            Logr.e("Jsons parse error !" + instrumentCode);
            e.printStackTrace();
        }
    }

    public List<AAStockNewCType> getAAStockNews() {
        return aaStockNews;
    }

}
