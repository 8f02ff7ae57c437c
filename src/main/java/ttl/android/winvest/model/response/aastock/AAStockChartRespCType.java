/*
 * Maps a Root reply whose only read element, Chart, is kept as one string and returned by
 * getChart, or null when absent.
 */
package ttl.android.winvest.model.response.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "Root", strict = false)
public class AAStockChartRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -822151884352690980L;

    @Element(name = "Chart", required = false)
    private String mvChart;

    public String getChart() {
        return mvChart;
    }
}
