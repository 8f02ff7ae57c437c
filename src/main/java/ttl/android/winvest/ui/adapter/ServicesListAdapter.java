/*
 * Lists available service functions, each with an icon, a name and an add button, and installs a
 * function into the home menu when its button is tapped. Unlike the section adapters, it reads a
 * list supplied by the caller directly through getCount and getItem. getAmazingView binds each row
 * and registers this adapter on the add button. onClick copies the tagged DragMenuItem into a
 * MenuInfo, records it, adds the shortcut, then launches activity code "100025" and finishes the
 * ServicesActivity.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.image.helper.UrlImageViewHelper;

import java.util.List;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.MenuInfo;
import ttl.android.winvest.ui.service.ServicesActivity;

/**
 * 
 * Services list adapter
 *
 */
public class ServicesListAdapter extends BaseOrderSectionListViewAdapter<DragMenuItem> implements View.OnClickListener {
	/**
	 * Holds the caller's list by reference, so the caller's later changes to it show up on the
	 * next refresh.
	 */
	private List<DragMenuItem> items = null;
	private Winvest winvest=Winvest.getInstance();
	private ImageCache imageCache;
	/**
	 * Constructor
	 * @param context
	 */
	public ServicesListAdapter(Context context,List<DragMenuItem> items) {
		super(context);
		this.items = items;
		// The application context keeps the cache independent of this screen.
		this.imageCache=new ImageCache(context.getApplicationContext());
	}
	
	/**
	 * Getter for items
	 * @return
	 */
	public List<DragMenuItem> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public DragMenuItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is simply the position in the list.
		return position;
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		View view=null;
		if(convertView==null){
			view=LayoutInflater.from(this.context).inflate(R.layout.service_list_item, null);
		}else{
			view=convertView;
		}
		ttlLinearLayout root=(ttlLinearLayout) view.findViewById(R.id.rootLinearLayout);
		root.setBackgroundDrawable((imageCache.getDrawable("market_info_favorite_bkg")));
		
		ttlImageView functionLogo= (ttlImageView) view.findViewById(R.id.function_img); 
		// Clears any icon left on a recycled view before the new one is set.
		functionLogo.setBackgroundDrawable(null);
		
		ttlTextView functionName = (ttlTextView) view.findViewById(R.id.label_function_name);
		ttlButton addTxt=(ttlButton) view.findViewById(R.id.btnAdd);
		
		DragMenuItem item=items.get(position);
		if(item!=null){
			String activityCode=item.getActivityCode();
			// A function already present is shown with a disabled add button, so it cannot be
			// added twice from this list.
			if(winvest.isFunctionExists(activityCode)){
				addTxt.setEnabled(false);
				addTxt.setBackgroundResource(R.drawable.btn_plus_h);
			}else{
				addTxt.setEnabled(true);
			}
			addTxt.setTag(item);
			addTxt.setOnClickListener(this);
			
			// A non-native function takes its name as plain text and its icon from a URL; a native
			// one takes a theme resource and a language label.
			if(!item.isNative()){
				functionName.setText(item.getFunctionText());
				try{
					// A failed image load is printed and ignored, so the row still renders with
					// its name.
					UrlImageViewHelper.setUrlDrawable(functionLogo, item.getFunctionImageName(), R.drawable.loading);
				} catch(Exception e){
					e.printStackTrace();
				}
			}else{
	            //update data
				functionLogo.setBackgroundRscID(item.getFunctionImageName());
				functionLogo.onThemeChanged();
				
				functionName.setLabelID(item.getItemLabelID());
				functionName.changeLanguage();
			}
		}
		
		//set text color and button background
		functionName.setTextColorRscID("sys_value_text_font_color");
		addTxt.setBackgroundRscID("button_add_drawable_selector");
		
		functionName.onThemeChanged();
		addTxt.onThemeChanged();
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAdd:
			DragMenuItem dragMenuItem=(DragMenuItem)v.getTag();
			if(dragMenuItem!=null){
				MenuInfo menuInfo=new MenuInfo();
				menuInfo.setActivityCode(dragMenuItem.getActivityCode());
				menuInfo.setFunctionArgument(dragMenuItem.getFunctionArgument());
				menuInfo.setFunctionImageName(dragMenuItem.getFunctionImageName());
				menuInfo.setIsDelete(dragMenuItem.getIsDelete());
				menuInfo.setFunctionText(dragMenuItem.getFunctionText());
				menuInfo.setLoginRequire(dragMenuItem.getLoginRequire());
				// The MenuInfo is recorded as an installed function before the shortcut is added
				// to the home menu.
				RuntimeData.getInstance().addInstallFunction(menuInfo);
				//Update home gridview menu
				winvest.addShortcutMenu(dragMenuItem, true);				
				// Outside a ServicesActivity, the function is still installed but the screen is
				// not relaunched or closed.
				if (this.context instanceof ServicesActivity) {
					//update services list menu
					Winvest.getInstance().launchActivity(this.context, "100025", new ActivityLaunchArgument());
					((ServicesActivity)this.context).finish();
				}
			}
			break;
		default:
			break;
		}
	}

}
