/*
 * Lets a row ask its host to start dragging that RecyclerView item.
 */
package com.y.theone.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener
{
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
