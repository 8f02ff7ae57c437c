/*
 * Builds one section of A/H share rows from AH quote responses. Each row shows the paired codes,
 * the name, the H and A prices and the premium, with a colour that AAStockUtilManager picks from
 * the premium. Column widths come from the screen width minus a fixed order-icon width and margin,
 * split 40/20/20/20. They are applied in the same way to the row cells and to the title cells, so
 * the columns line up. Tapping the order icon opens login or an order screen for the HK code at
 * the H-share price.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.AAStockUtilManager;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.AHQuoteLoopResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;

public class MarketInfoAHListAdapter extends
		BaseAmazingSectionListViewAdapter<MarketInfoAHListItem>  implements android.view.View.OnClickListener {
	/**
	 * Keeps the last list handed to addAHItems, including null or empty ones.
	 */
	private List<AHQuoteLoopResp> ahQuotes; 
	/**
	 * Runs after super(context) returns, so the inherited context is set. The width is read once
	 * per adapter, and every column width below derives from it.
	 */
	private int screenWidth = Utils.getScreenPix(context)[0];
	public MarketInfoAHListAdapter(Context context) {
		super(context);
		this.setSectionHeaderLayoutID(R.id.amazing_ah_list_view_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.firstLayout);
	}
	/**
	 * Converts each quote into one row item and adds them all in a single HKI section. A null or
	 * empty list returns before addItems. Exceptions are printed and swallowed.
	 */
	public void addAHItems(List<AHQuoteLoopResp> items) {
		this.ahQuotes = items;
		if (Utils.isNullOrEmpty(ahQuotes)) {
			
			return;
		}

		try {
			List<Pair<AmazingSectionHeaderInfo, List<MarketInfoAHListItem>>> dataList = new ArrayList<Pair<AmazingSectionHeaderInfo, List<MarketInfoAHListItem>>>();
			MarketInfoAHListItem item = null;

			List<MarketInfoAHListItem> items_hki = new ArrayList<MarketInfoAHListItem>();
			for (AHQuoteLoopResp item_hki : ahQuotes) {
				item = new MarketInfoAHListItem();
				item.setHkInstrumentCode(item_hki.getHkSymbol());
				item.setCnInstrumentCode(item_hki.getCnSymbol());
				item.setInstrumentName(item_hki.getDesp());
				// The mainland last price becomes aShare and the HK last price becomes hShare; the
				// premium is parsed the same way.
				BigDecimal aShare = Utils.parseBigDecimal(item_hki.getCnLast());
				item.setAShare(aShare);
				BigDecimal hShare = Utils.parseBigDecimal(item_hki.getHkLast());
				item.setHShare(hShare);
				
				BigDecimal premium = Utils.parseBigDecimal(item_hki.getPremium());
				item.setPremium(premium);
				item.setMarketID(MarketID.HKEX);
				items_hki.add(item);
			}
			IndexMarket idxs = IndexMarket.HKI;
			dataList.add(new Pair<AmazingSectionHeaderInfo, List<MarketInfoAHListItem>>(new AmazingSectionHeaderInfo(idxs.getBackgroundImageRscID(), idxs
					.getIndexLabelID()), items_hki));
			
			
			this.addItems(dataList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void bindSectionHeader(View view, int position,
			boolean displaySectionHeader) {
		// The header is shown and sized only when the base adapter asks for it; otherwise it is
		// hidden so recycled rows don't keep an old header.
		if (displaySectionHeader) {
			ttlLinearLayout lTitle=(ttlLinearLayout)view.findViewById(this.getSectionHeaderLayoutID());
			lTitle.setVisibility(View.VISIBLE);
			this.styleSectionTitle(lTitle);

		} else {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(
					View.GONE);
		}
	}

	@Override
	public void configurePinnedHeader(View v, int position, int alpha) {
		// The pinned header gets the same widths and colours as inline headers; alpha is not used.
		this.styleSectionTitle(v);
	}

	@Override
	public void resetHeader(View view, int position) {
		// do nothing
	}
	/**
	 * 10dp converted to pixels; together with the icon width it is taken off the screen width
	 * before the columns are split.
	 */
	private int margin=Utils.dip2px(Winvest.getInstance(), 10);
	
	/**
	 * 36dp in pixels. It is used both as the icon's layout width and in the column arithmetic, so
	 * the two agree.
	 */
	private int enterOrderWidth=Utils.dip2px(Winvest.getInstance(), 36);
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		View mhkiItem = null;

		if (convertView == null)
			mhkiItem = LayoutInflater.from(context).inflate(R.layout.market_ah_section_list_item, null);
		else
			mhkiItem = convertView;
		ttlLinearLayout rlLayout = (ttlLinearLayout) mhkiItem.findViewById(R.id.firstLayout);
		ttlImageView enterOrder = (ttlImageView) mhkiItem.findViewById(R.id.enterorder);
		ttlLinearLayout strockNameLayout = (ttlLinearLayout) mhkiItem.findViewById(R.id.stockNameLayout);
		
		ttlTextView tvStockCode = (ttlTextView) mhkiItem.findViewById(R.id.value_symbol);
		ttlTextView tvStockName = (ttlTextView) mhkiItem.findViewById(R.id.label_stock_category_name);
		ttlTextView tvAStockPrice = (ttlTextView) mhkiItem.findViewById(R.id.label_stock_price1);
		ttlTextView labellong = (ttlTextView) mhkiItem.findViewById(R.id.label_stock_price2);
		ttlTextView tvPremium = (ttlTextView) mhkiItem.findViewById(R.id.label_stock_price3);

		Drawable bkgDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("market_info_favorite_bkg");
		rlLayout.setBackgroundDrawable(null);
		rlLayout.setBackgroundDrawable(bkgDrawable);
		// Forces the icon to the fixed width used in the width calculation, with a 30dp height.
		enterOrder.getLayoutParams().width = this.enterOrderWidth;
		enterOrder.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 30);
		enterOrder.setBackgroundDrawable(null);
		enterOrder.setBackgroundRscID("bringorder_drawable_selector");
		tvStockCode.setTextColorRscID("sys_value_text_font_color");
		tvStockName.setTextColorRscID("sys_value_text_font_color");

		rlLayout.onThemeChanged();
		rlLayout.changeLanguage();
		
		int maxWidth=Utils.getScreenPix(context)[0];
		int enterOrderWidth = enterOrder.getBackground().getMinimumWidth();
		int paddingLeft = rlLayout.getPaddingLeft();
		int paddingRight = rlLayout.getPaddingRight();

		// Uses the screenWidth field and this.enterOrderWidth, the field rather than the local of
		// the same name. Example at density 3 on a 1080 px screen: 1080 - 108 - 30 = 942, so the
		// name column is 376 px and each price column is 188 px, with 2 px lost to truncation.
		int restWidth = screenWidth - this.enterOrderWidth  - margin;
		strockNameLayout.getLayoutParams().width = (int) (restWidth * 0.4);
		tvAStockPrice.getLayoutParams().width = (int) (restWidth * 0.2);
		labellong.getLayoutParams().width = (int) (restWidth * 0.2);
		tvPremium.getLayoutParams().width = (int) (restWidth * 0.2);
		
		// The row layout also contains the title views, so they get the same column widths as the
		// cells below them.
		this.styleSectionTitle(mhkiItem);
		try {
			MarketInfoAHListItem ah = this.getItem(position);
			if (ah != null) {
			
					// Shows the trimmed HK and mainland codes joined by "/".
					tvStockCode.setText(Utils.trim(ah.getHkInstrumentCode())+"/"+Utils.trim(ah.getCnInstrumentCode()));
					tvStockName.setText(ah.getInstrumentName());
					// The price2 cell shows the A-share price and the price1 cell shows the
					// H-share price.
					labellong.setText(FormatManager.PriceQtyFormatter.formatPrice(ah.getAShare(), priceFormat));
					tvAStockPrice.setText(FormatManager.PriceQtyFormatter.formatPrice(ah.getHShare(), priceFormat));
					// The premium is formatted like a price and "%" is appended.
					tvPremium.setText(FormatManager.PriceQtyFormatter
									.formatPrice(ah.getPremium(), priceFormat)+"%");
					// With a non-null premium, one colour chosen from it is applied to all three
					// numeric cells.
					if (ah.getPremium() != null) {
						int upDownTextColor = AAStockUtilManager
								.getUpDownColorByAAStockChangeValue(ah.getPremium().toString());
						tvAStockPrice.setTextColor(upDownTextColor);
						labellong.setTextColor(upDownTextColor);
						tvPremium.setTextColor(upDownTextColor);
					}
			}
			// The tag may be null; onClick ignores a null tag.
			enterOrder.setTag(ah);
			enterOrder.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mhkiItem;
	}
	/**
	 * Sizes the four title cells with the same 40/20/20/20 split as the row cells, then applies
	 * the title colour, language and theme. It works on both a full row and a pinned header view,
	 * as long as the view contains these IDs.
	 */
	private void styleSectionTitle(View title){

		ttlTextView tvStockCode = (ttlTextView) title.findViewById(R.id.label_stock_category_name_title);
		ttlTextView tvAStockPrice = (ttlTextView) title.findViewById(R.id.label_stock_price1_title);
		ttlTextView labellong = (ttlTextView) title.findViewById(R.id.label_stock_price2_title);
		ttlTextView tvPremium = (ttlTextView) title.findViewById(R.id.label_stock_price3_title);
		
		int restWidth = screenWidth - this.enterOrderWidth - margin;
		
		tvStockCode.getLayoutParams().width = (int) (restWidth * 0.4);
		tvAStockPrice.getLayoutParams().width = (int) (restWidth * 0.2);
		labellong.getLayoutParams().width = (int) (restWidth * 0.2);
		tvPremium.getLayoutParams().width = (int) (restWidth * 0.2);

		ttlLinearLayout ll_title = (ttlLinearLayout) title
				.findViewById(R.id.amazing_ah_list_view_title_LinearLayout);
		ll_title.setBackgroundColorRscID("market_index_ah_title_color");
		ll_title.changeLanguage();
		ll_title.onThemeChanged();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enterorder: {
			MarketInfoAHListItem curInfo = (MarketInfoAHListItem) v.getTag();
			if (curInfo != null) {
				if (!WinvestLoginManager.getInstance().isLogin()) {
					Winvest.getInstance().launchActivity(context,
							"100001",
							new ActivityLaunchArgument(Boolean.FALSE));
					return;
				}
				OrderInfoResp orderInfo = new OrderInfoResp();
				// Market and currency always come from HKEX, not from the item.
				orderInfo.setMarketID(MarketID.HKEX.getCode());
				orderInfo.setCurrencyID(MarketID.HKEX.getCurrencyCode());
				// Drops the first character and the last three of the HK code; for example,
				// "A12345BCD" becomes "12345".
				orderInfo.setInstrumentID(curInfo.getHkInstrumentCode().substring(1,
						curInfo.getHkInstrumentCode().length()-3));
				// The order price is the H-share price's toString text.
				orderInfo.setPrice(curInfo.getHShare().toString());
				Winvest.getInstance().launchActivity(context,
						"000001",
						new ActivityLaunchArgument(orderInfo));
			}
		}
			break;
		}
	}
}
