package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * One row of the cash-flow list as read by Simple XML. Because strict is false, tags the server
 * sends that have no field here are skipped rather than failing the whole read. Both namespace
 * entries name the same URI; the second only binds the ns2 prefix to it.
 */
@Root(name = "cashFlowLoopList", strict = false)
@NamespaceList({@Namespace(reference = "http://ws.broker.example/"), @Namespace(prefix = "ns2", reference = "http://ws.broker.example/")})
public class CashFlowLoopRow implements Serializable {


    // Kept fixed so that Java serialization stays compatible when fields are added. Change it only
    // when an older serialized form must be rejected.
    private static final long serialVersionUID = 8617213720049494339L;

    // Every element is optional, so a missing tag leaves its field null instead of failing the
    // parse. The annotation name is the tag on the wire and must match the server exactly. The
    // Java field name can change without affecting XML, but default Java serialization matches
    // fields by name, so a renamed field loses its value from older serialized data.
    @Element(name = "yearEnd", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvYearEnd;

    @Element(name = "reportType", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvReportType;

    @Element(name = "announceDate", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvAnnounceDate;

    @Element(name = "currency", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvCurrency;

    @Element(name = "unit", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvUnit;


    // From here down, every figure is kept as the text the server sent, not as a number, so the
    // server's formatting reaches callers unchanged. Anyone doing arithmetic must parse these
    // values and handle both null and non-numeric text.
    @Element(name = "operAct", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvOperAct;

    @Element(name = "intRec", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvIntRec;

    @Element(name = "intPaid", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvIntPaid;

    @Element(name = "divRec", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDivRec;

    @Element(name = "divPaid", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDivPaid;


    @Element(name = "roiOthers", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvRoiOthers;


    @Element(name = "roi", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvRoi;


    @Element(name = "tax", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvTax;


    @Element(name = "purFa", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvPurFa;


    @Element(name = "purInv", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvPurInv;


    @Element(name = "disFa", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDisFa;


    @Element(name = "disInv", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDisInv;


    @Element(name = "invRco", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvInvRco;


    @Element(name = "invOthers", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvInvOthers;


    @Element(name = "inv", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvInv;


    @Element(name = "beforeFin", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvBeforeFin;


    @Element(name = "incBorrow", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvIncBorrow;


    @Element(name = "decBorrow", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDecBorrow;


    @Element(name = "debtEquity", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvDebtEquity;


    @Element(name = "shares", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvShares;


    @Element(name = "finRco", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvFinRco;


    @Element(name = "repDebtEquity", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvRepDebtEquity;


    @Element(name = "finOthers", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvFinOthers;


    @Element(name = "finAct", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvFinAct;


    @Element(name = "changeCsh", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvChangeCsh;


    @Element(name = "beg", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvBeg;


    @Element(name = "exch", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvExch;


    @Element(name = "end", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvEnd;


    @Element(name = "auditor", required = false)
    @Namespace(reference = "http://ws.broker.example/")
    protected String mvAuditor;


    /**
     * @return the mvYearEnd
     */
    public String getYearEnd() {
        // Getter names drop the mv prefix and follow the tag name. Each getter returns the stored
        // reference as is, with no trimming or default, so it returns null whenever the tag was
        // absent.
        return mvYearEnd;
    }


    /**
     * @param pvYearEnd the mvYearEnd to set
     */
    public void setYearEnd(String pvYearEnd) {
        // Simple fills the annotated fields directly, not through these setters, so logic added to
        // a setter will not run while parsing.
        this.mvYearEnd = pvYearEnd;
    }


    /**
     * @return the mvReportType
     */
    public String getReportType() {
        return mvReportType;
    }


    /**
     * @param pvReportType the mvReportType to set
     */
    public void setReportType(String pvReportType) {
        this.mvReportType = pvReportType;
    }


    /**
     * @return the mvAnnounceDate
     */
    public String getAnnounceDate() {
        return mvAnnounceDate;
    }


    /**
     * @param pvAnnounceDate the mvAnnounceDate to set
     */
    public void setAnnounceDate(String pvAnnounceDate) {
        this.mvAnnounceDate = pvAnnounceDate;
    }


    /**
     * @return the mvCurrency
     */
    public String getCurrency() {
        return mvCurrency;
    }


    /**
     * @param pvCurrency the mvCurrency to set
     */
    public void setCurrency(String pvCurrency) {
        this.mvCurrency = pvCurrency;
    }


    /**
     * @return the mvUnit
     */
    public String getUnit() {
        return mvUnit;
    }


    /**
     * @param pvUnit the mvUnit to set
     */
    public void setUnit(String pvUnit) {
        this.mvUnit = pvUnit;
    }


    /**
     * @return the mvOperAct
     */
    public String getOperAct() {
        return mvOperAct;
    }


    /**
     * @param pvOperAct the mvOperAct to set
     */
    public void setOperAct(String pvOperAct) {
        this.mvOperAct = pvOperAct;
    }


    /**
     * @return the mvIntRec
     */
    public String getIntRec() {
        return mvIntRec;
    }


    /**
     * @param pvIntRec the mvIntRec to set
     */
    public void setIntRec(String pvIntRec) {
        this.mvIntRec = pvIntRec;
    }


    /**
     * @return the mvIntPaid
     */
    public String getIntPaid() {
        return mvIntPaid;
    }


    /**
     * @param pvIntPaid the mvIntPaid to set
     */
    public void setIntPaid(String pvIntPaid) {
        this.mvIntPaid = pvIntPaid;
    }


    /**
     * @return the mvDivRec
     */
    public String getDivRec() {
        return mvDivRec;
    }


    /**
     * @param pvDivRec the mvDivRec to set
     */
    public void setDivRec(String pvDivRec) {
        this.mvDivRec = pvDivRec;
    }


    /**
     * @return the mvDivPaid
     */
    public String getDivPaid() {
        return mvDivPaid;
    }


    /**
     * @param pvDivPaid the mvDivPaid to set
     */
    public void setDivPaid(String pvDivPaid) {
        this.mvDivPaid = pvDivPaid;
    }


    /**
     * @return the mvRoiOthers
     */
    public String getRoiOthers() {
        return mvRoiOthers;
    }


    /**
     * @param pvRoiOthers the mvRoiOthers to set
     */
    public void setRoiOthers(String pvRoiOthers) {
        this.mvRoiOthers = pvRoiOthers;
    }


    /**
     * @return the mvRoi
     */
    public String getRoi() {
        return mvRoi;
    }


    /**
     * @param pvRoi the mvRoi to set
     */
    public void setRoi(String pvRoi) {
        this.mvRoi = pvRoi;
    }


    /**
     * @return the mvTax
     */
    public String getTax() {
        return mvTax;
    }


    /**
     * @param pvTax the mvTax to set
     */
    public void setTax(String pvTax) {
        this.mvTax = pvTax;
    }


    /**
     * @return the mvPurFa
     */
    public String getPurFa() {
        return mvPurFa;
    }


    /**
     * @param pvPurFa the mvPurFa to set
     */
    public void setPurFa(String pvPurFa) {
        this.mvPurFa = pvPurFa;
    }


    /**
     * @return the mvPurInv
     */
    public String getPurInv() {
        return mvPurInv;
    }


    /**
     * @param pvPurInv the mvPurInv to set
     */
    public void setPurInv(String pvPurInv) {
        this.mvPurInv = pvPurInv;
    }


    /**
     * @return the mvDisFa
     */
    public String getDisFa() {
        return mvDisFa;
    }


    /**
     * @param pvDisFa the mvDisFa to set
     */
    public void setDisFa(String pvDisFa) {
        this.mvDisFa = pvDisFa;
    }


    /**
     * @return the mvDisInv
     */
    public String getDisInv() {
        return mvDisInv;
    }


    /**
     * @param pvDisInv the mvDisInv to set
     */
    public void setDisInv(String pvDisInv) {
        this.mvDisInv = pvDisInv;
    }


    /**
     * @return the mvInvRco
     */
    public String getInvRco() {
        return mvInvRco;
    }


    /**
     * @param pvInvRco the mvInvRco to set
     */
    public void setInvRco(String pvInvRco) {
        this.mvInvRco = pvInvRco;
    }


    /**
     * @return the mvInvOthers
     */
    public String getInvOthers() {
        return mvInvOthers;
    }


    /**
     * @param pvInvOthers the mvInvOthers to set
     */
    public void setInvOthers(String pvInvOthers) {
        this.mvInvOthers = pvInvOthers;
    }


    /**
     * @return the mvInv
     */
    public String getInv() {
        return mvInv;
    }


    /**
     * @param pvInv the mvInv to set
     */
    public void setInv(String pvInv) {
        this.mvInv = pvInv;
    }


    /**
     * @return the mvBeforeFin
     */
    public String getBeforeFin() {
        return mvBeforeFin;
    }


    /**
     * @param pvBeforeFin the mvBeforeFin to set
     */
    public void setBeforeFin(String pvBeforeFin) {
        this.mvBeforeFin = pvBeforeFin;
    }


    /**
     * @return the mvIncBorrow
     */
    public String getIncBorrow() {
        return mvIncBorrow;
    }


    /**
     * @param pvIncBorrow the mvIncBorrow to set
     */
    public void setIncBorrow(String pvIncBorrow) {
        this.mvIncBorrow = pvIncBorrow;
    }


    /**
     * @return the mvDecBorrow
     */
    public String getDecBorrow() {
        return mvDecBorrow;
    }


    /**
     * @param pvDecBorrow the mvDecBorrow to set
     */
    public void setDecBorrow(String pvDecBorrow) {
        this.mvDecBorrow = pvDecBorrow;
    }


    /**
     * @return the mvDebtEquity
     */
    public String getDebtEquity() {
        return mvDebtEquity;
    }


    /**
     * @param pvDebtEquity the mvDebtEquity to set
     */
    public void setDebtEquity(String pvDebtEquity) {
        this.mvDebtEquity = pvDebtEquity;
    }


    /**
     * @return the mvShares
     */
    public String getShares() {
        return mvShares;
    }


    /**
     * @param pvShares the mvShares to set
     */
    public void setShares(String pvShares) {
        this.mvShares = pvShares;
    }


    /**
     * @return the mvFinRco
     */
    public String getFinRco() {
        return mvFinRco;
    }


    /**
     * @param pvFinRco the mvFinRco to set
     */
    public void setFinRco(String pvFinRco) {
        this.mvFinRco = pvFinRco;
    }


    /**
     * @return the mvRepDebtEquity
     */
    public String getRepDebtEquity() {
        return mvRepDebtEquity;
    }


    /**
     * @param pvRepDebtEquity the mvRepDebtEquity to set
     */
    public void setRepDebtEquity(String pvRepDebtEquity) {
        this.mvRepDebtEquity = pvRepDebtEquity;
    }


    /**
     * @return the mvFinOthers
     */
    public String getFinOthers() {
        return mvFinOthers;
    }


    /**
     * @param pvFinOthers the mvFinOthers to set
     */
    public void setFinOthers(String pvFinOthers) {
        this.mvFinOthers = pvFinOthers;
    }


    /**
     * @return the mvFinAct
     */
    public String getFinAct() {
        return mvFinAct;
    }


    /**
     * @param pvFinAct the mvFinAct to set
     */
    public void setFinAct(String pvFinAct) {
        this.mvFinAct = pvFinAct;
    }


    /**
     * @return the mvChangeCsh
     */
    public String getChangeCsh() {
        return mvChangeCsh;
    }


    /**
     * @param pvChangeCsh the mvChangeCsh to set
     */
    public void setChangeCsh(String pvChangeCsh) {
        this.mvChangeCsh = pvChangeCsh;
    }


    /**
     * @return the mvBeg
     */
    public String getBeg() {
        return mvBeg;
    }


    /**
     * @param pvBeg the mvBeg to set
     */
    public void setBeg(String pvBeg) {
        this.mvBeg = pvBeg;
    }


    /**
     * @return the mvExch
     */
    public String getExch() {
        return mvExch;
    }


    /**
     * @param pvExch the mvExch to set
     */
    public void setExch(String pvExch) {
        this.mvExch = pvExch;
    }


    /**
     * @return the mvEnd
     */
    public String getEnd() {
        return mvEnd;
    }


    /**
     * @param pvEnd the mvEnd to set
     */
    public void setEnd(String pvEnd) {
        this.mvEnd = pvEnd;
    }


    /**
     * @return the mvAuditor
     */
    public String getAuditor() {
        return mvAuditor;
    }


    /**
     * @param pvAuditor the mvAuditor to set
     */
    public void setAuditor(String pvAuditor) {
        this.mvAuditor = pvAuditor;
    }

}
