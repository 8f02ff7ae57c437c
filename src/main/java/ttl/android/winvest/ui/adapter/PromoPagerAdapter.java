/*
 * Shows promotion banners in a ViewPager. The constructor copies each response's image URL and
 * link page into a PromotionInfo and inflates one page per promotion, so the views and promotions
 * lists share indices. instantiateItem attaches the prebuilt page, tags it with its PromotionInfo
 * and starts loading its image behind a loading placeholder; destroyItem detaches the same page. A
 * tap opens a custom-scheme banner link built from the link page, falling back to a store search
 * when starting it fails.
 */
package ttl.android.winvest.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.image.helper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.admin.PromotionItemResp;
import ttl.android.winvest.pub.R;

public class PromoPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private Context context;
	private List<View> views;
	private List<PromotionInfo> promotions;
	
	public PromoPagerAdapter(Context context,List<PromotionItemResp> promotions){
		views = new ArrayList<View>();
		
		this.context = context;
		this.promotions = new ArrayList<PromotionInfo>();
		
		// Text is not copied, so every page's text view ends up empty.
		for(PromotionItemResp item:promotions){
			PromotionInfo info = new PromotionInfo();
			info.setImageUrl(item.getImageUrl());
			info.setLinkPage(item.getLinkPage());
			this.promotions.add(info);
		}
		populateViews();
	}
	
	private void populateViews(){
		for(PromotionInfo info:promotions){
			View view = LayoutInflater.from(context).inflate(R.layout.promotion_view_layout, null);
			
			ImageView img = (ImageView)view.findViewById(R.id.promotion_image);
			
			ttlTextView txt = (ttlTextView)view.findViewById(R.id.promotion_text);
			
			
			txt.setText(Utils.isNullOrEmpty(info.getText())?"":info.getText());
			
			views.add(view);
			
		
		}
	}
	

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are never rebuilt, so a page removed here is reattached when the pager
		// instantiates that position again.
		container.removeView(views.get(position));

	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		
		if(views.size() < position){
			return null;
		}
		View view = views.get(position);
		
		try{
			
			PromotionInfo info = promotions.get(position);
			// onClick reads the promotion back from this tag.
			view.setTag(info);
			ImageView img = (ImageView)view.findViewById(R.id.promotion_image);
			// The image is requested again each time the page is instantiated.
			UrlImageViewHelper.setUrlDrawable(img, info.getImageUrl(), R.drawable.loading);
		
		
			((ViewPager)container).addView(view);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Set outside the try, so the page still gets the listener when attaching fails.
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable p, ClassLoader c) {

	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, and restoreState ignores its input.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		
		if(tag instanceof PromotionInfo){
			PromotionInfo promo = (PromotionInfo)tag;
			try{
			String url = "ExampleCorpApp://banners?id="+promo.getLinkPage();
			Logr.e("*******PromoPagerAdapter**********:"+url);
	        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        // Starting an activity from a context that is not an Activity requires a new task.
	        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        
	        // Any exception here, including ActivityNotFoundException when no app handles the
	        // scheme, switches to the store search.
	        context.startActivity(browserIntent);
			}catch(Exception e){
				// fall back to the store page of the app
				Uri marketUri = Uri.parse("market://search?q=pname:com.example.mobile");
		        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        try{
		        	context.startActivity(marketIntent);
		        }catch(ActivityNotFoundException ex){
		        	ex.printStackTrace();
		        }
			}
		}
	}

}
