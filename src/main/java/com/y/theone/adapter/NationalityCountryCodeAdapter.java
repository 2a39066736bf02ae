/*
 * Shows a list of CCPCountry entries, one row each with the country name, its name code in
 * parentheses and its flag image, and reports a tapped row to a CountryCodeClickListener. Row
 * views come from row_country_code and are bound to MyViewHolder fields by ButterKnife when each
 * holder is created. The list is held by reference and can be swapped through updateList, which
 * then redraws every row.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CCPCountry;
import com.y.theone.R;
import com.y.theone.interfaces.CountryCodeClickListener;

import java.util.List;

public class NationalityCountryCodeAdapter extends RecyclerView.Adapter<NationalityCountryCodeAdapter.MyViewHolder> {

    /**
     * Backing list read by every bind and by getItemCount; it must be non-null before the
     * RecyclerView asks for the item count.
     */
    List<CCPCountry> masterCountries  = null;
    private Context mContext;
    private CountryCodeClickListener itemListener;

    public NationalityCountryCodeAdapter(FragmentActivity mContext, List<CCPCountry> masterCountries,
                                         CountryCodeClickListener itemListener) {
        this.mContext = mContext;
        this.masterCountries = masterCountries;
        this.itemListener = itemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_country_code, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Name and code are joined with no space before the bracket, so an entry named France with
        // code FR shows as "France(FR)".
        holder.textViewCountryName.setText(masterCountries.get(position).getName()+"("+masterCountries.get(position).getNameCode()+")");
        holder.imageFlag.setImageResource(masterCountries.get(position).getFlagID());
        // The click listener is attached to the whole row layout, so a tap anywhere on the row
        // counts, not only on the text.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the name, name code and flag resource id read from the
                // list at the position captured when this row was bound.
                itemListener.onNationalityCountryCodeClick(masterCountries.get(position).getName(),
                        masterCountries.get(position).getNameCode(), masterCountries.get(position).getFlagID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return masterCountries.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_flag)
        ImageView imageFlag;
        @BindView(R.id.linear_flag_holder)
        LinearLayout linearFlagHolder;
        @BindView(R.id.textView_countryName)
        TextView textViewCountryName;
        @BindView(R.id.textView_code)
        TextView textViewCode;
        @BindView(R.id.preferenceDivider)
        View preferenceDivider;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A non-null argument replaces the list by reference, so later changes made to that same list
     * appear on the next bind; a null argument keeps the current list but still redraws all rows.
     */
    public void updateList(List<CCPCountry> masterCountries) {
        if (masterCountries != null) {
            this.masterCountries = masterCountries;
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }
}
