/*
 * Shows a single-choice radio list of either nationalities or family backgrounds, depending on
 * which constructor built the adapter. The choice is kept in preferences under
 * "selectedNationality" or "selectedFamily". Binding checks the radio of the row whose name equals
 * the saved value. Tapping a radio saves that row's name and reports it through
 * RecyclerViewClickListener, together with the name tag given at construction.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.FamilyBackground;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

public class MyNationalityAdapter extends RecyclerView.Adapter<MyNationalityAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<Nationality> nationalityArrayList;
    private ArrayList<FamilyBackground> familyBackgroundArrayList;

    private int displayValue;

    private RecyclerViewClickListener itemListener;

    /**
     * Passed back with every click; row titles are written only when it equals "Nationality" or
     * "Family", ignoring case.
     */
    private String name;

    public MyNationalityAdapter(Context mContext, int displayValue, RecyclerViewClickListener itemListener, String name,ArrayList<Nationality> nationalityArrayList) {
        this.mContext = mContext;
        this.displayValue = displayValue;
        this.itemListener = itemListener;
        this.name = name;
        this.nationalityArrayList = nationalityArrayList;
    }

    /**
     * This constructor leaves nationalityArrayList null. Binding and clicks use that null to pick
     * the family-background list.
     */
    public MyNationalityAdapter(FragmentActivity mContext, int displayValue, RecyclerViewClickListener itemListener, String name, ArrayList<FamilyBackground> familyBackgroundArrayList) {
        this.familyBackgroundArrayList=familyBackgroundArrayList;
        this.mContext = mContext;
        this.displayValue = displayValue;
        this.name = name;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_nationality, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both saved values are read on every bind. When the relevant one is empty, setChecked is
        // not called, so a recycled row keeps its radio state from before.
        String selectedvalue = Functions.getPrefData("selectedNationality", mContext);
        String selectedvalue1 = Functions.getPrefData("selectedFamily", mContext);
        if (nationalityArrayList != null && nationalityArrayList.size() > 0) {
            if (!selectedvalue.equals("")) {
                if (selectedvalue.equals(nationalityArrayList.get(position).getName())) {
                    holder.rbValue.setChecked(true);
                } else {
                    holder.rbValue.setChecked(false);
                }
            }
            if (name.equalsIgnoreCase("Nationality")) {
                Nationality nationality = nationalityArrayList.get(position);
                if (nationality != null) {
                    holder.tvTitle.setText(nationality.getName());
                }
            }
        }
        // Uses the position captured at bind time. The nationality list wins when it is non-empty;
        // otherwise the family list is read.
        holder.rbValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nationalityArrayList != null && nationalityArrayList.size() > 0) {
                    Functions.setPrefData("selectedNationality", nationalityArrayList.get(position).getName(), mContext);

                    itemListener.recyclerViewListClicked(v, position, name, nationalityArrayList.get(position).getName());
                } else {
                    Functions.setPrefData("selectedFamily", familyBackgroundArrayList.get(position).getName(), mContext);

                    itemListener.recyclerViewListClicked(v, position, name, familyBackgroundArrayList.get(position).getName());
                }
            }
        });
        // Runs after the listener is set, and checks the family selection the same way the block
        // above checks nationality.
        if (familyBackgroundArrayList != null && familyBackgroundArrayList.size() > 0) {
            if (!selectedvalue1.equals("")) {
                if (selectedvalue1.equals(familyBackgroundArrayList.get(position).getName())) {
                    holder.rbValue.setChecked(true);
                } else {
                    holder.rbValue.setChecked(false);
                }
            }
            if (name.equalsIgnoreCase("Family")) {
                FamilyBackground familyBackground = familyBackgroundArrayList.get(position);
                if (familyBackground != null) {
                    holder.tvTitle.setText(familyBackground.getName());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // displayValue 0 sizes the list from family backgrounds; any other value uses
        // nationalities. It must match the constructor used, or the size comes from a null list.
        if (displayValue == 0) {
            return familyBackgroundArrayList.size();
        }else {
            return nationalityArrayList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        @BindView(R.id.ivFlag)
        ImageView ivFlag;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.rbValue)
        RadioButton rbValue;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
