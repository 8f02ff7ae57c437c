/*
 * Builds a sectioned list of cash rows, one row per account balance response, grouped under
 * headers keyed by currency and settlement account. addCashItems rebuilds the shared
 * cashItemsByMarket map from scratch and hands it to the base adapter's addItems. The header and
 * row binders later read that data back through getSections and getItem. bindSectionHeader fills
 * inline headers and configurePinnedHeader fills the pinned header the same way, both by splitting
 * the section key back into currency and account. getAmazingView shows each row's ledger balance
 * and buying power, formatted with the inherited amountFormat.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class PortfolioAccBalSectionListAdapter extends
		BaseOrderSectionListViewAdapter<PortfolioAccBalSectionItem> {

	/**
	 * Nesting is market, then the "currency,settlementAccount" key, then the rows for that key. It
	 * is cleared on each addCashItems call, and only the HKEX market key is ever filled.
	 */
	private Map<MarketID, Map<String, List<PortfolioAccBalSectionItem>>> cashItemsByMarket 
	 																= new HashMap<MarketID, Map<String, List<PortfolioAccBalSectionItem>>>();
	/**
	 * Built from the application context in the constructor; supplies header and row background
	 * drawables by name.
	 */
	private ImageCache imageCache;
	
	/**
	 * Registers the header and row container view IDs with the base adapter before any binding,
	 * since both header binders look up the header view through getSectionHeaderLayoutID.
	 */
	public PortfolioAccBalSectionListAdapter(Context context) {
		super(context);
		
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.portfolio_row_LinearLayout);
		
		imageCache = new ImageCache(context.getApplicationContext());
	}

	/**
	 * Replaces every row with the given responses. The map and the base items are cleared first
	 * and addItems is then skipped, so a null or empty list leaves the adapter empty instead of
	 * keeping old rows.
	 */
	public void addCashItems(List<AccountBalanceLoopResp> cashDetailResponse){
		
		cashItemsByMarket.clear();
		removeAllItems();
		
		if(cashDetailResponse != null && cashDetailResponse.size() > 0){
			
			final int size = cashDetailResponse.size();
			for(int i = 0; i < size ; i++){
				final PortfolioAccBalSectionItem item = new PortfolioAccBalSectionItem();
				final AccountBalanceLoopResp cashResponse = cashDetailResponse.get(i);
				
				// Every response is filed under HKEX, so all sections sit under that one market.
				MarketID market = MarketID.HKEX;
				
				String currency = cashResponse.getCurrencyID();
				String settlementAccount = cashResponse.getSettlementAccount();
				// The section key joins currency and account with a comma, e.g. "HKD" and "001"
				// give "HKD,001", which the header binders split back apart. A null account
				// becomes the text "null" through string concatenation.
				String identifier = currency + "," + settlementAccount;
				item.setCurrency(currency);
				item.setSettlementAccount(settlementAccount);
				item.setCashBalance(Utils.parseBigDecimal(cashResponse.getLedgerBalance()));
				item.setBuyingpower(Utils.parseBigDecimal(cashResponse.getBuyingPower()));

				// Lookup order is: find or create the market map, then find or create the list for
				// this key, then add the row.
				if(cashItemsByMarket.containsKey(market)){
					Map<String, List<PortfolioAccBalSectionItem>> cashItemsByCcy = cashItemsByMarket.get(market);
					if(cashItemsByCcy.containsKey(identifier)){
						List<PortfolioAccBalSectionItem> items = cashItemsByCcy.get(identifier);
						// When the list already holds an item equal to this one by its equals
						// method, the old entry is dropped and the new one appended, so the later
						// response wins and moves to the end.
						if(items.contains(item)){
							items.remove(item);
							items.add(item);
						}else{
							items.add(item);
						}
					}else{
						List<PortfolioAccBalSectionItem> tmpItems = new ArrayList<PortfolioAccBalSectionItem>();
						tmpItems.add(item);
						cashItemsByCcy.put(identifier, tmpItems);
					}
				}else{
					Map<String, List<PortfolioAccBalSectionItem>> cashItemsByCcy = new HashMap<String, List<PortfolioAccBalSectionItem>>();
					List<PortfolioAccBalSectionItem> tmpItems = new ArrayList<PortfolioAccBalSectionItem>();
					tmpItems.add(item);
					cashItemsByCcy.put(identifier, tmpItems);
					cashItemsByMarket.put(market, cashItemsByCcy);
				}
			}
			
			// Passes the whole nested map at once; the base adapter builds its sections and
			// positions from it.
			addItems(cashItemsByMarket);
		}
	}

	@Override
	public final void bindSectionHeader(View view, int position,
			boolean displaySectionHeader) {
		
		// A view without the header container is left untouched.
		final View sectionHeaderView = view.findViewById(getSectionHeaderLayoutID());
		
		if (sectionHeaderView != null) {
			if (displaySectionHeader) {
				sectionHeaderView.setVisibility(View.VISIBLE);
			} else {
				sectionHeaderView.setVisibility(View.GONE);
			}
		
			final ttlTextView currencyCodeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_currencyCode);
			final TextView exchangeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_exchange);
			
			// Maps the list position to a section index. A value of -1 gives no section info, so
			// the labels keep whatever text the reused view already had.
			final int sectionNo = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sections =  getSections();

			final AmazingSectionHeaderInfo sectionInfo;
			if (sectionNo != -1 &&  sectionNo <= sections.length) {
				sectionInfo =  sections[sectionNo];
			} else{
				sectionInfo = null;
			}
			
			if (sectionInfo != null) {
				// section key is "currency,settlementAccount"
				String currencyAccount = sectionInfo.getCurrency();
				// Index 0 is the currency and index 1 the settlement account, e.g. "HKD,001" puts
				// "001" in the exchange label, and HKD drives the currency label and header image.
				String[] currencyAccountArr = currencyAccount.split(",");
				
				exchangeLabel.setText(currencyAccountArr[1]);
				currencyCodeLabel.setText(getCurrencyLabel(currencyAccountArr[0]));
				sectionHeaderView.setBackgroundDrawable(imageCache.getDrawable(
						getCurrencyHeaderId(currencyAccountArr[0])));
			}
			
			// Applied whether or not a section was found, so the currency label always gets the
			// themed font color.
			currencyCodeLabel.setTextColorRscID("sys_font_color");
			currencyCodeLabel.onThemeChanged();
		}
	}

	/**
	 * Fills the pinned header as bindSectionHeader does, but resolves the section with
	 * getSectionForPositionHeader and leaves visibility alone; progress is not read.
	 */
	@Override
	public void configurePinnedHeader(View headerView, int position, int progress) {
		View sectionHeaderView = headerView.findViewById(getSectionHeaderLayoutID());
		if (sectionHeaderView != null) {

			final ttlTextView currencyCodeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_currencyCode);
			final TextView exchangeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_exchange);

			final int sectionNo = getSectionForPositionHeader(position);
			AmazingSectionHeaderInfo[] sections =  getSections();

			final AmazingSectionHeaderInfo sectionInfo;
			if (sectionNo != -1 &&  sectionNo <= sections.length) {
				sectionInfo =  sections[sectionNo];
			} else{
				sectionInfo = null;
			}

			if (sectionInfo != null) {
				String currencyAccount = sectionInfo.getCurrency();
				String[] currencyAcccountArr = currencyAccount.split(",");

				exchangeLabel.setText(currencyAcccountArr[1]);
				currencyCodeLabel.setText(getCurrencyLabel(currencyAcccountArr[0]));
				sectionHeaderView.setBackgroundDrawable(imageCache.getDrawable(
						getCurrencyHeaderId(currencyAcccountArr[0])));
			}
			
			currencyCodeLabel.setTextColorRscID("sys_font_color");
			currencyCodeLabel.onThemeChanged();
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		final View view;
		
		// Reuses a recycled row when one is given and inflates the layout only otherwise; with a
		// null root, the layout's own root view becomes the row.
		if(convertView == null){
			final LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.portfolios_acc_bal_list_item, null);
		}else{
			view = convertView;
		}
		
		final ttlTextView label_cash_balance = (ttlTextView) view.findViewById(R.id.label_cash_balance);
		final ttlTextView label_buyingpower = (ttlTextView) view.findViewById(R.id.label_buyingpower);
		// Language, colors and background are applied on every bind, not only at inflation, so
		// recycled rows get them too.
		label_cash_balance.changeLanguage();
		label_buyingpower.changeLanguage();
		
		final ttlTextView label_buyingpower_value = (ttlTextView) view.findViewById(R.id.label_buyingpower_value);
		final ttlTextView label_cash_balance_value = (ttlTextView) view.findViewById(R.id.label_cash_balance_value);
		
		final PortfolioAccBalSectionItem item = (PortfolioAccBalSectionItem) getItem(position);
		// A null item leaves the value labels with the text of whatever row this view last showed.
		if(item != null){
			label_buyingpower_value.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getBuyingpower(), amountFormat));
			label_cash_balance_value.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getCashBalance(), amountFormat));
		}
		
		label_cash_balance.setTextColorRscID("sys_label_text_font_color");
		label_buyingpower.setTextColorRscID("sys_label_text_font_color");

		label_buyingpower_value.setTextColorRscID("sys_value_text_font_color");
		label_cash_balance_value.setTextColorRscID("sys_value_text_font_color");
			
		ttlLinearLayout parentLayout = (ttlLinearLayout) view.findViewById(R.id.portfolio_row_LinearLayout);
		parentLayout.setBackgroundDrawable(imageCache.getDrawable("portfolio_row_bkg"));
		parentLayout.onThemeChanged();
		
		return view;
	}

}
