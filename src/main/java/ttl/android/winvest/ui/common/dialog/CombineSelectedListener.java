package ttl.android.winvest.ui.common.dialog;

import ttl.android.winvest.ui.adapter.CombineListItem;

/**
 * Callback from the sort and filter tag layouts to the dialog that holds them.
 */
public interface CombineSelectedListener {
	
	/**
	 * This interface needs a position argument, to judge whether the top menu
	 * or the bottom menu is selected.
	 * 
	 * @param item
	 * @param position
	 *        	CombineDialog.COMBINETOP or CombineDialog.COMBINEBOTTOM
	 */
	public void onSelectedEvent(CombineListItem item,int position);

}
