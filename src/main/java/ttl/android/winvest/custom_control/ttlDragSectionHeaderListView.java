/*
 * Lets the user reorder rows of a sectioned list by drag and drop, moving an item only among rows
 * of the section it came from. setDragger must run first: it stores the DragController and
 * registers this view as its section listener, and OnDragStarting uses that controller without a
 * null check. OnDragStarting maps the pressed row to a position, keeps it in dragPosition and
 * saves the row header's visibility. Each updateApp call maps the drag point to a target position
 * and asks the adapter to move the item there. setSectionHeaderState hides a row's content, and
 * afterDrag shows it again, both reapplying the saved header state.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import ttl.android.utility.Logr;
import ttl.android.view.drag.DragController;
import ttl.android.view.drag.DragLayer;
import ttl.android.view.drag.DragSource;
import ttl.android.view.drag.DropTarget;
import ttl.android.view.ttlSectionHeaderListView;
import ttl.android.winvest.ui.adapter.BaseAmazingSectionListViewAdapter;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseOrderSectionListItem;

public class ttlDragSectionHeaderListView extends ttlSectionHeaderListView implements DragSource, DragLayer.DragSectionListViewListener {

	private DragController dragController;
	/**
	 * Reused by getPositionAt for every child's hit rectangle, so a lookup allocates no Rect.
	 */
	private Rect hitRect = new Rect();

	private int dragPosition = 0;
	private View dragView = null;

	/**
	 * Header visibility of the row being dragged, captured in OnDragStarting and reapplied by
	 * setSectionHeaderState and afterDrag; GONE until a drag starts.
	 */
	private int headerVisibility = View.GONE;
	
	
	public ttlDragSectionHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlDragSectionHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlDragSectionHeaderListView(Context context) {
		super(context);
	}

	@Override
    public void onDropCompleted(View target, boolean success) {
    }
	
	public void setAdapter(DragMenusAdapter adapter)
	{
		// The cast selects the inherited ListAdapter overload; without it the call would resolve
		// to this same method and recurse until the stack overflows.
		setAdapter((ListAdapter) adapter);
	}

    /** Set the dragger object to enable drag and drop */
    public void setDragger(DragController dragger) {
        this.dragController = dragger;
        if (dragController != null)
        	dragController.setDragSectionListViewListener(this);
    }
    
    public void updateApp(int width, int height, int topX, int topY, Object dragObj, int x, int y){
    	try{
        	Logr.i("********before updateApp**************", "x:"+x+",Y:"+y);
        	int position = getPositionAt(x,y);
        	Logr.i("********updateApp**************", "position:"+position);

        	// Points outside the rows are clamped: above the first visible row gives 0, below the
        	// last visible row or right of it on its line gives the last adapter position. With no
        	// children getChildAt returns null and the exception is caught below, so nothing
        	// moves.
        	if (y<getChildAt(0).getTop()){
        		position = 0;
        	}else if(y>getChildAt(getChildCount()-1).getBottom()){
        		position = getAdapter().getCount()-1;
        	}else if(y > getChildAt(getChildCount()-1).getTop() && x>getChildAt(getChildCount()-1).getRight()){
        		position = getAdapter().getCount()-1;
        	}
        	
        	// INVALID_POSITION (-1) from a point between rows fails this check, so no move
        	// happens.
        	if (position>=0 && position<getAdapter().getCount()){
        		BaseAmazingSectionListViewAdapter adapter = (BaseAmazingSectionListViewAdapter) this.getAdapter();
        		if (adapter != null){

        			if (dragObj instanceof ttlBaseOrderSectionListItem){

        				// items are only moved within the section they were dragged from
        				if (adapter.isSameSection(this.dragPosition, position)){
        					adapter.dragDrop((ttlBaseOrderSectionListItem)dragObj, position);
        					// Called after every accepted move, not once at the drop.
        					adapter.updateListSequence();
        				}
        			}


        		}
        	}
    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	
    }
    
    /**
     * Returns the adapter position (less one) of the child that contains the coordinates given.
     * 
     * @param x X-coordinate of the point
     * @param y Y-coordinate of the point
     * @return The position of the child that contains (x, y) or INVALID_POSITION
     *         if no view matches
     */
    private int getPositionAt(int x, int y) {
        final Rect frame = hitRect;
        final int count = getChildCount();

        // Children are scanned from last to first, so where hit rectangles overlap the later child
        // wins.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains(x, y)) {
                // One less than the adapter position of the hit child: first visible position 5
                // and child index 2 give 6.
                return getFirstVisiblePosition() + i - 1;
            }
        }

        return AdapterView.INVALID_POSITION;
    	
    }

    /** Start dragging the list item shown by the given view */
    public void OnDragStarting(final View dragView) {

        // Drags begin only in touch mode; otherwise nothing is recorded or started.
        if (!dragView.isInTouchMode()) {
            return;
        }
        
    	try{

    		int[] coordinates = new int[2];
    		dragView.getLocationInWindow(coordinates);
    		
    		Rect rect = new Rect();
    		getWindowVisibleDisplayFrame(rect);

    		// The top of the visible display frame is taken as the status bar height.
    		int statusBarHeight = rect.top;
    		
    		Logr.i("********statusBarHeight**************", String.valueOf(statusBarHeight));
        	Logr.i("********before OnDragStarting**************", "x:"+coordinates[0]+",Y:"+coordinates[1]);

    		coordinates[0] = coordinates[0];
    		// The point moves up by the status bar height and half the row height before the
    		// lookup: window y 300, status bar 50 and row height 100 give 200.
    		coordinates[1] = coordinates[1]-statusBarHeight-(dragView.getHeight()/2);
        	Logr.i("********after OnDragStarting**************", "x:"+coordinates[0]+",Y:"+coordinates[1]);
        	Logr.i("********view.getHeight()**************", String.valueOf(dragView.getHeight()));

        	int position = getPositionAt(coordinates[0],coordinates[1]);
        	Logr.i("********OnDragStarting**************", "position:"+position);
    		
        	// Stored before the item check, so a lookup that finds no item still overwrites the
        	// previous drag position.
        	dragPosition = position;
        	Object obj = this.getItemAtPosition(position);
        	if (obj instanceof ttlBaseOrderSectionListItem){
        		ttlBaseOrderSectionListItem item = (ttlBaseOrderSectionListItem)obj;
        		final View headerView = dragView.findViewById(((BaseAmazingSectionListViewAdapter)getAdapter()).getSectionHeaderLayoutID());
        		// Saved before the drag so the header can be restored later; a row without a
        		// header view counts as GONE.
        		headerVisibility = (headerView != null) ? headerView.getVisibility() : View.GONE;
        		// Needs the controller from setDragger; without it the exception is caught below
        		// and no drag starts.
        		dragController.startDrag(dragView, this, item, 0);
        	}
    	
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    }

	@Override
    public void onDeleteZone(Object dragInfo) {
    }

	@Override
	public void afterDrag(View dropView, DropTarget target, float x, float y) {
		BaseAmazingSectionListViewAdapter adpter = (BaseAmazingSectionListViewAdapter)getAdapter();
		if (adpter != null){
			
			// Reverses setSectionHeaderState: the saved header state is reapplied and the hidden
			// content is shown again.
			final View headerView = dropView.findViewById(adpter.getSectionHeaderLayoutID());
			final View contentView = dropView.findViewById(adpter.getSectionContentLayoutID());
			
			if (headerView != null)
				headerView.setVisibility(headerVisibility);
			
			if (contentView != null)
				contentView.setVisibility(View.VISIBLE);
			
		}
	}
	
	@Override
	public void setSectionHeaderState(View dropView) {
		BaseAmazingSectionListViewAdapter adpter = (BaseAmazingSectionListViewAdapter)getAdapter();
		if (adpter != null){
			dropView.setVisibility(View.VISIBLE);
			final View headerView = dropView.findViewById(adpter.getSectionHeaderLayoutID());
			final View contentView = dropView.findViewById(adpter.getSectionContentLayoutID());
			
			// INVISIBLE rather than GONE keeps the content's space, so the row keeps its height
			// while only the header shows.
			if (contentView != null)
				contentView.setVisibility(View.INVISIBLE);
			
			if (headerView != null)
				headerView.setVisibility(headerVisibility);
		}
	}
}
