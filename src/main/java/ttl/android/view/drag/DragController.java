package ttl.android.view.drag;

import android.view.View;

/*
 * An interface to specify a drag behavior.
 * */
public interface DragController 
{
    /**
     * Interface fields are implicitly final constants. These values are the only ones the docs
     * list for dragAction.
     */
    public static int DRAG_ACTION_MOVE = 0;
    public static int DRAG_ACTION_COPY = 1;
    public static int DRAG_ACTION_SECTION = 2;
	
    /**
     * Interface to receive notifications when a drag starts or stops
     * 
     */
    interface DragListener 
    {
        /**
         * A drag has begun
         * 
         * @param source An object representing where the drag originated
         * @param info The data associated with the object that is being dragged
         * @param dragAction The drag action: one of {@link DragController#DRAG_ACTION_MOVE},
         *        {@link DragController#DRAG_ACTION_COPY} or {@link DragController#DRAG_ACTION_SECTION}
         */
        void onDragStart(View v, DragSource source, Object info, int dragAction);

        /**
         * The drag has ended
         */
        void onDragEnd();
    }
	
    /**
     * Starts a drag.
     * 
     * @param v The view that is being dragged
     * @param source An object representing where the drag originated
     * @param dragInfo The data associated with the object that is being dragged
     * @param dragAction The drag action: one of {@link #DRAG_ACTION_MOVE},
     *        {@link #DRAG_ACTION_COPY} or {@link #DRAG_ACTION_SECTION}
     */
    void startDrag(View v, DragSource source, Object dragInfo, int dragAction);    
	
    /**
     * Sets the listener for section list view drags.
     * @param listener
     */
    void setDragSectionListViewListener(DragLayer.DragSectionListViewListener listener);

}
