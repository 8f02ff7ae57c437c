/*
 * Supplies the cells of a Gallery of top-ranked quotes from a list of TopRankQuoteLoopResp. Each
 * getView call inflates a new 105 by 64 dp cell and sets its text sizes. It then fills in the
 * code, name, price, change and percentage, and picks the value colours and an arrow from the
 * change. The cell background is chosen by position from a fixed list of 20 image names through an
 * ImageCache, and prices use the PriceFormat company property read once in the constructor.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.AAStockUtilManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class MarketInfoTopGalleryAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * The list passed to the constructor is kept as is and backs getCount and getItem.
	 */
	private List<TopRankQuoteLoopResp> items;
	private Context context;
	
	/**
	 * Use for the item background images of market info top picks stock.
	 */
	private String[] imageNames = {"top20_01", "top20_02", "top20_03","top20_04", "top20_05", "top20_06","top20_07", "top20_08", "top20_09","top20_10", "top20_11", "top20_12","top20_13", "top20_14", "top20_15","top20_16", "top20_17", "top20_18","top20_19", "top20_20"};
	/**
	 * Resolves the names in imageNames to drawables and is built from the application context.
	 */
	private ImageCache imageCache;
	private String priceFormat;
	private int itemHeight;
	private int itemWidth;
	
	public MarketInfoTopGalleryAdapter(Context context, List<TopRankQuoteLoopResp> result){
		this.items = new ArrayList<TopRankQuoteLoopResp>();
		this.context = context;
		this.items = result;
		
		Utils.getScreenPix(this.context);

		// The cell size is converted from dp to pixels once, then applied to every cell through
		// Gallery.LayoutParams.
		itemWidth = Utils.dip2px(Winvest.getInstance(), 105f);
		itemHeight = Utils.dip2px(Winvest.getInstance(), 64f);
		imageCache = new ImageCache(this.context.getApplicationContext());
		priceFormat = (String)Winvest.getInstance().getCompanyProperty("PriceFormat");
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public TopRankQuoteLoopResp getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		
		// convertView is not reused, so each call builds a fresh cell and nothing from an earlier
		// quote can carry over.
		LayoutInflater vi = LayoutInflater.from(context); 
        view = vi.inflate(R.layout.market_top20_gallery_item, null);
        
        final Gallery.LayoutParams layout = new Gallery.LayoutParams(itemWidth, itemHeight);
        
		view.setLayoutParams(layout);

		final ttlTextView labelCode = (ttlTextView) view.findViewById(R.id.label_stock_code);
		final ttlTextView labelName = (ttlTextView) view.findViewById(R.id.label_stock_name);
		final ttlTextView labelPrice1 = (ttlTextView) view.findViewById(R.id.label_price1);
		final ttlTextView labelPrice2 = (ttlTextView) view.findViewById(R.id.label_price2);
		final ttlTextView labelPricePercent = (ttlTextView) view.findViewById(R.id.label_price_percent);
		
		ttlImageView img= (ttlImageView) view.findViewById(R.id.img);
		
		// The code and the two prices use 12 dp text, and the name, quantity and percentage use 10
		// dp. Both are set as pixel sizes because dip2px has already applied the density
		// conversion.
		int nameTxtSize=Utils.dip2px(Winvest.getInstance(), 12f);
		int otherTxtSize=Utils.dip2px(Winvest.getInstance(), 10f);
		
		labelCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTxtSize);
		labelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, otherTxtSize);
		labelPrice1.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTxtSize);
		
		img.getLayoutParams().width = Utils.dip2px(Winvest.getInstance(), 12f);
		img.getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 12f);
		
		labelPrice2.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTxtSize);
		final ttlTextView labelVal = (ttlTextView) view.findViewById(R.id.label_qty);
		labelVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, otherTxtSize);
		labelPricePercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, otherTxtSize);
		
		try {
			TopRankQuoteLoopResp topItem = this.getItem(position);
			
			labelCode.setTextColorRscID("sys_font_color");
			labelName.setTextColorRscID("sys_font_color");
			labelCode.onThemeChanged();
			labelName.onThemeChanged();
			
			view.setBackgroundDrawable(null);
			
		    if (topItem != null) { 
		    	// A null item, or one with an empty ID, shows only the label looked up with key
		    	// "105" in the code field and gets no background image.
		    	if (Utils.isNullOrEmpty(topItem.getID())) {
		    		view.setBackgroundDrawable(null);

		    		labelCode.setText(LanguageManager.getInstance().getLabel("105"));
		    	}
		    	else {
			    	labelCode.setText(topItem.getID());
			    	labelName.setText(topItem.getDesp());
			    	
		    		labelPrice1.setText(FormatManager.PriceQtyFormatter.formatPrice(topItem.getPrice(),priceFormat));
			    	labelPricePercent.setText(AAStockUtilManager.removePositiveSignFrom(topItem.getPctChange()));
		    		
		    		if (topItem.getChange() != null) { 
		    			// The positive sign is stripped from the change before formatting. The
		    			// change value also selects one colour for all three value labels and
		    			// chooses the arrow image.
		    			labelPrice2.setText(FormatManager.PriceQtyFormatter.formatPrice(
		    					AAStockUtilManager.removePositiveSignFrom(topItem.getChange()),priceFormat));
		    			int col = AAStockUtilManager.getUpDownColorByAAStockChangeValue(topItem.getChange());
		    			img.setImageResource(AAStockUtilManager.getUpDownArrowByAAStockChangeValue(topItem.getChange()));
		    			labelPrice1.setTextColor(col);
		    			labelPrice2.setTextColor(col);
		    			labelPricePercent.setTextColor(col);
		    		}
		    		else {
		    			// Without a change, the values fall back to the theme font colour, each
		    			// refreshed through onThemeChanged, and no arrow is set.
		    			labelPrice1.setTextColorRscID("sys_font_color");
		    			labelPrice2.setTextColorRscID("sys_font_color");
		    			labelPricePercent.setTextColorRscID("sys_font_color");
		    			
		    			labelPrice1.onThemeChanged();
		    			labelPrice2.onThemeChanged();
		    			labelPricePercent.onThemeChanged();
		    		}
		    		
		    		// The position indexes the 20 names directly, so position 0 uses top20_01 and
		    		// position 19 uses top20_20.
		    		String topFileName=imageNames[position];
		    		view.setBackgroundDrawable(imageCache.getDrawable(topFileName));
                }
		    }
		    else{
		    	view.setBackgroundDrawable(null);
		    	labelCode.setText(LanguageManager.getInstance().getLabel("105"));
		    }
		    
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}

	@Override
	public void onClick(View v) {
	}

}
