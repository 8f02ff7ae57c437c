/*
 * Data for one corporate-action row. It holds a header shown only when the row is first in its
 * group, a drawable resource ID for its image, a stock name used both as the title and as the
 * launch argument, and a description line.
 */
package ttl.android.winvest.ui.adapter;

public class CorporateGroupItemInfo {
	private String header;
	private int imgCode;
	private String stockName;
	private String stockDre;
	
	public CorporateGroupItemInfo(String header, int imgCode,String stockName, String stockDre){
		this.header = header;
		this.imgCode = imgCode;
		this.stockDre = stockDre;
		this.stockName = stockName;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getImgCode() {
		return imgCode;
	}

	public void setImgCode(int imgCode) {
		this.imgCode = imgCode;
	}
	
	

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getStockDre() {
		return stockDre;
	}

	public void setStockDre(String stockDre) {
		this.stockDre = stockDre;
	}
	
}
