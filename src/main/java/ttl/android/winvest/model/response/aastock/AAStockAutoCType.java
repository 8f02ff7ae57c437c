/*
 * Plain serializable bean for one entry of the JSON list parsed by AAStockAutoRespCType, which
 * fills its id, two labels, value and currency through the setters.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

public class AAStockAutoCType implements Serializable {

    private static final long serialVersionUID = -7749380181039169790L;

    /**
     * No field has an initializer, so any value never set stays null; currency in particular is
     * only set when the source object has a "c" key.
     */
    private String id;
    private String label1;
    private String label2;
    private String value;
    private String currency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
