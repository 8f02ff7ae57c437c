/*
 * Parses a JSON array text into AAStockAutoCType entries instead of reading XML, keeping them in
 * one list that getAAStockAutos hands out directly.
 */
package ttl.android.winvest.model.response.aastock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockAutoRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 5823563730439017091L;

    /**
     * Created once and reused; each parse clears it first, so a second call replaces rather than
     * appends, and a list reference obtained earlier sees the new contents.
     */
    private List<AAStockAutoCType> aaStockAutos = new ArrayList<AAStockAutoCType>();

    @Override
    public void parseObjectByJson(String jsonStr) {
        try {
            aaStockAutos.clear();
            JSONArray jsonArray = new JSONArray(jsonStr);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                AAStockAutoCType aaStockAutoC = new AAStockAutoCType();
                // getString throws JSONException for a missing id, label, label2 or value key,
                // which ends the whole loop; the JSON key label fills label1.
                aaStockAutoC.setId(jsonObject.getString("id"));
                aaStockAutoC.setLabel1(jsonObject.getString("label"));
                aaStockAutoC.setLabel2(jsonObject.getString("label2"));
                aaStockAutoC.setValue(jsonObject.getString("value"));
                if (jsonObject.has("c")) {
                    aaStockAutoC.setCurrency(jsonObject.getString("c"));
                }
                aaStockAutos.add(aaStockAutoC);
            }
        } catch (JSONException e) {
            // The error is only printed, not rethrown, so callers see just the entries added
            // before the failure, possibly none.
            System.out.println("Jsons parse error !");
            e.printStackTrace();
        }
    }

    public List<AAStockAutoCType> getAAStockAutos() {
        return aaStockAutos;
    }

}
