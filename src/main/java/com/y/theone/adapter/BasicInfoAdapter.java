/*
 * Inflates row_basic_info for each holder and, on bind, copies one BasicInfoDisplay's image id and
 * name into the row; the adapter shows exactly as many chips as the list has entries.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.models.BasicInfoDisplay;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

/**
 * The basic-info chips of a user card: one icon and one value per chip.
 */
public class BasicInfoAdapter extends RecyclerView.Adapter<BasicInfoAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference; added or removed entries show only after the owner calls a
     * notify method.
     */
    private ArrayList<BasicInfoDisplay> basicInfoList;

    public BasicInfoAdapter(Context mContext, ArrayList<BasicInfoDisplay> basicInfoList) {
        this.mContext = mContext;
        this.basicInfoList = basicInfoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_basic_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BasicInfoDisplay basicInfo = basicInfoList.get(position);
        // getImageId goes straight to setImageResource, so it must be a drawable resource id that
        // is valid in this app.
        holder.ivIcon.setImageResource(basicInfo.getImageId());
        holder.tvName.setText(basicInfo.getName());
    }

    @Override
    public int getItemCount() {
        return basicInfoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;

        /**
         * The holder is an inner class so it can reach mContext. The label font is applied once
         * per holder, not on every bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvName.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
