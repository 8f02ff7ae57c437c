/*
 * Feeds a sectioned list of market indices, where each row shows a name, last figure, change and
 * percentage change, coloured and given an arrow by the sign of the change. Section headers, both
 * in-row and pinned, take their label and background from the base adapter's
 * AmazingSectionHeaderInfo array, looked up by the section of the row's position. Rows may be
 * recycled views, so every field is rewritten on each bind.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.AAStockUtilManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

/**
 * 
 * <p>A "amazing" <code>SectionListViewAdapter</code> for {@link MarketInfoIndicesListItem}
 *
 */
public class MarketInfoIndicesListAdapter extends BaseAmazingSectionListViewAdapter<MarketInfoIndicesListItem> {
	
	/**
	 * Built once from the application context in the constructor and reused to look up every
	 * header background drawable by resource ID.
	 */
	private ImageCache imageCache;
	
	/**
	 * Constructs a {@link MarketInfoIndicesListAdapter} instance
	 * @param mContext {@link Context} instance
	 */
	public MarketInfoIndicesListAdapter(Context mContext){
		super(mContext);
		// Both IDs are read back by bindSectionHeader and resetHeader to find the header part
		// inside each row.
		this.setSectionHeaderLayoutID(R.id.amazing_list_view_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.firstLayout);
		
		this.imageCache = new ImageCache(context.getApplicationContext());
	}

	/**
	 * Bind concrete {@link ttlLinearLayout} and {@link ttlTextView} instance for the section header layout
	 */
	@Override
	public final void bindSectionHeader(View v, int position, boolean displaySectionHeader){
		// When the row does not start a section, the header part is hidden with GONE so it takes
		// no space. When it does, it is made visible again, which matters for recycled rows.
		if (displaySectionHeader){
			final ttlLinearLayout header = (ttlLinearLayout)v.findViewById(this.getSectionHeaderLayoutID());
			header.setVisibility(View.VISIBLE);
			
			ttlTextView headerTextView = (ttlTextView) v.findViewById(R.id.label_header_text);
			
			final int section = getSectionForPosition(position);
			final AmazingSectionHeaderInfo[] sectionHeaders = this.getSections();
			AmazingSectionHeaderInfo headerInfo = null;
			// A section of -1, or one past the end of the header array, leaves headerInfo null,
			// and the header keeps its previous text and background.
			if (section != -1 && section < sectionHeaders.length){
				headerInfo = sectionHeaders[section];
			}
			if (headerInfo != null){
				headerTextView.setLabelID(headerInfo.getHeaderLabelID());
				header.setBackgroundDrawable(this.imageCache.getDrawable(headerInfo.getHeaderDrawableRscId()));
				headerTextView.changeLanguage();
			}
		} else {
			final View header = v.findViewById(this.getSectionHeaderLayoutID());
			header.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		final ttlLinearLayout headerViewGroup = (ttlLinearLayout)header;
		
		ttlTextView headerTextView = (ttlTextView) headerViewGroup.findViewById(R.id.label_header_text);
		
		// Uses getSectionForPositionHeader rather than getSectionForPosition to choose the header
		// shown pinned at the top, with the same bounds check.
		final int section = getSectionForPositionHeader(position);
		final AmazingSectionHeaderInfo[] sectionHeaders = this.getSections();
		AmazingSectionHeaderInfo headerInfo = null;
		if (section != -1 && section < sectionHeaders.length){
			headerInfo = sectionHeaders[section];
		}
		if (headerInfo != null){
			headerTextView.setLabelID(headerInfo.getHeaderLabelID());
			headerViewGroup.setBackgroundDrawable(this.imageCache.getDrawable(headerInfo.getHeaderDrawableRscId()));
			headerTextView.changeLanguage();
		}
	}

	/**
	 * Bind concrete {@link ttlLinearLayout} and {@link ttlTextView} instance for the section header layout
	 */
	@Override
	public void resetHeader(View header, int position) {
		if (header != null){
			View layout = header.findViewById(this.getSectionHeaderLayoutID());
			ttlTextView headerTextView = (ttlTextView) header.findViewById(R.id.label_header_text);
			
			final int section = getSectionForPosition(position);
			final AmazingSectionHeaderInfo[] sectionHeaders = this.getSections();
			AmazingSectionHeaderInfo headerInfo = null;
			if (section != -1 && section < sectionHeaders.length){
				headerInfo = sectionHeaders[section];
			}
			if (headerInfo != null){
				headerTextView.setLabelID(headerInfo.getHeaderLabelID());
				// Here the background is set from getHeaderBgRscId as a plain resource, not
				// through the image cache as in the two methods above.
				layout.setBackgroundResource(headerInfo.getHeaderBgRscId());
				
				headerTextView.changeLanguage();
			}
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			row = inflater.inflate(R.layout.market_indices_section_list_item, null);
		}

		ttlTextView stockName = (ttlTextView) row.findViewById(R.id.label_stock_category_name);
		TextView price1 = (ttlTextView) row.findViewById(R.id.label_stock_price1);
		TextView price2 = (ttlTextView) row.findViewById(R.id.label_stock_price2);
		TextView price3 = (ttlTextView) row.findViewById(R.id.label_stock_price3);
		
		ttlImageView img = (ttlImageView)row.findViewById(R.id.img);
		// The arrow icon is fixed at 12 dp square, converted to pixels for the device density.
		img.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 12f);
		img.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 12f);
		
		final int[] screenPix = Utils.getScreenPix(context);
		ttlLinearLayout stockNameLay = (ttlLinearLayout) row.findViewById(R.id.label_stock_category_name_layout);
		// Column widths are fractions of the first value from Utils.getScreenPix: 0.25, 0.25,
		// 0.0625, 0.25 and 0.1875, which add up to 1. With 1080 that gives 270, 270, 67, 270 and
		// 202, because the int casts truncate 67.5 and 202.5.
		stockNameLay.getLayoutParams().width = (int)(screenPix[0] * 0.25);
		
		ttlLinearLayout price1Lay = (ttlLinearLayout) row.findViewById(R.id.label_stock_price1_layout);
		price1Lay.getLayoutParams().width = (int)(screenPix[0] * 0.25) ;
		
		ttlLinearLayout imgLay = (ttlLinearLayout) row.findViewById(R.id.img_layout);
		imgLay.getLayoutParams().width = (int)(screenPix[0] * (0.25/4));
		
		ttlLinearLayout price2Lay = (ttlLinearLayout) row.findViewById(R.id.label_stock_price2_layout);
		price2Lay.getLayoutParams().width = (int)(screenPix[0] * 0.25);
		
		ttlLinearLayout price3Lay = (ttlLinearLayout) row.findViewById(R.id.label_stock_price3_layout);
		price3Lay.getLayoutParams().width = (int)(screenPix[0] * (0.75/4));
		
		try{
			ttlLinearLayout clickableLayout = (ttlLinearLayout)row.findViewById(R.id.firstLayout);
			
			Drawable drawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("market_info_favorite_bkg");
			// On every bind the background is cleared before the skin drawable is set, and the
			// name colour is reapplied through onThemeChanged.
			clickableLayout.setBackgroundDrawable(null);
			clickableLayout.setBackgroundDrawable(drawable);
			
			stockName.setTextColorRscID("sys_value_text_font_color");
			stockName.onThemeChanged();
			
			final MarketInfoIndicesListItem report = getItem(position);
			if (report != null) {
				
				// Clearing the arrow first stops a recycled row from keeping the arrow of the
				// index it showed before.
				img.setBackgroundDrawable(null);
				
				stockName.setText(report.getStockName());
				
				price1.setText(FormatManager.PriceQtyFormatter.formatPrice(report.getLastFig()));
				price2.setText(FormatManager.PriceQtyFormatter.formatPrice(report.getChange()));
				price3.setText(AAStockUtilManager.removePositiveSignFrom(report.getPctChange()));
				
				int color;
				// The comparison with zero picks the colour, and that colour is applied to all
				// three value columns. Zero uses the neutral theme text colour, and anything else
				// uses the up or down colour from AAStockUtilManager. Since compareTo ignores
				// scale, a change of 0.00 counts as zero.
				int rlt = Utils.parseBigDecimal(report.getChange()).compareTo(BigDecimal.ZERO);
			
				if(rlt == 0){
					color = SkinEngineManager.getInstance().getColorByRscId("sys_value_text_font_color");
				}else{
					color = AAStockUtilManager.getUpDownColorByAAStockChangeValue(report.getChange().toString());
				}
				price1.setTextColor(color);
				price2.setTextColor(color);
				price3.setTextColor(color);
				
				// The arrow is set only for a non-zero change, so an unchanged index shows none.
				if (report.getChange() != null && rlt != 0){
					img.setBackgroundResource(AAStockUtilManager.getUpDownArrowByAAStockChangeValue(report.getChange().toString()));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}		

		return row;
	}
}
