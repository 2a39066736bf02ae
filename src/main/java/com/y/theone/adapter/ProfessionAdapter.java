/*
 * Lists Nationality objects used as professions, showing each name in row_profession with the
 * Calibri font. A tap on a title passes the item's id, the name string given to the constructor
 * and the item's name to a RecyclerViewClickListener. Because of that fixed name, one listener can
 * tell which list a tap came from.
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
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.myViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, which must be non-null
     * because getItemCount reads its size.
     */
    private ArrayList<Nationality> professionArrayList = new ArrayList<>();
    private Context mContext;
    private RecyclerViewClickListener itemListener;
    /**
     * Label passed back unchanged with every click.
     */
    private String name;

    public ProfessionAdapter(Context mContext, RecyclerViewClickListener itemListener, String name, ArrayList<Nationality> professionArrayList) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.name = name;
        this.professionArrayList = professionArrayList;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_profession, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        final Nationality profession = professionArrayList.get(position);

        // A null entry keeps whatever text the reused view already had and ignores taps instead of
        // throwing.
        if (profession != null) {
            holder.tvProfessionTitle.setText(profession.getName());
        }

        // The listener is set on the title only, so taps elsewhere in the row do nothing.
        holder.tvProfessionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (profession != null) {
                    itemListener.recyclerViewListClicked(view, profession.getId(), name, profession.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return professionArrayList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProfessionTitle)
        TextView tvProfessionTitle;

        public myViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvProfessionTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
