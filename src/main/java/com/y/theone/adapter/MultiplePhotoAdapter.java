/*
 * Shows a RecyclerView of photo slots and sends taps, popup-menu choices and drag events to the
 * MultiplePhotoClickListerner given at construction. Each call carries a position, a flag and an
 * action string such as "profile", "hide", "unhide", "delete" or "row_clear". Every MultiplePhoto
 * holds an image URI plus hidden, image-set and current-visible flags, and onBindViewHolder works
 * out a slot's look from these. Drags arrive through the ItemTouchHelperContract callbacks: the
 * list is reordered in place, and the start and end positions are kept in static fields of
 * MyProfileActivity. The list is held by reference, so the adapter and the caller change the same
 * objects.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.helper.ItemMoveCallback;
import com.y.theone.interfaces.MultiplePhotoClickListerner;
import com.y.theone.models.MultiplePhoto;

import java.util.ArrayList;
import java.util.Collections;

public class MultiplePhotoAdapter extends RecyclerView.Adapter<MultiplePhotoAdapter.MyViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    private Context mContext;
    /**
     * Shared with the caller; onRowMoved and deleteData change its order and contents in place.
     */
    private ArrayList<MultiplePhoto> multiplePhotoArrayList;
    private MultiplePhotoClickListerner multiplePhotoClickListerner;
    private boolean isDelete = false;

    public MultiplePhotoAdapter(Context mContext, ArrayList<MultiplePhoto> multiplePhotoArrayList, MultiplePhotoClickListerner multiplePhotoClickListerner) {
        this.mContext = mContext;
        this.multiplePhotoArrayList = multiplePhotoArrayList;
        this.multiplePhotoClickListerner = multiplePhotoClickListerner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_multiple_photo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The current-visible flag is checked first, so such a slot is enabled even when it has a
        // URI; in that case the load below replaces the placeholder. A slot with no URI and no
        // flag gets a disabled card, so its click listener does not fire.
        if (multiplePhotoArrayList.get(position).isCurrentVisibleProfie()) {
            holder.ivProfile1.setImageResource(R.drawable.add_profile_next);
            holder.cvProfile1.setClickable(true);
            holder.cvProfile1.setEnabled(true);
        } else if (multiplePhotoArrayList.get(position).getImageUri() == null) {
            holder.cvProfile1.setClickable(false);
            holder.cvProfile1.setEnabled(false);
            holder.ivProfile1.setImageResource(R.drawable.add_profile);
        } else {
            holder.cvProfile1.setClickable(true);
            holder.cvProfile1.setEnabled(true);
        }

        // A filled slot shows its image, dimmed to 0.2 alpha when hidden, and only the options
        // button.
        if (multiplePhotoArrayList.get(position).getImageUri() != null) {
            Picasso.with(mContext).load(multiplePhotoArrayList.get(position).getImageUri()).into(holder.ivProfile1);
            if (multiplePhotoArrayList.get(position).isHidden()) {
                holder.cvProfile1.setAlpha(0.2f);
            } else {
                holder.cvProfile1.setAlpha(1.0f);
            }
            holder.ivOption.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvHide.setVisibility(View.GONE);
        } else {
            // Cancels any load still pending for the row this recycled holder showed before, so
            // that image cannot land later in an empty slot.
            Picasso.with(mContext).cancelRequest(holder.ivProfile1);
            holder.cvProfile1.setAlpha(1.0f);
            holder.tvHide.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivOption.setVisibility(View.GONE);
            Log.d("check", "onBindViewHolder:no uri");
        }
        // The position is read when the tap happens, not when the row was bound, because a drag
        // can move rows after binding. Slot 0 always reports "profile"; other slots report it only
        // while isImageSet is false.
        holder.cvProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position == 0) {
                    multiplePhotoClickListerner.click(position, false, "profile");
                } else if (!multiplePhotoArrayList.get(position).isImageSet()) {
                    multiplePhotoClickListerner.click(position, false, "profile");
                }
            }
        });
        // The menu is matched by item title, ignoring case, so renaming an entry in photo_menu
        // stops its action from being sent. "Hide" works as a toggle: it sends "unhide" when the
        // slot is already hidden.
        holder.ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                PopupMenu menu = new PopupMenu(mContext, holder.ivOption);
                MenuInflater inflater = menu.getMenuInflater();
                inflater.inflate(R.menu.photo_menu, menu.getMenu());
                menu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getTitle().toString().equalsIgnoreCase("Hide")) {
                        if (multiplePhotoArrayList.get(position).isHidden()) {
                            multiplePhotoClickListerner.click(position, true, "unhide");
                        } else {
                            multiplePhotoClickListerner.click(position, true, "hide");
                        }
                    } else if (item.getTitle().toString().equalsIgnoreCase("Edit")) {
                        multiplePhotoClickListerner.click(position, false, "profile");
                    } else if (item.getTitle().toString().equalsIgnoreCase("Delete")) {
                        multiplePhotoClickListerner.click(position, true, "delete");
                        Toast.makeText(mContext, "delete", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                });
                menu.show();
            }
        });

        // Runs after the visibility set above, so the first slot never shows its option or delete
        // buttons.
        if (position == 0) {

            holder.ivOption.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the slot at position and marks it as the current visible slot, then makes one
     * forward pass that moves filled slots down over empty ones. Example: [A, B, C] with position
     * 0 becomes [empty, B, C]. For i=0, j=0 moves B into slot 0 and j=1 moves C into slot 1. Each
     * move passes the current-visible flag on to the newly emptied slot, giving [B, C, empty*].
     * The listener hears "delete" only for slot 0, and the whole list is then redrawn.
     */
    private void deleteData(int position) {

        multiplePhotoArrayList.get(position).setImageUri(null);
        multiplePhotoArrayList.get(position).setHidden(false);
        multiplePhotoArrayList.get(position).setCurrentVisibleProfie(true);
        for (int i = 0; i < multiplePhotoArrayList.size(); i++) {
            if (i != position && multiplePhotoArrayList.get(i).getImageUri() == null) {
                multiplePhotoArrayList.get(i).setCurrentVisibleProfie(false);
            }
        }
        for (int i = 0; i < multiplePhotoArrayList.size(); i++) {
            if (multiplePhotoArrayList.get(i).getImageUri() == null) {
                for (int j = i; j < multiplePhotoArrayList.size(); j++) {
                    // The last index has no j+1 to read, so here the slot at j is moved straight
                    // into the first empty slot i.
                    if (multiplePhotoArrayList.size() - 1 == j) {
                        if (multiplePhotoArrayList.get(j).getImageUri() != null) {
                            multiplePhotoArrayList.get(i).setImageSet(multiplePhotoArrayList.get(j).isImageSet());
                            multiplePhotoArrayList.get(i).setHidden(multiplePhotoArrayList.get(j).isHidden());
                            multiplePhotoArrayList.get(i).setCurrentVisibleProfie(multiplePhotoArrayList.get(j).isCurrentVisibleProfie());
                            multiplePhotoArrayList.get(i).setImageUri(multiplePhotoArrayList.get(j).getImageUri());
                            multiplePhotoArrayList.get(j).setImageSet(false);
                            multiplePhotoArrayList.get(j).setHidden(false);
                            multiplePhotoArrayList.get(j).setCurrentVisibleProfie(false);
                            multiplePhotoArrayList.get(j).setImageUri(null);
                        }
                    } else if (multiplePhotoArrayList.get(j + 1).getImageUri() != null) {
                        multiplePhotoArrayList.get(j).setImageSet(multiplePhotoArrayList.get(j + 1).isImageSet());
                        multiplePhotoArrayList.get(j).setHidden(multiplePhotoArrayList.get(j + 1).isHidden());
                        multiplePhotoArrayList.get(j).setCurrentVisibleProfie(multiplePhotoArrayList.get(j + 1).isCurrentVisibleProfie());
                        multiplePhotoArrayList.get(j).setImageUri(multiplePhotoArrayList.get(j + 1).getImageUri());
                        multiplePhotoArrayList.get(j + 1).setImageSet(false);
                        multiplePhotoArrayList.get(j + 1).setHidden(false);
                        multiplePhotoArrayList.get(j + 1).setCurrentVisibleProfie(true);
                        for (int k = 0; k < multiplePhotoArrayList.size(); k++) {
                            if (k != j + 1 && multiplePhotoArrayList.get(k).getImageUri() == null) {
                                multiplePhotoArrayList.get(k).setCurrentVisibleProfie(false);
                            }
                        }
                        multiplePhotoArrayList.get(j + 1).setImageUri(null);
                    }
                }
            }
        }
        if (position == 0) {
            multiplePhotoClickListerner.click(0, true, "delete");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return multiplePhotoArrayList.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        Log.d("checkCall", "onRowMoved:" + "fromPosition " + fromPosition);
        Log.d("checkCall", "onRowMoved:" + "toPosition " + toPosition);
        // Moves the element one adjacent swap at a time, so the rows in between shift by one.
        // Example: [a, b, c, d] from 1 to 3 gives swap(1,2) → [a, c, b, d], then swap(2,3) → [a,
        // c, d, b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(multiplePhotoArrayList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(multiplePhotoArrayList, i, i - 1);
            }
        }
        // The drag's end is published through a static field on MyProfileActivity; its start is
        // set in onRowSelected.
        MyProfileActivity.toPosition = toPosition;
        // Reports a single move, which matches the swaps above, so RecyclerView can animate it
        // rather than redraw everything.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(MyViewHolder myViewHolder) {
        Log.d("checkCall", "onRowSelected: ");
        // Start and end both get the selected row's position, so a drag that never moves ends with
        // equal values.
        MyProfileActivity.fromPosition = MyProfileActivity.toPosition = myViewHolder.getAdapterPosition();
    }

    @Override
    public void onRowClear(MyViewHolder myViewHolder) {
        // Called when a drag ends; the position sent is always 0, and the real start and end stay
        // in MyProfileActivity's static fields.
        multiplePhotoClickListerner.click(0, true, "row_clear");
    }

    /**
     * The bound fields stay null until ButterKnife.bind in the constructor fills them. The
     * Unbinder it returns is not kept.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvProfile1)
        CardView cvProfile1;

        @BindView(R.id.ivProfile1)
        ImageView ivProfile1;

        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.ivOption)
        ImageView ivOption;


        @BindView(R.id.tvHide)
        TextView tvHide;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }


    /**
     * The id is the current position, so a row's id changes when it is moved or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the list and refreshes right away, then again after 300 ms. new Handler() uses the calling
     * thread's Looper, so this must be called from a thread that has one, such as the main thread.
     */
    public void notifyData(ArrayList<MultiplePhoto> multiplePhotoArrayList) {
        this.multiplePhotoArrayList = multiplePhotoArrayList;
        notifyDataSetChanged();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 300);
    }

    public void onSelected() {

    }

}
