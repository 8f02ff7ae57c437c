/*
 * Builds a sectioned list of cash rows, one per account balance response, grouped under one header
 * per currency. The constructor reads the current trading account's investor type once.
 * addCashItems uses that type to choose which balance is added to the host-available amount to
 * form the displayed cash balance. The rebuilt cashItemsByMarket map goes to the base adapter's
 * addItems, and bindSectionHeader and configurePinnedHeader then read the currency back from the
 * section info. getAmazingView formats the cash balance, the buying power and the WRG buying power
 * for each row.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class PortfolioAccBalSectionPubListAdapter extends
BaseOrderSectionListViewAdapter<PortfolioAccBalSectionItem> {

	/**
	 * Nesting is market, then currency, then rows. It is cleared on every addCashItems call and,
	 * since every response is filed under HKEX, holds at most that one market key.
	 */
	private Map<MarketID, Map<String, List<PortfolioAccBalSectionItem>>> cashItemsByMarket 
	 																= new HashMap<MarketID, Map<String, List<PortfolioAccBalSectionItem>>>();
	private ImageCache imageCache;
	/**
	 * Read only in the constructor, so addCashItems uses the investor type that was current when
	 * this adapter was built.
	 */
	private String investorTypeID;
	
	public PortfolioAccBalSectionPubListAdapter(Context context) {
		super(context);
		
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.portfolio_row_LinearLayout);
		
		imageCache = new ImageCache(context.getApplicationContext());
		
		investorTypeID = Winvest.getInstance().getCurrentTradingAccInvestorTypeID();
	}

	/**
	 * Clears the map and the base items first, so a null or empty list leaves the list empty
	 * rather than keeping old rows.
	 */
	public void addCashItems(List<AccountBalanceLoopResp> cashDetailResponse){
		
		cashItemsByMarket.clear();
		removeAllItems();
		
		if(cashDetailResponse != null && cashDetailResponse.size() > 0){
			
			final int size = cashDetailResponse.size();
			for(int i = 0; i < size ; i++){
				final PortfolioAccBalSectionItem item = new PortfolioAccBalSectionItem();
				final AccountBalanceLoopResp cashResponse = cashDetailResponse.get(i);
				
				MarketID market = MarketID.HKEX;
				
				String currency = cashResponse.getCurrencyID();

				item.setCurrency(currency);
				// Despite the variable name, this holds the host-available amount, which is added
				// to the balance chosen below.
				BigDecimal dueBalance = (cashResponse.getHostAvailableBigDec());
				BigDecimal settledBalance;
				
				// Investor type "M", matched case-insensitively, takes the ledger balance; any
				// other value, including null, takes the due balance. Example: with ledger 1000,
				// due 400 and host available 250, the cash balance is 1250 for "M" and 650
				// otherwise.
				if("M".equalsIgnoreCase(investorTypeID)) {
					settledBalance = cashResponse.getLedgerBalanceBigDec();
				}else {
					settledBalance = cashResponse.getDueBalanceBigDec();
				}
				
				// Both amounts must be non-null, since settledBalance.add needs settledBalance
				// itself and BigDecimal.add throws on a null argument.
				item.setCashBalance(settledBalance.add(dueBalance));
				
				BigDecimal buyingpower = (cashResponse.getBuyingPowerBigDec());
				
				item.setBuyingpower(buyingpower);
				
				BigDecimal buyingpowerWRG = (cashResponse.getBuyingPowerWRGBigDec());
				
				item.setBuyingpowerWRG(buyingpowerWRG);

				if(cashItemsByMarket.containsKey(market)){
					Map<String, List<PortfolioAccBalSectionItem>> cashItemsByCcy = cashItemsByMarket.get(market);
					// Sections are keyed by currency alone, so two responses in the same currency
					// share one header and both rows appear under it.
					if(cashItemsByCcy.containsKey(currency)){
						List<PortfolioAccBalSectionItem> items = cashItemsByCcy.get(currency);
						// An item equal to an existing one by its equals method replaces it and
						// moves to the end of the list.
						if(items.contains(item)){
							items.remove(item);
							items.add(item);
						}else{
							items.add(item);
						}
					}else{
						List<PortfolioAccBalSectionItem> tmpItems = new ArrayList<PortfolioAccBalSectionItem>();
						tmpItems.add(item);
						cashItemsByCcy.put(currency, tmpItems);
					}
				}else{
					Map<String, List<PortfolioAccBalSectionItem>> cashItemsByCcy = new HashMap<String, List<PortfolioAccBalSectionItem>>();
					List<PortfolioAccBalSectionItem> tmpItems = new ArrayList<PortfolioAccBalSectionItem>();
					tmpItems.add(item);
					cashItemsByCcy.put(currency, tmpItems);
					cashItemsByMarket.put(market, cashItemsByCcy);
				}
			}
			
			// Hands over the whole nested map; the base adapter derives sections and positions
			// from it.
			addItems(cashItemsByMarket);
		}
	}

	@Override
	public final void bindSectionHeader(View view, int position,
			boolean displaySectionHeader) {
		
		final View sectionHeaderView = view.findViewById(getSectionHeaderLayoutID());
		
		if (sectionHeaderView != null) {
			if (displaySectionHeader) {
				sectionHeaderView.setVisibility(View.VISIBLE);
			} else {
				sectionHeaderView.setVisibility(View.GONE);
			}
		
			// Only the currency label is filled here, since the section key carries no account
			// part.
			final ttlTextView currencyCodeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_currencyCode);
			
			// A value of -1 means the position has no section, and the header then keeps its
			// previous text and background.
			final int sectionNo = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sections =  getSections();

			final AmazingSectionHeaderInfo sectionInfo;
			if (sectionNo != -1 &&  sectionNo <= sections.length) {
				sectionInfo =  sections[sectionNo];
			} else{
				sectionInfo = null;
			}
			
			String currency = null;
			if (sectionInfo != null) {
				// The section key is the plain currency code, used both for the label text and to
				// pick the header image.
				currency = sectionInfo.getCurrency();
				currencyCodeLabel.setText(getCurrencyLabel(currency));
				sectionHeaderView.setBackgroundDrawable(imageCache.getDrawable(
						getCurrencyHeaderId(currency)));
			}
			
			// Color and theme are applied even when no section was found.
			currencyCodeLabel.setTextColorRscID("sys_font_color");
			currencyCodeLabel.onThemeChanged();
		}
	}

	/**
	 * Fills the pinned header as bindSectionHeader does, but resolves the section with
	 * getSectionForPositionHeader and does not change visibility; progress is unused.
	 */
	@Override
	public void configurePinnedHeader(View headerView, int position, int progress) {
		View sectionHeaderView = headerView.findViewById(getSectionHeaderLayoutID());
		if (sectionHeaderView != null) {

			final ttlTextView currencyCodeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_currencyCode);

			final int sectionNo = getSectionForPositionHeader(position);
			AmazingSectionHeaderInfo[] sections =  getSections();

			final AmazingSectionHeaderInfo sectionInfo;
			if (sectionNo != -1 &&  sectionNo <= sections.length) {
				sectionInfo =  sections[sectionNo];
			} else{
				sectionInfo = null;
			}
			
			String currency = null;
			if (sectionInfo != null) {
				currency = sectionInfo.getCurrency();
				currencyCodeLabel.setText(getCurrencyLabel(currency));
				sectionHeaderView.setBackgroundDrawable(imageCache.getDrawable(
						getCurrencyHeaderId(currency)));
			}
			
			currencyCodeLabel.setTextColorRscID("sys_font_color");
			currencyCodeLabel.onThemeChanged();
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		final View view;
		
		// Recycles convertView when one is given; otherwise inflates the row layout with no
		// parent.
		if(convertView == null){
			final LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.portfolios_acc_bal_pub_list_item, null);
		}else{
			view = convertView;
		}
		
		final ttlTextView label_cash_balance = (ttlTextView) view.findViewById(R.id.label_cash_balance);
		final ttlTextView label_buyingpower = (ttlTextView) view.findViewById(R.id.label_buyingpower);
		final ttlTextView label_buyingpower_all = (ttlTextView) view.findViewById(R.id.label_buyingpower_all);
		final ttlTextView label_buyingpower_wrg = (ttlTextView) view.findViewById(R.id.label_buyingpower_wrg);
		final ttlTextView label_buyingpower_wrg2 = (ttlTextView) view.findViewById(R.id.label_buyingpower_wrg2);
		// Five caption labels are refreshed for language on each bind, so reused rows are updated
		// too.
		label_cash_balance.changeLanguage();
		label_buyingpower.changeLanguage();
		label_buyingpower_all.changeLanguage();
		label_buyingpower_wrg.changeLanguage();
		label_buyingpower_wrg2.changeLanguage();
		
		final ttlTextView label_cash_balance_value = (ttlTextView) view.findViewById(R.id.label_cash_balance_value);
		final ttlTextView label_buyingpower_value = (ttlTextView) view.findViewById(R.id.label_buyingpower_value);
		final ttlTextView label_buyingpower_wrg_value = (ttlTextView) view.findViewById(R.id.label_buyingpower_wrg_value);
		
		final PortfolioAccBalSectionItem item = (PortfolioAccBalSectionItem) getItem(position);
		// Without an item, the value labels keep the text from the row this view last displayed.
		if(item != null){
			label_buyingpower_value.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getBuyingpower(), amountFormat));
			label_cash_balance_value.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getCashBalance(), amountFormat));
			// Shows the value that addCashItems took from getBuyingPowerWRGBigDec.
			label_buyingpower_wrg_value.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getBuyingpowerWRG(), amountFormat));
		}
		
		label_cash_balance.setTextColorRscID("sys_label_text_font_color");
		label_buyingpower.setTextColorRscID("sys_label_text_font_color");
		label_buyingpower_all.setTextColorRscID("sys_label_text_font_color");
		label_buyingpower_wrg.setTextColorRscID("sys_label_text_font_color");
		label_buyingpower_wrg2.setTextColorRscID("sys_label_text_font_color");

		label_cash_balance_value.setTextColorRscID("sys_value_text_font_color");
		label_buyingpower_value.setTextColorRscID("sys_value_text_font_color");
		label_buyingpower_wrg_value.setTextColorRscID("sys_value_text_font_color");
		
		// Row background and theme are reapplied on every bind.
		ttlLinearLayout parentLayout = (ttlLinearLayout) view.findViewById(R.id.portfolio_row_LinearLayout);
		parentLayout.setBackgroundDrawable(imageCache.getDrawable("portfolio_row_bkg"));
		parentLayout.onThemeChanged();
		
		return view;
	}

}
