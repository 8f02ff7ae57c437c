/*
 * Pairs a balance enquiry result with a portfolio enquiry result so both travel as one object;
 * unlike the responses it holds, it neither extends UIModelBase nor implements Serializable.
 */
package ttl.android.winvest.model.ui.admin;

public class AccountBalanceAndPortfolioResp {

    private AccountBalanceEnquiryResp balanceResp;
    private PortfolioEnquiryResp portfolioResp;

    public AccountBalanceEnquiryResp getBalanceResp() {
        return balanceResp;
    }

    public void setBalanceResp(AccountBalanceEnquiryResp _balanceResp) {
        this.balanceResp = _balanceResp;
    }

    public PortfolioEnquiryResp getPortfolioResp() {
        return portfolioResp;
    }

    public void setPortfolioResp(PortfolioEnquiryResp _portfolioResp) {
        this.portfolioResp = _portfolioResp;
    }
}
