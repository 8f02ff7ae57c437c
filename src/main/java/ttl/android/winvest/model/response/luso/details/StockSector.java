/*
 * Wraps the sector enquiry object found under the JSON key "commonClass" and flattens it into
 * getters for code, localized name and trade figures. Each getter walks from sectorEnquiry to its
 * name or CommonTrade and stops at the first null, so a missing part yields an empty string or
 * null rather than an exception.
 */
package ttl.android.winvest.model.response.luso.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

public class StockSector implements Serializable {
    private static final long serialVersionUID = 2116237110930030589L;

    @JsonProperty("commonClass")
    private SectorEnquiryCommonClass sectorEnquiry;

    public String getCode() {
        return sectorEnquiry == null ? "" : sectorEnquiry.getCode();
    }

    /**
     * For en_US, zh_CN or zh_TW this picks the English, simplified Chinese or traditional Chinese
     * name and runs it through Utils.trim. Any other language, or a missing wrapper or name,
     * leaves the empty string. When a name exists, language must not be null, because a switch on
     * a null enum throws NullPointerException.
     */
    public String getStockName(Language language) {
        String name = "";
        StockName stockName = sectorEnquiry == null ? null : sectorEnquiry.getName();
        if (stockName != null) {
            switch (language) {
                case en_US:
                    name = Utils.trim(stockName.getEnName());
                    break;
                case zh_CN:
                    name = Utils.trim(stockName.getCnName());
                    break;
                case zh_TW:
                    name = Utils.trim(stockName.getTwName());
                    break;
            }
        }
        return name;
    }

    public String getChange() {
        CommonTrade commonTrade = sectorEnquiry == null ? null : sectorEnquiry.getTrade();
        return commonTrade == null ? null : commonTrade.getChange();
    }

    /**
     * The sibling trade getters return null when there is no trade, but this one returns an empty
     * string. Otherwise it formats the raw change percentage.
     */
    public String getChangePct() {
        CommonTrade commonTrade = sectorEnquiry == null ? null : sectorEnquiry.getTrade();
        return commonTrade == null ? "" :
                FormatManager.PriceQtyFormatter.toPercentageString(commonTrade.getChangePct(), 2);
    }

    public String getNominal() {
        CommonTrade commonTrade = sectorEnquiry == null ? null : sectorEnquiry.getTrade();
        return commonTrade == null ? null : commonTrade.getNominal();
    }

    public String getVolume() {
        CommonTrade commonTrade = sectorEnquiry == null ? null : sectorEnquiry.getTrade();
        return commonTrade == null ? null : commonTrade.getVolume();
    }

    public String getTurnOver() {
        CommonTrade commonTrade = sectorEnquiry == null ? null : sectorEnquiry.getTrade();
        return commonTrade == null ? null : commonTrade.getTurnOver();
    }

    @JsonIgnore
    public void setStockSector(SectorEnquiryCommonClass sectorEnquiry) {
        this.sectorEnquiry = sectorEnquiry;
    }
}
