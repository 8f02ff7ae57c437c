/*
 * Container that shows market indices either as a horizontal marquee or as a vertical
 * ttlScrollTextView beside a company name label. setScrollHorizontally clears the children and
 * inflates the layout for the chosen mode, and updateIndex sends data to that mode's view. In
 * vertical mode the data is first turned into entries by the scroll view's updateIndex and then
 * passed to its setScrollText. The constructors start in horizontal mode.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.model.PubScrollTextInfo;

public class ttlVertHoriMarqueeView extends ttlLinearLayout {

	private Context context;
	private boolean scrollHorizontally = true;
	private ttlMarqueeView marqueeView;
	private ttlScrollTextView scrollTextView;
	private ttlTextView companyNameLabel;
	/**
	 * Read after the constructor's first setScrollHorizontally(true), which is harmless because
	 * only the vertical branch uses it.
	 */
	private int fontColor = -1;

	public ttlVertHoriMarqueeView(Context context) {
		super(context);
		this.context = context;
		this.setScrollHorizontally(true);
		fontColor = SkinEngineManager.getInstance().getColorByRscId("sys_font_color");
	}

	public ttlVertHoriMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setScrollHorizontally(true);
		fontColor = SkinEngineManager.getInstance().getColorByRscId("sys_font_color");
	}

	public void setScrollHorizontally(boolean scrollHorizontally) {
		this.scrollHorizontally = scrollHorizontally;
		// Removing all views first ensures that only the newly inflated layout is shown.
		removeAllViews();
		View view = null;

		if (this.scrollHorizontally) {
			view = LayoutInflater.from(this.context).inflate(R.layout.horizontal_marquee_layout, this);
			marqueeView = (ttlMarqueeView)view.findViewById(R.id.flipperMarguee);
			marqueeView.requestFocus();
		} else {
			view = LayoutInflater.from(this.context).inflate(R.layout.vertical_marquee_layout, this);

			scrollTextView = (ttlScrollTextView)view.findViewById(R.id.scroll);

			companyNameLabel = (ttlTextView)view.findViewById(R.id.label_company_name);
			String labeid = (String)Winvest.getInstance().getCompanyProperty("CompanyNameLabelID");
			String label = LanguageManager.getInstance().getLabel(labeid);
			// The label gets the width of its text plus 10 dp, measured before setLabelID and
			// changeLanguage replace the text.
			int size = (int)companyNameLabel.getPaint().measureText(label) + Utils.dip2px(context, 10.0f);
			companyNameLabel.getLayoutParams().width = size;
			companyNameLabel.setLabelID(labeid);
			companyNameLabel.setTextColor(fontColor);
			companyNameLabel.changeLanguage();
			scrollTextView.requestFocus();
		}
	}

	/**
	 * Only the label ID changes here; nothing happens until vertical mode has created the label.
	 */
	public void setLabelCompanyName(String name) {
		if (companyNameLabel != null){
			companyNameLabel.setLabelID(name);
		}
	}

	public void updateIndex(List<MarketIndexLoopResp> marketIndexList) {
		// Uses the view of the mode set last; the matching layout has to be inflated already.
		if (scrollHorizontally) {
			marqueeView.updateIndex(marketIndexList);
		} else {
			List<PubScrollTextInfo> list = scrollTextView.updateIndex(marketIndexList);

			scrollTextView.setScrollText(list);

		}

	}

	public void setAlignLeft(boolean alignLeft) {
		if (scrollTextView != null)
			scrollTextView.setAlignLeft(alignLeft);
	}
}
