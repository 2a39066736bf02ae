/*
 * Lists spoken languages as checkable rows built from Nationality items. Binding sets each title
 * and sets the check box from the item's checked flag. A check box click writes the new state back
 * to the item, appends the name to selectedValue, and reports the id and name to the
 * RecyclerViewClickListener with a tag that depends on the state.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.fragment.MoreDetailFragment;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Nationality;
import com.y.theone.models.Profession;

import java.util.ArrayList;

public class LanguageSpokenAdapter extends RecyclerView.Adapter<LanguageSpokenAdapter.myViwHolder> {

    private Context mContext;
    /**
     * A value of 0 makes getItemCount return 0, and any other value shows the whole list.
     */
    private int displayValue;
    private String name;
    private RecyclerViewClickListener itemListener;
    private ArrayList<Nationality> languageSpokenArrayList = new ArrayList<>();
    private ArrayList<Profession> professionArrayList = new ArrayList<>();
    /**
     * Holds the comma-joined names from check box clicks; the first constructor starts it empty.
     */
    private String selectedValue;

    public class myViwHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rbValue)
        CheckBox rbValue;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        public myViwHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, so checked flags set on click land in the caller's items.
     */
    public LanguageSpokenAdapter(Context mContext, int displayvalue, RecyclerViewClickListener itemListener, String name, ArrayList<Nationality> languageSpokenArrayList) {
        this.mContext = mContext;
        this.displayValue = displayvalue;
        this.itemListener = itemListener;
        this.name = name;
        this.languageSpokenArrayList = languageSpokenArrayList;

        selectedValue = "";
    }

    /**
     * Assigns nothing, so fields keep their initial values: empty lists, displayValue 0 and null
     * elsewhere. getItemCount therefore returns 0 and no row is bound.
     */
    public LanguageSpokenAdapter(FragmentActivity activity, int displayValue, MoreDetailFragment itemListener, String name) {
    }

    @Override
    public myViwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_nationality, parent, false);
        return new myViwHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViwHolder holder, final int position) {

        // The flag image is hidden on every row of this list.
        holder.ivFlag.setVisibility(View.GONE);
        final Nationality languageSpoken = languageSpokenArrayList.get(position);
        if (languageSpoken != null) {
            holder.tvTitle.setText(languageSpoken.getName());

        }
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Both branches set the box, so a rebound row shows its item's flag and not an earlier
        // state.
        if (languageSpokenArrayList.get(position).getChecked()) {
            holder.rbValue.setChecked(true);

        } else {
            holder.rbValue.setChecked(false);

        }

        holder.rbValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Every click appends, whether it checks or unchecks; clicking English then French
                // gives "English,French".
                if (selectedValue.equals("")) {
                    selectedValue = languageSpoken.getName();
                } else {
                    selectedValue = selectedValue + "," + languageSpoken.getName();
                }

                // isChecked already holds the toggled state when the listener runs. Checked
                // reports "languageSpoken" and unchecked reports "languageSpokenClick".
                if (holder.rbValue.isChecked()) {
                    languageSpokenArrayList.get(position).setChecked(true);
                    itemListener.recyclerViewListClicked(v, languageSpoken.getId(), "languageSpoken", languageSpoken.getName());
                } else {
                    languageSpokenArrayList.get(position).setChecked(false);
                    itemListener.recyclerViewListClicked(v, languageSpoken.getId(), "languageSpokenClick", languageSpoken.getName());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (displayValue == 0) {
            return 0;
        } else {
            return languageSpokenArrayList.size();
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning position gives each row its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
