/*
 * Shows a list of image address strings. Each row inflates row_instagram_profile, the holder binds
 * ivImage1 through ButterKnife, and Picasso loads the string at the row's position into it. The
 * row count is the list size.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.y.theone.R;

import java.util.ArrayList;

public class InstagramProfileAdapter extends RecyclerView.Adapter<InstagramProfileAdapter.viewHolder> {

    private ArrayList<String> userImageArrayList;
    private Context mContext;

    /**
     * The list is kept by reference, so the caller's later changes appear once RecyclerView is
     * notified.
     */
    public InstagramProfileAdapter(Context context, ArrayList<String> userImageArrayList) {
        mContext = context;
        this.userImageArrayList = userImageArrayList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_instagram_profile, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        // position is always below getItemCount, and the image arrives asynchronously after
        // binding returns.
        Picasso.with(mContext).load(userImageArrayList.get(position)).into(holder.ivImage1);

    }

    @Override
    public int getItemCount() {
        return userImageArrayList.size();
    }

    /**
     * The constructor binds ivImage1 from the inflated row.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage1)
        ImageView ivImage1;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
