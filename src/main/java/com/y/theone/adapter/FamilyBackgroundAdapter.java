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
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.FamilyBackground;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

/**
 * Lists family origins by name; a tap sends the position, "Family" and the name to the listener.
 */
public class FamilyBackgroundAdapter extends RecyclerView.Adapter<FamilyBackgroundAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewClickListener itemListener;
    private ArrayList<FamilyBackground> familyBackgroundArrayList;

    public FamilyBackgroundAdapter(Context mContext, RecyclerViewClickListener itemListener, ArrayList<FamilyBackground> familyBackgroundArrayList) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.familyBackgroundArrayList = familyBackgroundArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_profession, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FamilyBackground familyBackground = familyBackgroundArrayList.get(position);
        holder.tvProfessionTitle.setText(familyBackground.getName());
        holder.tvProfessionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.recyclerViewListClicked(view, position, "Family", familyBackground.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return familyBackgroundArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProfessionTitle)
        TextView tvProfessionTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvProfessionTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
