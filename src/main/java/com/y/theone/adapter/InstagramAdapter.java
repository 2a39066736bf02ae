/*
 * Shows a list of Instaimage items as images. Each row inflates row_instagram, ButterKnife binds
 * ivImage1, and onBindViewHolder has Picasso load the item's getImage() value into it. The list is
 * stored by reference, so the count follows the caller's list.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.models.Instaimage;

import java.util.List;

public class InstagramAdapter extends RecyclerView.Adapter<InstagramAdapter.MyViewHolder> {

    private Context mContext;
    List<Instaimage> instaImageList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage1)
        ImageView ivImage1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public InstagramAdapter(Context mContext, List<Instaimage> instaImageList) {
        this.mContext = mContext;
        this.instaImageList = instaImageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_instagram, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Log.d("checkPosition", "onBindViewHolder: " + position);
        // Picasso loads asynchronously and replaces any earlier request on the same ImageView, so
        // a recycled row shows the image for its current position.
        Picasso.with(mContext).load(instaImageList.get(position).getImage()).into(holder.ivImage1);

    }

    @Override
    public int getItemCount() {
        return instaImageList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
