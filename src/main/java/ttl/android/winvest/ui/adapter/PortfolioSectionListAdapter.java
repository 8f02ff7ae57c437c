/*
 * Shows the account's holdings as a sectioned list, grouped by market and then by currency, and
 * turns taps on a row or its two buttons into activity launches through Winvest. addInstruments
 * rebuilds the nested map and hands it to the base adapter, and sortValueDesc reorders each
 * section in place and records the sort type. getAmazingView picks the market value and available
 * quantity to show. It decides from the investor type, the contextType given at construction and
 * two override switches in the company's PortfoliosInfo. It then tags each clickable view with its
 * item for onClick.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.OrderParamInfo;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;

public class PortfolioSectionListAdapter extends
		BaseOrderSectionListViewAdapter<PortfolioSectionListItem> implements
		View.OnClickListener {

	private Winvest winvest;

	/**
	 * Market to currency code to items; cleared on each addInstruments call.
	 */
	private Map<MarketID, Map<String, List<PortfolioSectionListItem>>> instrumentsByMarket = new HashMap<MarketID, Map<String, List<PortfolioSectionListItem>>>();

	/**
	 * Last sort type applied; it starts at 251, which SortTypeComparator treats as market value,
	 * largest first.
	 */
	private int sortType = 251;

	private ImageCache imageCache;

	/**
	 * Compared with "Y" when choosing the available quantity for investor type X.
	 */
	private String contextType;

	/**
	 * Company-level switches, read once in the constructor, that choose the section currency and
	 * whether quantity and market value are overridden.
	 */
	private PortfoliosInfo portfoliosInfo;

	/**
	 * Should be set before addInstruments when the buying-power-settled switch is on, since it
	 * then becomes every item's currency key.
	 */
	private String buyPowerCurrencyCode;

	private String investorTypeId;

	/**
	 * The investor type is read only here, so a later change of trading account is not reflected
	 * by this adapter instance.
	 */
	public PortfolioSectionListAdapter(Context context, String contextType) {
		super(context);
		this.winvest = Winvest.getInstance();
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.portfolio_row_LinearLayout);

		portfoliosInfo = (PortfoliosInfo) winvest
				.getCompanyProperty("PortfoliosInfo");
		this.contextType = contextType;
		investorTypeId = winvest.getCurrentTradingAccInvestorTypeID();
		imageCache = new ImageCache(this.context.getApplicationContext());
	}

	public void setBuyPowerCurrencyCode(String buyPowerCurrencyCode) {
		this.buyPowerCurrencyCode = buyPowerCurrencyCode;
	}

	/**
	 * The map and base items are emptied before the null check, so null or empty input leaves no
	 * sections.
	 */
	public void addInstruments(List<PortfolioInstrumentInfoResp> instruments) {
		this.instrumentsByMarket.clear();
		removeAllItems();
		if (instruments != null && instruments.size() > 0) {
			for (PortfolioInstrumentInfoResp instrumentInfoResp : instruments) {
				PortfolioSectionListItem listItem = new PortfolioSectionListItem(
						instrumentInfoResp);
				MarketID marketID = MarketID
						.getMarketIDbyName(instrumentInfoResp.getMarketID());

				// With buying power settled, all holdings of a market fall into one section keyed
				// by buyPowerCurrencyCode; otherwise a market splits into one section per
				// instrument currency.
				String currencyCode = portfoliosInfo
						.getPortfoliosBuyingPowerSettled() ? buyPowerCurrencyCode
						: instrumentInfoResp.getCurrencyID();
				if (instrumentsByMarket.containsKey(marketID)) {
					Map<String, List<PortfolioSectionListItem>> currencyMap = this.instrumentsByMarket
							.get(marketID);
					if (currencyMap.containsKey(currencyCode)) {
						List<PortfolioSectionListItem> items = currencyMap
								.get(currencyCode);
						// An equal item already present is removed and appended again, keeping one
						// copy at the end of its list.
						if (items.contains(listItem)) {
							items.remove(listItem);
							items.add(listItem);
						} else {
							items.add(listItem);
						}
					} else {
						List<PortfolioSectionListItem> items = new ArrayList<PortfolioSectionListItem>();
						items.add(listItem);
						currencyMap.put(currencyCode, items);
					}
				} else {
					Map<String, List<PortfolioSectionListItem>> currencyMap = new HashMap<String, List<PortfolioSectionListItem>>();
					List<PortfolioSectionListItem> items = new ArrayList<PortfolioSectionListItem>();
					items.add(listItem);
					currencyMap.put(currencyCode, items);
					this.instrumentsByMarket.put(marketID, currencyMap);
				}
			}
			addItems(this.instrumentsByMarket);
		}
	}

	public int getCurrentSortType() {
		return this.sortType;
	}

	/**
	 * Sorts each section's list in place and refreshes. Exceptions are printed and dropped, but
	 * sortType is already stored by then, so getCurrentSortType reports it anyway.
	 */
	public void sortValueDesc(int sortType) {
		this.sortType = sortType;
		try {
			List<Pair<AmazingSectionHeaderInfo, List<PortfolioSectionListItem>>> sectionList = this
					.getSectionItems();
			if (sectionList != null) {
				for (int sectionIndex = 0; sectionIndex < sectionList.size(); sectionIndex++) {
					List<PortfolioSectionListItem> newList = sectionList
							.get(sectionIndex).second;
					Collections.sort(newList, new SortTypeComparator(sortType));
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View getAmazingView(int position, View view, ViewGroup parent) {

		// Inflates only when no recycled row is passed in.
		if (view == null)
			view = LayoutInflater.from(context).inflate(
					R.layout.portfolio_stock_list_item, null);

		ttlLinearLayout linearLayout = (ttlLinearLayout) view
				.findViewById(R.id.portfolio_row_LinearLayout);
		ttlImageView enterOrderImage = (ttlImageView) view
				.findViewById(R.id.img_enter_order);
		ttlImageView historyImage = (ttlImageView) view
				.findViewById(R.id.img_history);
		ttlTextView codeLabel = ((ttlTextView) view
				.findViewById(R.id.label_stock_code));
		ttlTextView nameLabel = ((ttlTextView) view
				.findViewById(R.id.label_stock_name));
		ttlTextView availableQtyValueLabel = (ttlTextView) view
				.findViewById(R.id.label_available_qty_value);

		ttlTextView marketValueValueLabel = (ttlTextView) view
				.findViewById(R.id.label_marketvalue_value);

		ttlTextView marketValueLabel = (ttlTextView) view
				.findViewById(R.id.label_marketvalue);

		ttlTextView availableQtyLabel = (ttlTextView) view
				.findViewById(R.id.label_available_qty);

		// These fixed labels reload their text for the current language on every bind.
		marketValueLabel.changeLanguage();
		availableQtyLabel.changeLanguage();

		PortfolioSectionListItem listItem = this.getItem(position);

		if (listItem != null) {
			BigDecimal tSettled = Utils.parseBigDecimal(listItem.getTSettled());
			BigDecimal tDueBuy = Utils.parseBigDecimal(listItem.getTDueBuy());
			BigDecimal tDueSell = Utils.parseBigDecimal(listItem.getTDueSell());
			BigDecimal availableQty = Utils.parseBigDecimal(listItem
					.getAvailableQty());
			BigDecimal mvN = listItem.getMarketValueN();
			BigDecimal mvF = listItem.getMarketValueF();
			BigDecimal mv = listItem.getMarketValue();
			Logr.e("*************mvInvestorTypeID*********************:"
					+ investorTypeId);
			// Default market value: investor type M uses mvN; other types use mvF when it is
			// present and non-zero, else the plain market value. Example: type X with mvF 0 and mv
			// 1500 shows 1500.
			BigDecimal marketValue = ("M".equalsIgnoreCase(investorTypeId)) ? mvN
					: ((mvF != null && BigDecimal.ZERO.compareTo(mvF) != 0) ? mvF
							: mv);

			// With the quantity override on: MS shows settled plus due buy minus due sell, e.g.
			// 1000 + 200 - 300 = 900. M, and X only when contextType is "Y", show the F quantity;
			// other types keep the tradable quantity.
			if (portfoliosInfo.getPortfoliosTradeableQtyOverride()) {
				if ("MS".equalsIgnoreCase(investorTypeId)) {
					availableQty = tSettled.add(tDueBuy.subtract(tDueSell));
				}
				if ("M".equalsIgnoreCase(investorTypeId)) {
					availableQty = Utils.parseBigDecimal(listItem
							.getMarketValueQtyF());
				}
				if ("X".equalsIgnoreCase(investorTypeId)
						&& "Y".equalsIgnoreCase(contextType)) {
					availableQty = Utils.parseBigDecimal(listItem
							.getMarketValueQtyF());
				}
			}

			// This second override replaces the value chosen above with mvN for types MS and M.
			if (portfoliosInfo.getPortfoliosMarketValueOverride()
					&& ("MS".equalsIgnoreCase(investorTypeId) || "M"
							.equalsIgnoreCase(investorTypeId))) {
				marketValue = mvN;
			}

			codeLabel.setTextColorRscID("sys_value_text_font_color");
			nameLabel.setTextColorRscID("sys_value_text_font_color");
			availableQtyValueLabel.setTextColorRscID("sys_value_text_font_color");
			marketValueValueLabel.setTextColorRscID("sys_value_text_font_color");
			marketValueLabel.setTextColorRscID("sys_label_text_font_color");
			availableQtyLabel.setTextColorRscID("sys_label_text_font_color");

			codeLabel.setText(listItem.getInstrumentCode());
			nameLabel.setText(listItem.getShortName());

			BigDecimal priceBD = null;
			boolean isNa = false;
			priceBD = marketValue;
			// A null market value is flagged as n/a for the formatter rather than formatted as a
			// number.
			if (null == priceBD) {
				isNa = true;
			} else {
				isNa = false;
			}

			String marketValueText = FormatManager.PriceQtyFormatter
					.formatPrice(priceBD, this.amountFormat, false, isNa);

			availableQtyValueLabel.setText(FormatManager.PriceQtyFormatter
					.formatQty(availableQty));

			marketValueValueLabel.setText(marketValueText);
			// The row, the order button and the history button all carry the item as their tag and
			// share this adapter as listener; onClick tells them apart by view id.
			linearLayout.setTag(listItem);
			linearLayout.setOnClickListener(this);
			enterOrderImage.setTag(listItem);
			enterOrderImage.setOnClickListener(this);
			historyImage.setTag(listItem);
			historyImage.setOnClickListener(this);
			view.setTag(listItem);
		}

		// Backgrounds are applied even when no item is bound, so every recycled row keeps the
		// skin.
		linearLayout = (ttlLinearLayout) view
				.findViewById(R.id.portfolio_row_LinearLayout);
		linearLayout.setBackgroundDrawable(imageCache
				.getDrawable("portfolio_row_bkg"));
		enterOrderImage = (ttlImageView) view
				.findViewById(R.id.img_enter_order);
		enterOrderImage
				.setBackgroundRscID("bringorder_drawable_selector");
		historyImage = (ttlImageView) view.findViewById(R.id.img_history);
		historyImage
				.setBackgroundRscID("button_allow_drawable_selector");
		
		linearLayout.onThemeChanged();
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Builds an OrderInfoResp prefilled with price, tradable quantity, currency and code. If
		// the item's market has no OrderParamInfo or forbids placing orders, the break leaves
		// without launching; an item with no market goes on without a market id.
		case R.id.img_enter_order:
			PortfolioSectionListItem portfolioSectionListItem = (PortfolioSectionListItem) v
					.getTag();
			if (null != portfolioSectionListItem) {
				OrderInfoResp orderInfoResp = new OrderInfoResp();

				MarketID marketID = portfolioSectionListItem.getMarketID();

				if (marketID != null) {
					OrderParamInfo orderParamInfo = winvest
							.getOrderParamInfo(marketID.getCode());

					if (orderParamInfo != null
							&& orderParamInfo.getPlaceOrder()) {

						orderInfoResp.setMarketID(marketID.getCode());
					} else {
						break;

					}
				}
				PortfolioInstrumentInfoResp instrument = portfolioSectionListItem
						.getInstrument();

				if (instrument != null) {

					orderInfoResp
							.setPrice(Utils.trim(instrument.getNominalPrice()));
					// The tradable quantity is cut to a long, dropping any fraction, before it is
					// trimmed to text.
					orderInfoResp.setQty(Utils.trim(Long.valueOf(instrument
							.getTradableQty().longValue())));
				}
				orderInfoResp.setCurrencyID(portfolioSectionListItem
						.getCurrency());
				orderInfoResp.setInstrumentID(portfolioSectionListItem
						.getInstrumentCode());
				winvest.launchActivity(context, "000001",
						new ActivityLaunchArgument(orderInfoResp));
			}
			break;
		case R.id.img_history:
			PortfolioSectionListItem portfolioSectionList = (PortfolioSectionListItem) v
					.getTag();
			if (null != portfolioSectionList) {
				// Passes the code and the short name to the screen with id "000014".
				winvest.launchActivity(context, "000014",
						new ActivityLaunchArgument(portfolioSectionList
								.getInstrumentCode(), portfolioSectionList
								.getShortName()));
			}
			break;
		case R.id.portfolio_row_LinearLayout:
			PortfolioSectionListItem portfolioSection = (PortfolioSectionListItem) v
					.getTag();
			if (portfolioSection != null) {
				// Passes TRUE and one string of the instrument code, a comma and the market's
				// code.
				winvest.launchActivity(
						context,
						"000004",
						new ActivityLaunchArgument(Boolean.TRUE,
								portfolioSection.getInstrumentCode() + ","
										+ portfolioSection.getMarketID()
												.getCode()));

			}
			break;
		}

	}

	/**
	 * Reverses the item comparison by calling it on the second item. Traced: 251 orders by market
	 * value largest first, 252 by instrument code descending, and any other type by code
	 * ascending.
	 */
	final class SortTypeComparator implements Comparator {

		private int sortType = 251;

		public SortTypeComparator(int sortType) {
			this.sortType = sortType;
		}

		public final int compare(Object arg0, Object arg1) {
			PortfolioSectionListItem item1 = (PortfolioSectionListItem) arg0;
			PortfolioSectionListItem item2 = (PortfolioSectionListItem) arg1;
			int result = item2.compareTo(item1, sortType);
			return result;
		}
	}
}
