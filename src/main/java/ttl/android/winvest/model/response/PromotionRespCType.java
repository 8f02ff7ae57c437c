/*
 * Builds a list of promotion items from a JSON reply rather than XML. parseObjectByJson first lets
 * the base class read its part, then takes the "result" object and turns each key into one
 * PromotionItemRespCType. Each item holds the key plus the linked_page, image and order strings of
 * that key's nested object. getItems returns whatever list has been built so far.
 */
package ttl.android.winvest.model.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import ttl.android.utility.JsonUtils;
import ttl.android.winvest.model.response.details.PromotionItemRespCType;

/**
 * JSON response loop for promotions
 */
public class PromotionRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 7142227664593855591L;

    /**
     * Created up front, so getItems never returns null; a second call to parseObjectByJson appends
     * another set of items to the same list.
     */
    private List<PromotionItemRespCType> promotionItems = new ArrayList<PromotionItemRespCType>();

    @Override
    public void parseObjectByJson(String jsonString) {
        // The status ("error" object) is read as for every JSON reply.
        super.parseObjectByJson(jsonString);
        // Any exception thrown while reading is printed and swallowed, and items added before it
        // stay in the list.
        try {
            JSONObject allPromotionJSON = JsonUtils.string2JsonObject(JsonUtils
                    .getStr(JsonUtils.string2JsonObject(jsonString), "result"));

            // No sorting happens here; the order value is only stored as a string on each item.
            for (Iterator<String> iterator = allPromotionJSON.keys(); iterator.hasNext();) {
                PromotionItemRespCType promotionItem = new PromotionItemRespCType();
                String key = iterator.next();
                promotionItem.setItemKey(key);
                // Each key's value is fetched and parsed again for every one of the three fields
                // read below.
                String linkPage = JsonUtils.getStr(
                        JsonUtils.string2JsonObject(JsonUtils.getStr(allPromotionJSON, key)),
                        "linked_page");
                String imageUrl = JsonUtils.getStr(
                        JsonUtils.string2JsonObject(JsonUtils.getStr(allPromotionJSON, key)),
                        "image");
                String order = JsonUtils.getStr(
                        JsonUtils.string2JsonObject(JsonUtils.getStr(allPromotionJSON, key)),
                        "order");
                promotionItem.setImageUrl(imageUrl);
                promotionItem.setLinkPage(linkPage);
                promotionItem.setOrder(order);
                promotionItems.add(promotionItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PromotionItemRespCType> getItems() {
        return promotionItems;
    }
}
