/*
 * Base for wheel pickers that hold a typed list of values, plus a shared text formatter. The list
 * is not created here; subclasses assign it in their constructors before any other call.
 * getItemText returns null, so subclasses write each row's text themselves in getItem.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;

import java.text.DecimalFormat;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.wheel.widget.adapters.AbstractWheelTextAdapter;

public class EnterOrderWheelAdapter<T> extends
		AbstractWheelTextAdapter {
	
	
	protected List<T> items;
	private String itemContentFormat ="";
	
	public EnterOrderWheelAdapter(Context context,int itemResource) {
		super(context, itemResource);
	}
	
	public void addItem(T item) {
		synchronized(items) {
			items.add(item);
		}
	}
	
	public List<T> getItems() {
		return items;
	}
	
	@Override
	public int getItemsCount() {
		return items.size();
	}
	
	public int getPosition(T item) {
		return items.indexOf(item);
	}
	
	public T getItemContent(int index) {
		return items.get(index);
	}
	
	@Override
	public CharSequence getItemText(int index) {
		return null;
	}
	
	/**
	 * Each observer registered with the wheel adapter is told the data changed.
	 */
	public void notifyDataChanged() {
		if(observers!=null) {			
			for(DataSetObserver ds : observers) {
				ds.onChanged();
			}
		}
	}
	
	public void setItemContentFormat(String format) {
		itemContentFormat = format;
	}
	
	/**
	 * Null or empty values yield "". When a pattern is set, DecimalFormat applies it, so "0.00"
	 * turns 12.5 into "12.50"; otherwise toString is used. A formatting failure also yields "".
	 */
	protected final String formatItem(Object t) {
		try {
			if(Utils.isNullOrEmpty(t)) {
				return "";
			}else {
				if(itemContentFormat.length()>0) {
					DecimalFormat df = new DecimalFormat(itemContentFormat);
					return df.format(t);
				}else {
					return t.toString();
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
