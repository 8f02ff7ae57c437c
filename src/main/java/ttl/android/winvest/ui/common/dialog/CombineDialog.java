/*
 * Top-anchored popup that stacks a sort list above a filter list and forwards whichever entry the
 * user picks to an onCombineDialogListener. The constructors only store the current sort and
 * filter types, the item lists and the size in pixels. The child layouts are built in onCreate, so
 * these values must be set before the dialog is first shown. Each child marks the item matching
 * its current type as selected and calls onSelectedEvent, which records the new type and passes
 * the item on with the other slot null.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineFilterTagType;
import ttl.android.winvest.ui.adapter.CombineListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagType;

public class CombineDialog extends Dialog implements CombineSelectedListener{
	private Context context;
	private onCombineDialogListener listener;
	private View view;
	public static int COMBINETOP = 1;
	public static int COMBINEBOTTOM = 2;
	
	private int width;
	private int height;

	private CombineSortTagLayout sortLayout;
	private CombineFilterTagLayout filterLayout;
	private CombineSortTagType sortType;
	private CombineFilterTagType filterType;
	
	private List<CombineSortTagListItem> sortItems;
	private List<CombineFilterTagListItem> filterItems;
	
	public CombineDialog(Context context) {
		super(context,R.style.MoreSelector);
		this.context = context;
		// 250 by 230 dp converted to pixels with the application context; onCreate applies this
		// size to the root layout.
		width = Utils.dip2px(Winvest.getInstance(), 250);
		height = Utils.dip2px(Winvest.getInstance(), 230);
	}
	
	public CombineDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		width = Utils.dip2px(Winvest.getInstance(), 250);
		height = Utils.dip2px(Winvest.getInstance(), 230);
	}

	public CombineDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		width = Utils.dip2px(Winvest.getInstance(), 250);
		height = Utils.dip2px(Winvest.getInstance(), 230);
	}

	/**
	 * Sort-only form: filterItems stays null, so onCreate hides the separators and the filter list
	 * gets no adapter.
	 */
	public CombineDialog(Context context,CombineSortTagType sortType,List<CombineSortTagListItem> sortItems,
			View view) {
		this(context);
		this.sortType = sortType;
		this.sortItems = sortItems;
		this.view = view;
	}

	public CombineDialog(Context context,CombineSortTagType sortType,CombineFilterTagType filterType) {
		this(context);
		this.sortType = sortType;
		this.filterType = filterType;
	}
	
	public CombineDialog(Context context,CombineSortTagType sortType,CombineFilterTagType filterType,
			View view) {
		this(context,sortType,filterType);
		this.view = view;
	}
	
	/**
	 * Full form with both lists; it is the only constructor that keeps the separators visible,
	 * provided neither list is null.
	 */
	public CombineDialog(Context context,CombineSortTagType sortType,CombineFilterTagType filterType,
			List<CombineFilterTagListItem> filterItems,List<CombineSortTagListItem> sortItems,View view) {
		this(context,sortType,filterType,view);
		this.filterItems = filterItems;
		this.sortItems = sortItems;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.combine_dialog_layout);
		setCanceledOnTouchOutside(true);
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window sits 45 dp below the top of the screen with no dimming behind it, and is
		// sized 250 by 180 dp, while the root layout below is set to 250 by 230 dp.
		params.y = Utils.dip2px(Winvest.getInstance(), 45);
		params.gravity = Gravity.TOP;
		params.dimAmount = 0f;
		params.width = Utils.dip2px(Winvest.getInstance(), 250);
		params.height = Utils.dip2px(Winvest.getInstance(), 180);
		getWindow().setAttributes(params);

		filterLayout = (CombineFilterTagLayout) findViewById(R.id.bottom_layout);
		// Each child receives its type and items before the dialog registers itself as the child's
		// selection listener; a null list leaves that child without an adapter.
		filterLayout.loadingView(filterType,filterItems);
		filterLayout.setOnTypeSelectListener(this);
		
		sortLayout = (CombineSortTagLayout)findViewById(R.id.top_layout);
		sortLayout.loadingView(sortType,sortItems);
		sortLayout.setOnTypeSelectListener(this);
		
		ttlLinearLayout root = (ttlLinearLayout)findViewById(R.id.rootCombineLayout);
		root.getLayoutParams().height = height;
		root.getLayoutParams().width = width;
		// hide the separators when either list is missing
		if(filterItems == null || sortItems == null){
			findViewById(R.id.spilt_sort2).setVisibility(View.GONE);
			findViewById(R.id.spilt_line).setVisibility(View.GONE);
			findViewById(R.id.spilt_filter).setVisibility(View.GONE);
		}
		// Separator heights are fixed in dp (5, 10, a 2 dp line and 10), each converted to pixels,
		// whether or not the separators were hidden above.
		findViewById(R.id.spilt_sort).getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 5);
		findViewById(R.id.spilt_sort2).getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 10);
		findViewById(R.id.spilt_line).getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 2);
		findViewById(R.id.spilt_filter).getLayoutParams().height = Utils.dip2px(Winvest.getInstance(), 10);
	}
	
	@Override
	public void onSelectedEvent(CombineListItem item, int position) {
		CombineSortTagListItem topItem = null;
		CombineFilterTagListItem bottomItem = null;		
		// position tells which child fired: COMBINETOP casts the item to a sort item and
		// COMBINEBOTTOM to a filter item, and the stored type is updated to the latest choice.
		if(position == COMBINETOP){
			topItem = (CombineSortTagListItem)item;
			sortType = topItem.getOperatorType();
		}else if(position == COMBINEBOTTOM){
			bottomItem = (CombineFilterTagListItem)item;
			filterType = bottomItem.getOperatorType();
		} 
		// Only one argument is non-null, e.g. a filter pick calls onSelectListener(null, item).
		// The listener must be set before any selection, since it is called without a check.
		listener.onSelectListener(topItem,bottomItem);
	}
	
	public void setOnCombineDialogListener(onCombineDialogListener listener){
		this.listener = listener;
	}
	
	public interface onCombineDialogListener{
		
		public void onSelectListener(CombineSortTagListItem topItem,CombineFilterTagListItem bottomItem);
	}

}
