/*
 * Shows a fixed four rows of row_project_list with no data bound to them; each bind only logs its
 * position under the checkPosition tag. The holder still calls ButterKnife.bind although it
 * declares no annotated fields.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.y.theone.R;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.MyViewHolder> {
    private Context context;

    public ProjectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ProjectListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_project_list, parent, false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectListAdapter.MyViewHolder holder, int position) {
        Log.d("checkPosition", "onBindViewHolder: "+position);
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always shows exactly four rows no matter what data
        // exists.
        return 4;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
