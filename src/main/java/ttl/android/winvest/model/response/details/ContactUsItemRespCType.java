package ttl.android.winvest.model.response.details;

import java.io.Serializable;

/**
 * Holds a hotline name and contact number as plain strings. It has no XML annotations and is
 * filled through its setter pairs, which spell the hotline accessor as HoteLine.
 */
public class ContactUsItemRespCType implements Serializable {


    private static final long serialVersionUID = 352533569744536406L;

    private String hotlineName;
    private String contactNo;

    public String getHoteLineName () {
        return hotlineName;
    }

    public void setHoteLineName (String pvHotLineName) {
        this.hotlineName = pvHotLineName;
    }

    public String getContactNo () {
        return this.contactNo;

    }

    public void setContactNo (String pvContactNo) {
        this.contactNo = pvContactNo;
    }
}
