/*
 * Shows a searchable list of countries, each row pairing a name and a code taken from two parallel
 * lists at the same index. Tapping a row passes both values to the CountryClickListener given at
 * construction. filterList swaps both lists for filtered ones and redraws, so the two lists have
 * to stay in step: entry i of each must belong to the same country.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.interfaces.CountryClickListener;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> countryArrayList;
    private ArrayList<String> codeArrayList;
    private CountryClickListener itemListener;

    public CountryListAdapter(Context mContext, CountryClickListener itemListener, ArrayList<String> countryArrayList, ArrayList<String> codeArrayList) {
        this.mContext = mContext;
        this.countryArrayList = countryArrayList;
        this.codeArrayList = codeArrayList;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_country_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryListAdapter.MyViewHolder holder, final int position) {
        // The name and the code come from the same index, so the two lists must be in matching
        // order.
        holder.tvCountryName.setText(countryArrayList.get(position));
        holder.tvCountryCode.setText(codeArrayList.get(position));

        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read when the tap happens, from the current lists at the bound
                // position, so after filterList the row reports its filtered entry.
                itemListener.onCountryClick(countryArrayList.get(position), codeArrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the name list only; the code list must hold at least as many
        // entries, or binding throws IndexOutOfBoundsException.
        return countryArrayList.size();
    }

    // filter the list for search
    public void filterList(ArrayList<String> filtercountrylist, ArrayList<String> filtercodelist) {
        // The lists replace the current ones by reference; passing the full lists back restores
        // the unfiltered view.
        countryArrayList = filtercountrylist;
        codeArrayList = filtercodelist;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCountryName)
        TextView tvCountryName;
        @BindView(R.id.tvCountryCode)
        TextView tvCountryCode;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
