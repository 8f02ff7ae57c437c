/*
 * Adds drag and drop reordering to a pull-to-refresh section list, whose rows live in the inner
 * AmazingListView returned by getRefreshableView. setDragger must run before a drag: it stores the
 * DragController and registers this view as its section listener. OnDragStarting saves and hides
 * the dragged row's header, takes the start position from the caller's id and starts the drag.
 * updateApp maps each drag point to a row and lets the adapter move the item only inside the
 * starting section. setSectionHeaderState hides the row content and afterDrag shows it again, both
 * reapplying the saved header visibility.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import ttl.android.utility.Logr;
import ttl.android.view.AmazingListView;
import ttl.android.view.drag.DragController;
import ttl.android.view.drag.DragLayer;
import ttl.android.view.drag.DragSource;
import ttl.android.view.drag.DropTarget;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.ui.adapter.BaseAmazingSectionListViewAdapter;
import ttl.android.winvest.ui.adapter.DragMenusAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseOrderSectionListItem;

public class ttlDragSectionRefreshListView extends ttlSectionRefreshListView implements DragSource, DragLayer.DragSectionListViewListener{
	private DragController dragController;
	private Rect hitRect = new Rect();
	/**
	 * Position of the row where the drag began; updateApp accepts only targets in the same section
	 * as this one.
	 */
	private int dragPosition = 0;
	
	private int headerVisibility = View.GONE;
	
	public ttlDragSectionRefreshListView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public ttlDragSectionRefreshListView(Context context){
		super(context);
	}
	
	@Override
    public void onDropCompleted(View target, boolean success) {
    }
	
	public void setAdapter(DragMenusAdapter adapter)
	{
		// Calling through super reaches the inherited setAdapter rather than this overload, which
		// would otherwise call itself.
		super.setAdapter(adapter);
	}

    /** Set the dragger object to enable drag and drop */
    public void setDragger(DragController dragger) {
        this.dragController = dragger;
        if (dragController != null)
        	dragController.setDragSectionListViewListener(this);
    }
    
	public void updateApp(int width, int height, int topX, int topY, Object dragObj, int x, int y){
    	try{

        	// Row bounds below come from the inner list's children, while the item count comes
        	// from this view's adapter.
        	AmazingListView lv = this.getRefreshableView();

    		Logr.d("********before updateApp**************", "x:"+x+",Y:"+y);
        	int position = getPositionAt(x, y);
        	Logr.d("********updateApp**************", "position:"+position);

        	// Points above the first visible row clamp to 0; points below the last row, or right
        	// of it on its line, clamp to the last adapter position. An empty inner list makes
        	// getChildAt return null and the exception is caught, so nothing moves.
        	if (y<lv.getChildAt(0).getTop()){
        		position = 0;
        	}else if(y>lv.getChildAt(lv.getChildCount()-1).getBottom()){
        		position = getAdapter().getCount()-1;
        	}else if(y > lv.getChildAt(lv.getChildCount()-1).getTop() && x>lv.getChildAt(lv.getChildCount()-1).getRight()){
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
     * Returns the adapter position (less one) of the visible child that contains the coordinates given.
     * 
     * @param x X-coordinate of the point
     * @param y Y-coordinate of the point
     * @return The position of the child that contains (x, y) or INVALID_POSITION
     *         if no view matches
     */
    private int getPositionAt(int x, int y) {
        final Rect frame = hitRect;
        final int count = this.getRefreshableView().getChildCount();

        // Only VISIBLE children are hit-tested, so hidden rows never become targets; later
        // children win where rectangles overlap.
        for (int i = count - 1; i >= 0; i--) {
            final View child = this.getRefreshableView().getChildAt(i);
            if (child.getVisibility() == View.VISIBLE){ 
        	child.getHitRect(frame);
        	if (frame.contains(x, y)) {
                	// One less than the adapter position of the hit child: first visible position
                	// 3 and child index 4 give 6.
                	return this.getRefreshableView().getFirstVisiblePosition() + i - 1;
            	}
            }
        }

	this.getRefreshableView();
        return AdapterView.INVALID_POSITION;
    	
    }

    /** Start dragging the list item shown by the given view */
    public void OnDragStarting(final View dragView, int id) {

        if (!dragView.isInTouchMode()) {
            return;
        }
        
    	try{
    		

    		BaseAmazingSectionListViewAdapter adapter = (BaseAmazingSectionListViewAdapter) this.getAdapter();
    		if (adapter != null){
    			View headerView = dragView.findViewById(adapter.getSectionHeaderLayoutID());

    			// remember the header state so it can be restored after the drop
    			if (headerView != null){
    				headerVisibility = headerView.getVisibility();
    				// Hidden before startDrag, so the drag begins from the row without its header.
    				headerView.setVisibility(View.GONE);
    			}
    		}
    		
    		int[] coordinates = new int[2];
    		dragView.getLocationInWindow(coordinates);
    		
        	Logr.d("********before OnDragStarting**************", "x:"+coordinates[0]+",Y:"+coordinates[1]);

    		coordinates[0] = coordinates[0];
    		coordinates[1] = coordinates[1]-dragView.getHeight();
        	Logr.d("********after OnDragStarting**************", "x:"+coordinates[0]+",Y:"+coordinates[1]);
        	

        	// The id is taken as one above the position, so id 7 selects position 6; no hit test
        	// is done here.
        	int position = id-1;
        	Logr.d("********OnDragStarting**************", "position:"+position);
    		
        	dragPosition = position;
        	
        	// Looked up on the inner list, not on this wrapper.
        	Object obj = this.getRefreshableView().getItemAtPosition(position);
        	if (obj instanceof ttlBaseOrderSectionListItem){
        		ttlBaseOrderSectionListItem item = (ttlBaseOrderSectionListItem)obj;
        		// Needs the controller from setDragger; a null controller throws, the catch below
        		// swallows it and no drag starts.
        		dragController.startDrag(dragView, this, item, 2);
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
			
			// INVISIBLE keeps the content's space, so the row keeps its height while only the
			// header state shows; afterDrag makes the content VISIBLE again.
			if (contentView != null)
				contentView.setVisibility(View.INVISIBLE);
			
			if (headerView != null)
				headerView.setVisibility(headerVisibility);
		}
	}
}
