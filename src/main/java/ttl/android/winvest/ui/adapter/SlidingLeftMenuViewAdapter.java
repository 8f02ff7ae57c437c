/*
 * Builds the rows of a sliding left menu from a list of DragMenuItem entries, one row per
 * position, each with an icon and a label. getView never reuses convertView: each call inflates a
 * fresh row and stores the item on it as its tag. It also highlights the row whose target activity
 * is the class of the hosting context. The item with activity code "000005" gets an icon composed
 * at draw time instead of a plain resource image.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Date;

import ttl.android.utility.ImageUtil;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class SlidingLeftMenuViewAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList<DragMenuItem> items = null;
	
	public SlidingLeftMenuViewAdapter (Context context, ArrayList<DragMenuItem>  items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, not the DragMenuItem; the item is reachable through the row's
	 * view tag set in getView.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.sliding_left_menu_item, null);
		ImageView iv = (ttlImageView) view.findViewById(R.id.item_image);
		ttlTextView  tv = (ttlTextView) view.findViewById(R.id.item_text);
		
		try {
			DragMenuItem dragMenuItem = items.get(position);
			if (dragMenuItem != null) {
				// the calendar item draws today's day of month over its icon
				if ("000005".equals(dragMenuItem.getActivityCode())) {
					Bitmap bm = ImageUtil.drawableToBitmap(context.getResources().getDrawable(dragMenuItem.getFunctionImageRscId()));	
					// Copies the icon onto a mutable ARGB bitmap of the same size so the digits
					// can be drawn without altering the shared drawable.
					Bitmap bmp = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bmp);
					Paint paint = new Paint();

					paint.setColor(Color.BLACK);
					paint.setStrokeWidth(4);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
					canvas.drawBitmap(bm, 0, 0, paint);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setTextSize(33);
					
					@SuppressWarnings("deprecation")
					int dayOfMonth = new Date().getDate();
				    
					// Centres the number horizontally and puts its baseline 10px below the
					// vertical centre; for an 80x80 icon that is x=40, y=50.
					canvas.drawText(String.valueOf(dayOfMonth), bm.getWidth()/2, (bm.getHeight() + 20)/2, paint);
					iv.setImageBitmap(bmp);
				} else {
					iv.setImageResource(dragMenuItem.getFunctionImageRscId());
				}
				view.setTag(dragMenuItem);
				
				if (!Utils.isNullOrEmpty(dragMenuItem.getFunctionText())) {	
					tv.setText(dragMenuItem.getFunctionText());
				}
				
				// Marks the row for the screen currently showing, compared by exact class rather
				// than subtype.
				if (context.getClass().equals(dragMenuItem.getTargetActivity())) {
					view.setBackgroundColor(context.getResources().getColor(R.color.leftmenu_select_color));
				}
				tv.setLabelID(dragMenuItem.getItemLabelID());
				tv.changeLanguage();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return view;
	}

}
