/*
 * Backs a draggable grid of menu tiles with the caller's DragMenuItem list, which is held directly
 * rather than copied. insert, addItem, remove and sortItemSequence change that list and then
 * redraw the grid. getView builds each tile: native items take their icon and label from resource
 * names, while the others fetch their icon from the image name through UrlImageViewHelper. Fetched
 * icons are scaled to the size recorded from the most recently bound native icon. A long press
 * hands the tile to its parent ttlDragGridView to start dragging.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.image.helper.UrlImageViewCallback;
import com.image.helper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import ttl.android.utility.ImageUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.custom_control.ttlDragGridView;
import ttl.android.winvest.pub.R;

/**
 * Drag and drop container.
 */
public class DragMenusAdapter extends BaseAdapter implements View.OnLongClickListener {

	/** Application context. */
	private Context context = null;
	
	/**
	 * This is the same list object passed to the constructor and returned by getItems, so changes
	 * made by the caller show up here after the next redraw.
	 */
	private ArrayList<DragMenuItem> items = null;

	public static final int SORT_ASC = 1;
	
	public static final int SORT_DESC = 2;
	
	
	/**
	 * These start at 120x120 and are overwritten with each bound native icon's intrinsic size, so
	 * the size used to scale remote icons depends on which tiles were bound before them.
	 */
	private int imageWidth = 120;
	private int imageHeight = 120;
	
	/**
	 * Constructor. 
	 */
	public DragMenusAdapter(Context context, ArrayList<DragMenuItem> list) {
		this.context = context;
		items = list;
	}
	
	public ArrayList<DragMenuItem> getItems() {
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
		return position;
	}
	
	/**
	 * Insert an item to the container.
	 * 
	 * @param item: the item to be inserted.
	 * @param position: the position of inserting.
	 */
	public void insert(DragMenuItem item, int position) {
		// ArrayList rejects a position outside 0..size with IndexOutOfBoundsException.
		items.add(position, item);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Add an item to the container. 
	 * 
	 * @param menuItem the item being added.
	 */
	public void addItem(DragMenuItem menuItem) {
		items.add(menuItem);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Remove an item from the container.
	 * 
	 * @param item the item being removed.
	 */
	public void remove(DragMenuItem item) {
		// DragMenuItem defines no equals here, so only the first element that is this same object
		// is removed.
		items.remove(item);
		this.notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A fresh view is inflated on every call and convertView is ignored, so no state carries
		// over between tiles; for example, the unread badge starts from the layout's own
		// visibility.
		convertView = inflater.inflate(R.layout.menu_item, null);
		
		ttlImageView customImageView = (ttlImageView)convertView.findViewById(R.id.item_image);
		ttlTextView customTextView = (ttlTextView)convertView.findViewById(R.id.item_text);
		ttlTextView lblUnread = (ttlTextView)convertView.findViewById(R.id.label_unread);
		try {
			DragMenuItem dragItem = items.get(position);
			if (dragItem != null) {
				if (!dragItem.isNative()) {
					customTextView.setText(dragItem.getFunctionText());
					try {
						// For non-native items the image name is passed as the URL, the loading
						// drawable shows while the fetch runs, and ImageLoadCallback rescales the
						// result.
						UrlImageViewHelper.setUrlDrawable(customImageView, dragItem.getFunctionImageName(), R.drawable.loading, new ImageLoadCallback());
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					customImageView.setDrawableRscID(dragItem.getFunctionImageName());
					customImageView.onThemeChanged();
					
					if (!Utils.isNullOrEmpty(dragItem.getFunctionText())) {
						customTextView.setText(dragItem.getFunctionText());	
					}
					        
					customTextView.setLabelID(dragItem.getItemLabelID());
					customTextView.changeLanguage();
					
					// The icon size is recorded for later remote icons only when a drawable
					// actually resolved.
					if (customImageView.getDrawable() != null) {
						imageWidth = customImageView.getDrawable().getIntrinsicWidth();
						imageHeight = customImageView.getDrawable().getIntrinsicHeight();
					}
				}
				
				
				
				customTextView.setTextColorRscID("sys_font_color");
				customTextView.onThemeChanged();
				
				String activityCode = dragItem.getActivityCode();
				
				// The tile with this activity code shows the current day of the month from the
				// system clock.
				if ("000005".equalsIgnoreCase(activityCode)) {
					ttlTextView lblEventDate = (ttlTextView)convertView.findViewById(R.id.label_event_date);
					Date sysDate = new Date();
					lblEventDate.setText(String.valueOf(sysDate.getDate()));
				}
		        
				// The badge is shown only when a user is logged in and the count for this activity
				// code is above zero.
				if (WinvestLoginManager.getInstance().isLogin()) {
					int unReadCount = Winvest.getInstance().getFunctionUnreadCount(activityCode);
					if (unReadCount > 0) {
						lblUnread.setText(String.valueOf(unReadCount));
						lblUnread.setVisibility(View.VISIBLE);
					}
				}
				
			
				// Storing the item on the tile lets code that only holds the view get the menu
				// item back.
				convertView.setTag(dragItem);

				convertView.setOnClickListener(dragItem.getOnClickListener());
			}
			// The long press is wired even when the item is null, so every tile can be dragged.
			convertView.setOnLongClickListener(this);
		} catch (Exception e) {
		    e.printStackTrace();
		}	
		
		return convertView;
	}
	
	/*
	 * Holding down any view starts dragging it within the grid.
	 */
	@Override
	public boolean onLongClick(View v) {
		// The tile's direct parent is cast to ttlDragGridView; returning true consumes the long
		// press.
		ttlDragGridView dragGridView = (ttlDragGridView)v.getParent();
		if (dragGridView != null) {
			dragGridView.OnDragStarting(v);
		}
		return true;
	} 

	final class ImageLoadCallback implements UrlImageViewCallback {

		public final void onLoaded(ImageView view, Drawable drawable, String url, boolean loadedFromCache) {
			if (drawable != null) {
				Logr.e("*******************load image size1:" + drawable.getIntrinsicHeight() + "," + drawable.getIntrinsicWidth());
				view.setImageDrawable(null);
				// The fetched icon is resized to the recorded native icon size, so remote and
				// native tiles render at matching sizes.
				Bitmap resultImg = ImageUtil.zoomDrawable(drawable, imageWidth, imageHeight);
				view.setImageBitmap(resultImg);
				Logr.e("*******************load image size2:" + resultImg.getWidth() + "," + resultImg.getHeight());
			}
			
			
		}
	}
	
	
	
	
	/**
	 * Sort the items by their sequence.
	 * @param sortType SORT_ASC or SORT_DESC
	 */
	public void sortItemSequence(int sortType) {
		if (items != null) {
			// Collections.sort is stable, so tiles with equal sequences keep their relative order.
			// For example, sequences 3,1,2 become 1,2,3 in ascending order and 3,2,1 with
			// SORT_DESC.
			Collections.sort(items, new ItemSequenceComparator(sortType));
		}
		this.notifyDataSetChanged();
	}
	
	final class ItemSequenceComparator implements Comparator {

		private int sortOrder = SORT_ASC;
		
		public ItemSequenceComparator(int sortType) {
			this.sortOrder = sortType;
		}

		/**
		 * Any sort type other than SORT_DESC sorts ascending; descending just swaps the operands
		 * of DragMenuItem.compareTo.
		 */
		public final int compare(Object a, Object b) {
			DragMenuItem item1 = (DragMenuItem) a;
			DragMenuItem item2 = (DragMenuItem) b;

			if (SORT_DESC == sortOrder) {
				return item2.compareTo(item1);  
			} else {
				return item1.compareTo(item2);  
			}
		}
	}

}
