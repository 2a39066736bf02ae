/*
 * Shows each Nationality item with a title and a check box whose state is restored from the item
 * on every bind. A tap on either the box or the whole row goes through the box's own click
 * listener. That listener writes the new state into the item and reports it to the single
 * RecyclerViewClickListener given at construction.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

/**
 * Check-box list of the filter screen. type picks the callback a toggle reports to: "profession"
 * (recyclerViewListClicked with the item's id), "language" (languageClick), "sport" (sportClick)
 * or "marital" (meritalClick). The item's checked flag is updated before the callback, which
 * rebuilds its label from those flags.
 */
public class FilterProfessionAdapter extends RecyclerView.Adapter<FilterProfessionAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewClickListener itemListener;
    private ArrayList<Nationality> itemArrayList;
    /**
     * Matched case-sensitively in the switch. A value matching none of the four cases still
     * updates the item's flag but reports nothing.
     */
    private String type;

    public FilterProfessionAdapter(Context mContext, RecyclerViewClickListener itemListener, ArrayList<Nationality> itemArrayList, String type) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.itemArrayList = itemArrayList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_filter_profession, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Nationality item = itemArrayList.get(position);
        holder.tvTitle.setText(item.getName());
        // The state is restored on every bind because holders are recycled; without this, a reused
        // row would show the previous item's state. setChecked does not fire the click listener,
        // so binding sends no callbacks.
        holder.cbValue.setChecked(item.getChecked());
        holder.cbValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when its click listener runs.
                boolean checked = holder.cbValue.isChecked();
                item.setChecked(checked);
                switch (type) {
                    case "profession":
                        // Only profession and language report the item's id; sport and marital
                        // pass just the name and the new state.
                        itemListener.recyclerViewListClicked(v, item.getId(), checked ? "filterProfessionCheck" : "filterProfessionUncheck", item.getName());
                        break;
                    case "language":
                        itemListener.languageClick(item.getName(), item.getId(), checked ? "languageCheck" : "languageUncheck");
                        break;
                    case "sport":
                        itemListener.sportClick(item.getName(), checked ? "sportCheck" : "sportUncheck");
                        break;
                    case "marital":
                        // Marital reports the state as a boolean, while the other three encode it
                        // in a Check or Uncheck string.
                        itemListener.meritalClick(item.getName(), checked);
                        break;
                }
            }
        });
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and runs its listener, so tapping the row is the
                // same as tapping the box. Example: for a row whose box is unchecked, the box
                // becomes checked, the item's flag turns true, and in language mode languageClick
                // receives "languageCheck".
                holder.cbValue.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clMain)
        ConstraintLayout clMain;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.cbValue)
        CheckBox cbValue;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title font is set once per holder rather than on each bind.
            tvTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
