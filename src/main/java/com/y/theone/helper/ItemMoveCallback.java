/*
 * Handles long-press drag reordering of a photo grid whose contents live in the static list
 * MyProfileActivity.multiplePhotoArrayList. Before a drag, ItemTouchHelper asks getMovementFlags,
 * which allows only the directions whose neighbouring slot exists in the list and has a non-null
 * image URI. Swiping is never allowed. During a drag the callback passes three kinds of events to
 * an ItemTouchHelperContract: onRowSelected when the drag begins, onRowMoved for each step, and
 * onRowClear when it ends. Apart from that contract reference, the callback keeps no state.
 */
package com.y.theone.helper;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.y.theone.activity.MyProfileActivity;
import com.y.theone.adapter.MultiplePhotoAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * The only state of the callback; it is set once by the constructor and used for every drag
     * event.
     */
    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    /**
     * Returning true lets a long press anywhere on an item start a drag, so the item needs no
     * separate drag handle.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;

    }

    /**
     * Returning false means a swipe never starts, which is why onSwiped can stay empty.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Neighbours are found by offset: left is pos-1, right is pos+1, down is pos+4 and up is
     * pos-4. Edge slots 0, 3, 4 and 7 skip the side that does not exist, so only two rows are
     * handled, 0-3 and 4-7. A position above 7 matches no case and keeps drag 0. Each test
     * compares the index with the list size before calling get, so a list shorter than eight does
     * not throw from these lookups. Example: slot 1 with images at 0 and 5 but none at 2 sets
     * test1 and test3, giving LEFT | DOWN.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder) {
        // The meaning of test1 to test3 changes per case: each holds whether one particular
        // neighbour has an image.
        boolean test1 = false, test2 = false, test3 = false;
        // The adapter position indexes the shared list directly, so the list order must match the
        // adapter order.
        int pos = viewHolder.getAdapterPosition();
        Log.d("checkMovementFlag", "getMovementFlags:flag called ");
        int drag = 0;
        // Swipe stays 0, which matches isItemViewSwipeEnabled returning false.
        int swipe = 0;
        // Photos sit in a 4-column grid; a photo may only be dragged towards neighbours that hold an image
        if(MyProfileActivity.multiplePhotoArrayList.get(pos).getImageUri() != null)
        {
            switch (pos)
            {
                case 0:
                    test1 = 1 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null;
                    test2 = 4 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(4).getImageUri() != null;
                    // Both the right neighbour (slot 1) and the lower neighbour (slot 4) hold
                    // images.
                    if(test1 && test2) {
                        drag = ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT;
                    }else if(test1)
                        drag = ItemTouchHelper.RIGHT;
                    else if (test2)
                        drag = ItemTouchHelper.DOWN;
                    else
                        drag = 0;

                    break;

                case 1:
                    test1 = 0 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(0).getImageUri() != null;
                    test2 = 2 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(2).getImageUri() != null;
                    test3 = 5 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(5).getImageUri() != null;
                    if(test1 && test2 && test3){
                        drag = ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test2){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test3){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.DOWN;
                    }else if(test2 && test3){
                        drag = ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.RIGHT;
                    }else if(test3){
                        drag = ItemTouchHelper.DOWN;
                    }else
                        drag = 0;
                    break;

                // This case mirrors slot 1 shifted by one: left is 1, right is 3 and down is 6.
                case 2:
                    test1 = 1 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null;
                    test2 = 3 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(3).getImageUri() != null;
                    test3 = 6 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(6).getImageUri() != null;
                    if(test1 && test2 && test3){
                        drag = ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test2){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test3){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.DOWN;
                    }else if(test2 && test3){
                        drag = ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.RIGHT;
                    }else if(test3){
                        drag = ItemTouchHelper.DOWN;
                    }else
                        drag = 0;
                    break;

                // Slot 3 is on the right edge of the top row, so only LEFT (slot 2) and DOWN (slot
                // 7) can be granted.
                case 3:
                    test1 = 2 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(2).getImageUri() != null;
                    test2 = 7 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(7).getImageUri() != null;
                    if(test1 && test2){
                        drag = ItemTouchHelper.DOWN | ItemTouchHelper.LEFT;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.DOWN;
                    }else
                        drag = 0;
                    break;

                // Slot 4 is the bottom-left corner, so only UP (slot 0) and RIGHT (slot 5) are
                // possible.
                case 4:

                    test1 = 0 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(0).getImageUri() != null;
                    test2 = 5 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(5).getImageUri() != null;
                    if(test2 && test1){
                        drag = ItemTouchHelper.UP | ItemTouchHelper.RIGHT;
                    }else if(test2){
                        drag = ItemTouchHelper.RIGHT;
                    }else if(test1){
                            drag = ItemTouchHelper.UP;
                    }else
                        drag = 0;
                    break;

                // For slots 5, 6 and 7 the upward neighbour is four places earlier (1, 2 and 3).
                case 5:

                    test1 = 4 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(4).getImageUri() != null;
                    test2 = 6 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(6).getImageUri() != null;
                    test3 = 1 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null;

                    if(test1 && test2 && test3){
                        drag = ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test2){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test3){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.UP;
                    }else if(test2 && test3){
                        drag = ItemTouchHelper.RIGHT | ItemTouchHelper.UP;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.RIGHT;
                    }else if(test3){
                        drag = ItemTouchHelper.UP;
                    }else
                        drag = 0;
                    break;

                case 6:
                    test1 = 5 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(5).getImageUri() != null;
                    test2 = 7 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(7).getImageUri() != null;
                    test3 = 2 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(2).getImageUri() != null;

                    if(test1 && test2 && test3){
                        drag = ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test2){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }else if(test1 && test3){
                        drag = ItemTouchHelper.LEFT | ItemTouchHelper.UP;
                    }else if(test2 && test3){
                        drag = ItemTouchHelper.RIGHT | ItemTouchHelper.UP;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.RIGHT;
                    }else if(test3){
                        drag = ItemTouchHelper.UP;
                    }else
                        drag = 0;
                    break;

                // Slot 7 is the bottom-right corner: left is 6 and up is 3. The single-neighbour
                // branches exclude each other, so their order does not matter.
                case 7:
                    test1 = 6 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(6).getImageUri() != null;
                    test2 = 3 < MyProfileActivity.multiplePhotoArrayList.size() &&
                            MyProfileActivity.multiplePhotoArrayList.get(3).getImageUri() != null;

                    if(test1 && test2){
                        drag = ItemTouchHelper.UP | ItemTouchHelper.LEFT;
                    }else if(test2){
                        drag = ItemTouchHelper.UP;
                    }else if(test1){
                        drag = ItemTouchHelper.LEFT;
                    }else
                        drag = 0;
                    break;

            }
        }else
            drag = 0;
        // makeMovementFlags packs the drag bits for the drag state and the swipe bits for the
        // swipe state. A result of 0, as for an empty slot, means no drag starts on this holder.
        return makeMovementFlags(drag, swipe);
    }


    /**
     * Returning true tells ItemTouchHelper that the item now sits at the target's position, so the
     * drag carries on from there. The positions are read at each call, so every step reports the
     * current positions.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // The callback does not reorder anything itself; the contract implementer must move the
        // data and notify the adapter.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Swiping is disabled, but the method is abstract and must be overridden
    }

    /**
     * When a drag ends, ItemTouchHelper reports ACTION_STATE_IDLE, usually with a null holder.
     * Skipping the idle state, together with the instanceof check, keeps null and other holder
     * types away from onRowSelected.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof MultiplePhotoAdapter.MyViewHolder) {
                MultiplePhotoAdapter.MyViewHolder myViewHolder =
                        (MultiplePhotoAdapter.MyViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }
        }

        // The superclass is still called so that ItemTouchHelper's default handling of the
        // selection change runs after the contract is notified.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * This runs once after the user's interaction with the item ends. The superclass first
     * restores the view's default drawing, and then the contract is told through onRowClear.
     */
    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof MultiplePhotoAdapter.MyViewHolder) {
            MultiplePhotoAdapter.MyViewHolder myViewHolder =
                    (MultiplePhotoAdapter.MyViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }

    /**
     * This contract is implemented by whoever owns the photo data. Its three calls bracket a drag:
     * select first, then any number of moves, then clear.
     */
    public interface ItemTouchHelperContract {



        /**
         * Receives the holder that has just been picked up for dragging.
         */
        void onRowSelected(MultiplePhotoAdapter.MyViewHolder myViewHolder);

        /**
         * Receives the holder once its drag and settle have finished.
         */
        void onRowClear(MultiplePhotoAdapter.MyViewHolder myViewHolder);
        /**
         * Both values are adapter positions from one step of a drag, the source's before the step
         * and the target's.
         */
        void onRowMoved(int fromPosition, int toPosition);

    }
}
