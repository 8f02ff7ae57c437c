/*
 * Builds a sectioned list of cash rows, one per account balance response, grouped under one header
 * per currency. addCashItems rebuilds the shared cashItemsByMarket map, stores the ledger,
 * today-settlement and due amounts on each item, and passes the map to the base adapter's
 * addItems. bindSectionHeader and configurePinnedHeader then label each header from the section's
 * currency. getAmazingView formats each row's settled and ledger amounts with the inherited
 * amountFormat.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class PortfolioCashSectionListAdapter extends BaseOrderSectionListViewAdapter<PortfolioCashSectionItem> {
	
	private Winvest winvest = Winvest.getInstance();

	/**
	 * Nesting is market, then currency, then rows. It is rebuilt on every addCashItems call and is
	 * only ever keyed by HKEX.
	 */
	private Map<MarketID, Map<String, List<PortfolioCashSectionItem>>> cashItemsByMarket 
		= new HashMap<MarketID, Map<String, List<PortfolioCashSectionItem>>>();
	private ImageCache imageCache;
	
	/**
	 * Header and content layout IDs are set before any binding, since both header binders find the
	 * header view through getSectionHeaderLayoutID.
	 */
	public PortfolioCashSectionListAdapter(Context context) {
		super(context);
	
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.portfolio_row_LinearLayout);
		
		imageCache = new ImageCache(context.getApplicationContext());
	}

	/**
	 * Starts by clearing both the local map and the base adapter's items, so a null or empty list
	 * leaves the list empty rather than keeping old rows.
	 */
	public void addCashItems(List<AccountBalanceLoopResp> loopRespList){
		
		cashItemsByMarket.clear();
		removeAllItems();
		
		if(loopRespList != null && loopRespList.size() > 0){
			
			final int size = loopRespList.size();
			for(int i = 0; i < size ; i++){
				final PortfolioCashSectionItem item = new PortfolioCashSectionItem();
				final AccountBalanceLoopResp loopResp = loopRespList.get(i);
				
				// update only HK. 
				MarketID market = MarketID.HKEX;
				
				String currency = loopResp.getCurrencyID();
				item.setCurrency(currency);
				item.setLedgerBalance(Utils.parseBigDecimal(loopResp.getLedgerBalance()));

				// The settled value shown in each row is the response's today-settlement amount.
				item.setSettledBalance(Utils.parseBigDecimal(loopResp.getToDaySettlement()));
				item.setDueBalance(Utils.parseBigDecimal(loopResp.getDueBalance()));

				if(cashItemsByMarket.containsKey(market)){
					Map<String, List<PortfolioCashSectionItem>> cashItemsByCcy = cashItemsByMarket.get(market);
					// Responses in the same currency share one section, e.g. two HKD responses
					// give one HKD header with two rows beneath it.
					if(cashItemsByCcy.containsKey(currency)){
						List<PortfolioCashSectionItem> items = cashItemsByCcy.get(currency);
						// An equal item already in the list, by its equals method, is removed and
						// the new one appended, so the later response is kept and placed at the
						// end.
						if(items.contains(item)){
							items.remove(item);
							items.add(item);
						}else{
							items.add(item);
						}
					}else{
						List<PortfolioCashSectionItem> tmpItems = new ArrayList<PortfolioCashSectionItem>();
						tmpItems.add(item);
						cashItemsByCcy.put(currency, tmpItems);
					}
				}else{
					Map<String, List<PortfolioCashSectionItem>> cashItemsByCcy = new HashMap<String, List<PortfolioCashSectionItem>>();
					List<PortfolioCashSectionItem> tmpItems = new ArrayList<PortfolioCashSectionItem>();
					tmpItems.add(item);
					cashItemsByCcy.put(currency, tmpItems);
					cashItemsByMarket.put(market, cashItemsByCcy);
				}
			}
			
			// addItems receives the whole nested map and builds the sections and positions from
			// it.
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
		
			final ttlTextView currencyCodeLabel = (ttlTextView) sectionHeaderView.findViewById(R.id.label_currencyCode);
			
			// A value of -1 means the position has no section, and the header then keeps its
			// previous label and background.
			final int sectionNo = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sections =  getSections();

			final AmazingSectionHeaderInfo sectionInfo;
			if (sectionNo != -1 &&  sectionNo <= sections.length) {
				sectionInfo =  sections[sectionNo];
			} else{
				sectionInfo = null;
			}
			if (sectionInfo != null) {
				// The currency code gives both the label text and the header image name.
				currencyCodeLabel.setText(getCurrencyLabel(sectionInfo.getCurrency()));
				sectionHeaderView.setBackgroundDrawable(
						imageCache.getDrawable(
								getCurrencyHeaderId(sectionInfo.getCurrency())));
			}
			
			// Applied even without section info, so the label always gets the themed color.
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
			if (sectionInfo != null) {
				currencyCodeLabel.setText(getCurrencyLabel(sectionInfo.getCurrency()));
				sectionHeaderView.setBackgroundDrawable(
						imageCache.getDrawable(
								getCurrencyHeaderId(sectionInfo.getCurrency())));
			}
			
			currencyCodeLabel.setTextColorRscID("sys_font_color");
			currencyCodeLabel.onThemeChanged();
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		final View view;
		
		// Recycled rows are reused; new ones are inflated from the cash row layout without a
		// parent.
		if(convertView == null){
			final LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.portfolios_cash_list_item, null);
		}else{
			view = convertView;
		}
		
		final ttlTextView label_settled_balance = (ttlTextView) view.findViewById(R.id.label_settled_balance);
		final ttlTextView label_ledger_balance = (ttlTextView) view.findViewById(R.id.label_ledger_balance);
		// The language refresh runs on every bind, so reused rows are updated as well as new ones.
		label_settled_balance.changeLanguage();
		label_ledger_balance.changeLanguage();
		
		final ttlTextView label_settled_balance_value = (ttlTextView) view.findViewById(R.id.label_settled_balance_value);
		final ttlTextView label_ledger_balance_value = (ttlTextView) view.findViewById(R.id.label_ledger_balance_value);
		
		final PortfolioCashSectionItem cashItem = (PortfolioCashSectionItem) getItem(position);
		// Without an item, the value labels keep the text from the row this view last showed.
		if(cashItem != null){
			label_settled_balance_value.setText(FormatManager.PriceQtyFormatter.formatPrice(cashItem.getSettledBalance(), amountFormat));
			label_ledger_balance_value.setText(FormatManager.PriceQtyFormatter.formatPrice(cashItem.getLedgerBalance(), amountFormat));
		}
		
		label_settled_balance.setTextColorRscID("sys_label_text_font_color");
		label_ledger_balance.setTextColorRscID("sys_label_text_font_color");

		label_settled_balance_value.setTextColorRscID("sys_value_text_font_color");
		label_ledger_balance_value.setTextColorRscID("sys_value_text_font_color");
			
		// Background and theme are reapplied on each bind, so recycled rows match new ones.
		ttlLinearLayout parentLayout = (ttlLinearLayout) view.findViewById(R.id.portfolio_row_LinearLayout);
		parentLayout.setBackgroundDrawable(imageCache.getDrawable("portfolio_row_bkg"));
		parentLayout.onThemeChanged();
		
		return view;
	}

}
