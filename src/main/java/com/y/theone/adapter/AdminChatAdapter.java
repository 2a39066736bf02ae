/*
 * Inflates one row layout per holder and fills its text view with the string at the bound
 * position; the item count is the list's size.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

/**
 * The admin's messages, read-only, each as a received bubble.
 */
public class AdminChatAdapter extends RecyclerView.Adapter<AdminChatAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference, not copied, so the caller's later changes show only after the
     * caller notifies the adapter.
     */
    private ArrayList<String> adminMessageList;

    public AdminChatAdapter(Context mContext, ArrayList<String> adminMessageList) {
        this.mContext = mContext;
        this.adminMessageList = adminMessageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_admin_chat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvMessage.setText(adminMessageList.get(position));
    }

    @Override
    public int getItemCount() {
        return adminMessageList.size();
    }

    /**
     * The holder is an inner class, not static, so its constructor can read the adapter's mContext
     * for the typeface.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is set once, when the holder is created; each bind only changes the text.
            tvMessage.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
