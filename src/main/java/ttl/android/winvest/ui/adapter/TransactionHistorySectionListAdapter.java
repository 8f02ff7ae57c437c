/*
 * Groups transaction history responses into list sections and draws each section header and row.
 * setTransactionItems wraps each response in a TransactionHistorySectionListItem and buckets it in
 * itemsBySection. The bucket key is the type, the stock code and name, or the formatted trade
 * date, depending on displayMode. buildSectionList then turns the buckets into header/list pairs
 * for the base section adapter. bindSectionHeader, configurePinnedHeader and getAmazingView read
 * those sections back through the base class's getSections and getItem to label headers and fill
 * rows. The mode is fixed at construction, and nothing is shown until setTransactionItems has been
 * called with a non-empty list.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

/**
 * The Class TransactionHistorySectionListAdapter.
 */
public class TransactionHistorySectionListAdapter extends
		BaseAmazingSectionListViewAdapter<TransactionHistorySectionListItem> {

	/** The Constant DATE_MODE. */
	public final static int DATE_MODE = 1027;

	/** The Constant TYPE_MODE. */
	public final static int TYPE_MODE = 1028;

	/** The Constant STOCK_MODE. */
	public final static int STOCK_MODE = 1029;

	/** The transaction items. */
	private List<TransactionHistoryItemResp> transactionItems = new ArrayList<TransactionHistoryItemResp>();

	/** The items by section. */
	private Map<String, List<TransactionHistorySectionListItem>> itemsBySection = new HashMap<String, List<TransactionHistorySectionListItem>>();

	/** The display mode. */
	private int displayMode = DATE_MODE;
	/**
	 * Transaction type codes filled in the constructor; getBgRscByType checks a row's txn type id
	 * against these two lists to pick its background drawable name.
	 */
	private ArrayList<String> greenTxnTypes = new ArrayList<String>();
	private ArrayList<String> redTxnTypes = new ArrayList<String>();
	/**
	 * Built from the application context in the constructor; getAmazingView uses it to load each
	 * row background drawable by the name returned from getBgRscByType.
	 */
	private ImageCache imageCache;
	/**
	 * Instantiates a new transaction history section list adapter.
	 * 
	 * @param context
	 *            the context
	 * @param displayMode
	 *            the display mode
	 */
	public TransactionHistorySectionListAdapter(Context context, int displayMode) {
		super(context);
		// These IDs let bindSectionHeader find the header layout through getSectionHeaderLayoutID
		// and show or hide it.
		this.setSectionHeaderLayoutID(R.id.transaction_table_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.transaction_item_bg_layout);
		// There is no setter, so the grouping key and the row layout stay tied to this value. Any
		// value other than TYPE_MODE or STOCK_MODE is handled as date mode, both in
		// setTransactionItems and in getAmazingView.
		this.displayMode = displayMode;

		greenTxnTypes.add("SCAS");
		greenTxnTypes.add("SCAO");
		greenTxnTypes.add("SCAC");
		greenTxnTypes.add("CCPCD");
		greenTxnTypes.add("SCPSD");
		greenTxnTypes.add("SCCB");
		greenTxnTypes.add("CCIPOS");
		// If a code were in both lists, the red background would win, because getBgRscByType
		// checks the red list last.
		redTxnTypes.add("SCCS");
		redTxnTypes.add("SCPSW");
		redTxnTypes.add("CCPCW");
		imageCache = new ImageCache(this.context.getApplicationContext());
	}

	/**
	 * Gets the display mode.
	 * 
	 * @return the display mode
	 */
	public int getDisplayMode() {
		return displayMode;
	}

	/**
	 * Gets the transaction items.
	 * 
	 * @return the transaction items
	 */
	public List<TransactionHistoryItemResp> getTransactionItems() {
		return transactionItems;
	}

	/**
	 * Sets the transaction items.
	 * 
	 * @param items
	 *            the new transaction items
	 */
	public void setTransactionItems(List<TransactionHistoryItemResp> items) {
		// Clearing the grouping map and the base adapter's items first makes each call replace the
		// earlier data rather than append to it. A null or empty list leaves the adapter empty
		// without calling buildSectionList.
		this.transactionItems = items;
		itemsBySection.clear();
		this.removeAll();

		if (items != null && items.size() > 0) {
			// Group transaction items by the section key of the display mode
			// (type, stock or trade date). An item already in its group is
			// moved to the end of that group.
			for (TransactionHistoryItemResp resp : items) {
				TransactionHistorySectionListItem listItem = new TransactionHistorySectionListItem(
						resp);

				String key;

				if (TYPE_MODE == displayMode) {
					// Type mode takes the key straight from the response. Stock mode joins code
					// and name with a space, so code "00005" and name "ABC" give the key "00005
					// ABC". The name is the Chinese short name under zh_TW or zh_CN, so the same
					// stock groups under a different key per language.
					key = resp.getType();
				} else if (STOCK_MODE == displayMode) {
					key = listItem.getInstrumentCode() + " "
							+ listItem.getInstrumentName();
				} else { // date_mode
					key = FormatManager.DateFormatter.DateToStringFormat(
							listItem.getTradeDate(), "yyyy-MM-dd");
				}

				if (itemsBySection.containsKey(key)) {
					List<TransactionHistorySectionListItem> list = itemsBySection
							.get(key);
					if (list.contains(listItem)) {
						list.remove(listItem);
						list.add(listItem);
					} else {
						list.add(listItem);
					}

				} else { // section not found, add it
					// The first item for a key opens a new section, and later items with that key
					// are appended, so rows keep their input order within a section.
					List<TransactionHistorySectionListItem> itemList = new ArrayList<TransactionHistorySectionListItem>();
					itemList.add(listItem);
					itemsBySection.put(key, itemList);
				}
			}
			buildSectionList();
		}
	}

	/**
	 * Builds the section list.
	 */
	private void buildSectionList() {
		// The sections come from a HashMap entry set, so their order follows the map's iteration
		// and not the input order or any sort.
		List<Pair<AmazingSectionHeaderInfo, List<TransactionHistorySectionListItem>>> sectionList = new ArrayList<Pair<AmazingSectionHeaderInfo, List<TransactionHistorySectionListItem>>>();
		Set<Map.Entry<String, List<TransactionHistorySectionListItem>>> entrySet = null;
		if (itemsBySection == null) {
			return;
		} else {
			entrySet = itemsBySection.entrySet();
		}

		for (Map.Entry<String, List<TransactionHistorySectionListItem>> entry : entrySet) {
			String key = entry.getKey();
			List<TransactionHistorySectionListItem> value = entry.getValue();

			// The raw grouping key becomes the header text; it is passed through
			// LanguageManager.getLabel only when the header is drawn.
			AmazingSectionHeaderInfo o = new AmazingSectionHeaderInfo(key);
			sectionList.add(new Pair<AmazingSectionHeaderInfo, List<TransactionHistorySectionListItem>>(
					o, value));
		}
		// addItems hands the pairs to the base adapter, which then answers getSections, getItem
		// and the position-to-section lookups used below.
		addItems(sectionList);
	}

	@Override
	public final void bindSectionHeader(View view, int position,
			boolean displaySectionHeader) {
		ttlLinearLayout headerLayout = (ttlLinearLayout) view
				.findViewById(R.id.transaction_table_selection_title_LinearLayout);
		// The skin colour is read on every bind, so a theme change shows up on the next redraw.
		int headerColor = SkinEngineManager.getInstance().getColorByRscId(
				"transaction_tab_header_color");
		headerLayout.setBackgroundColor(headerColor);

		// When false, the header layout is set to GONE, so the row shows only its content.
		if (displaySectionHeader) {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(
					View.VISIBLE);
			TextView txtTextLabel = (TextView) view
					.findViewById(R.id.label_type_text);
			AmazingSectionHeaderInfo sectionHeader = null;

			// A -1 section leaves sectionHeader null, so the label keeps whatever text the
			// recycled view already had.
			int section = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sectionHeaders = getSections();
			if (section != -1 && section <= sectionHeaders.length) {
				sectionHeader = sectionHeaders[section];
			}

			if (sectionHeader != null) {
				String headerString = sectionHeader.getHeaderStrings();
				txtTextLabel.setText(LanguageManager.getInstance().getLabel(
						headerString));
			}
		} else {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(
					View.GONE);
		}
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		ttlLinearLayout headerLayout = (ttlLinearLayout) header;
		int headerColor = SkinEngineManager.getInstance().getColorByRscId(
				"transaction_tab_header_color");
		headerLayout.setBackgroundColor(headerColor);

		TextView txtTextLabel = (TextView) headerLayout
				.findViewById(R.id.label_type_text);
		AmazingSectionHeaderInfo sectionHeader = null;

		// The floating header is labelled from getSectionForPositionHeader, then coloured and
		// translated the same way as bindSectionHeader.
		int section = getSectionForPositionHeader(position);

		AmazingSectionHeaderInfo[] sectionHeaders = getSections();
		if (section != -1 && section <= sectionHeaders.length) {
			sectionHeader = sectionHeaders[section];
		}

		if (sectionHeader != null) {
			String headerString = sectionHeader.getHeaderStrings();
			txtTextLabel.setText(LanguageManager.getInstance().getLabel(
					headerString));
		}
	}

	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as is. Every text below is overwritten when the item is
		// non-null, so stale values from an earlier row are replaced.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(
					R.layout.transaction_history_list_item, null);
		}

		ttlLinearLayout l = (ttlLinearLayout) convertView
				.findViewById(R.id.transaction_item_bg_layout);

		ttlTextView txtPriceLabel = (ttlTextView) (convertView
				.findViewById(R.id.label_price));
		ttlTextView txtPriceValue = (ttlTextView) (convertView
				.findViewById(R.id.label_price_value));

		ttlTextView txtAvgPriceLabel = (ttlTextView) (convertView
				.findViewById(R.id.label_avg));
		ttlTextView txtAvgPriceValue = (ttlTextView) (convertView
				.findViewById(R.id.label_avg_value));

		ttlTextView txtStockValue = (ttlTextView) (convertView
				.findViewById(R.id.stock_code_value));
		ttlTextView txtNameValue = (ttlTextView) (convertView
				.findViewById(R.id.stock_name_value));

		ttlTextView txtTypeValue = (ttlTextView) (convertView
				.findViewById(R.id.label_type_details));
		ttlTextView txtQuantityValue = (ttlTextView) (convertView
				.findViewById(R.id.label_qty_value));
		ttlTextView txtQuantityLabel = (ttlTextView) (convertView
				.findViewById(R.id.label_qty));

		ttlTextView txtDateLabel = (ttlTextView) (convertView
				.findViewById(R.id.label_date));
		ttlTextView txtDateValue = (ttlTextView) (convertView
				.findViewById(R.id.label_date_value));

		// Static labels are re-translated on each bind, so recycled rows follow the current
		// language.
		txtPriceLabel.changeLanguage();
		txtQuantityLabel.changeLanguage();
		txtAvgPriceLabel.changeLanguage();
		txtDateLabel.changeLanguage();

		ttlLinearLayout stockCodeNameLayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_stock_value);

		ttlLinearLayout txnCodeLayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_type_value);

		ttlLinearLayout datelayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_date);

		ttlLinearLayout amtlayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_amt);

		ttlLinearLayout avglayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_avg);

		ttlLinearLayout qtylayout = (ttlLinearLayout) convertView
				.findViewById(R.id.layout_qty);

		// With a null item, the row keeps its previous content, but the text colours and theme
		// below are still applied.
		TransactionHistorySectionListItem item = this.getItem(position);
		if (item != null) {

			// Each mode hides the column that already serves as its section key. INVISIBLE is used
			// rather than GONE, so the hidden column still keeps its space in the row.
			if (TYPE_MODE == displayMode) {
				stockCodeNameLayout.setVisibility(View.VISIBLE);
				txnCodeLayout.setVisibility(View.INVISIBLE);
				datelayout.setVisibility(View.VISIBLE);
			} else if (STOCK_MODE == displayMode) {
				stockCodeNameLayout.setVisibility(View.INVISIBLE);
				txnCodeLayout.setVisibility(View.VISIBLE);
				datelayout.setVisibility(View.VISIBLE);
			} else {
				stockCodeNameLayout.setVisibility(View.VISIBLE);
				txnCodeLayout.setVisibility(View.VISIBLE);
				datelayout.setVisibility(View.INVISIBLE);
			}

			String typeId = item.getTxnTypeID();

			BigDecimal qty = Utils.parseBigDecimal(item.getQty());
			// The same parsed value is kept to hide the quantity row when the quantity is zero.
			BigDecimal check_qty = qty;
			String qty_str = FormatManager.PriceQtyFormatter.formatQty(qty,
					true);
			String tradeDate = FormatManager.DateFormatter.DateToStringFormat(
					item.getTradeDate(), "yyyy-MM-dd");

			l.setBackgroundDrawable(imageCache.getDrawable(getBgRscByType(typeId)));

			// The translated label for typeId is what the row shows as the type.
			String txnType = LanguageManager.getInstance().getLabel(typeId);
			String currency = item.getCurrency();
			String currencyLabel = currency;

			// Five currency codes, matched case-insensitively, map to translated labels; for
			// example "usd" shows the label_currency_usd text. Any other code is shown as given.
			if("HKD".equalsIgnoreCase(currency)){
				currencyLabel = LanguageManager.getInstance().getLabel("label_currency_hkd");
			}else if("USD".equalsIgnoreCase(currency)){
				currencyLabel = LanguageManager.getInstance().getLabel("label_currency_usd");
			}else if("VND".equalsIgnoreCase(currency)){
				currencyLabel = LanguageManager.getInstance().getLabel("label_currency_vnd");
			}else if("CNY".equalsIgnoreCase(currency)){
				currencyLabel = LanguageManager.getInstance().getLabel("label_currency_cny");
			}else if("AUD".equalsIgnoreCase(currency)){
				currencyLabel = LanguageManager.getInstance().getLabel("label_currency_aud");
			}

			BigDecimal avgprice = item.getAvgPrice();
			String avgpriceStr = currencyLabel + " "
					+ FormatManager.PriceQtyFormatter.formatPrice(avgprice,
							priceFormat, true);

			txtAvgPriceValue.setText(avgpriceStr);

			txtStockValue.setText(item.getInstrumentCode());
			txtNameValue.setText(item.getInstrumentName());

			txtTypeValue.setText(txnType);
			txtQuantityValue.setText(qty_str);
			txtDateValue.setText(tradeDate);

			BigDecimal amt = item.getAmt();
			String amtStr = currencyLabel + " "
					+ FormatManager.PriceQtyFormatter.formatPrice(amt,
							amountFormat, true);

			txtPriceValue.setText(amtStr);

			// Rows are hidden on exact numeric zero. compareTo ignores scale, so an amount of
			// "0.00" gives 0 and is hidden, where equals(BigDecimal.ZERO) would not match it.
			if (amt.compareTo(BigDecimal.ZERO) == 0) {
				amtlayout.setVisibility(View.GONE);
			} else {
				amtlayout.setVisibility(View.VISIBLE);
			}

			if (avgprice.compareTo(BigDecimal.ZERO) == 0) {
				avglayout.setVisibility(View.GONE);
			} else {
				avglayout.setVisibility(View.VISIBLE);
			}

			if (check_qty.compareTo(BigDecimal.ZERO) == 0) {
				qtylayout.setVisibility(View.GONE);
			} else {
				qtylayout.setVisibility(View.VISIBLE);
			}

		}

		// Colours and the theme are reapplied on every call, even for a null item, so each row
		// reflects the current skin.
		txtPriceLabel.setTextColorRscID("sys_label_text_font_color");
		txtPriceValue.setTextColorRscID("sys_value_text_font_color");

		txtStockValue.setTextColorRscID("sys_value_text_font_color");
		txtNameValue.setTextColorRscID("sys_value_text_font_color");
		txtAvgPriceLabel
				.setTextColorRscID("sys_label_text_font_color");
		txtAvgPriceValue
				.setTextColorRscID("sys_value_text_font_color");

		txtTypeValue.setTextColorRscID("sys_value_text_font_color");
		txtQuantityLabel
				.setTextColorRscID("sys_label_text_font_color");
		txtQuantityValue
				.setTextColorRscID("sys_value_text_font_color");

		txtDateLabel.setTextColorRscID("sys_label_text_font_color");
		txtDateValue.setTextColorRscID("sys_value_text_font_color");
		l.onThemeChanged();
		return convertView;
	}

	/**
	 * Returns a drawable name, not an ID. Codes in neither list, including a null type, fall back
	 * to the "other" background, and the red check comes last so it overrides green.
	 */
	public String getBgRscByType(String transactionType) {
		String imgName = "transaction_history_item_other";
		if(greenTxnTypes.contains(transactionType)){
			imgName = "order_book_item_green";
		}
		if(redTxnTypes.contains(transactionType)){
			imgName = "order_book_item_red";
		}
		return imgName;
	}
}
