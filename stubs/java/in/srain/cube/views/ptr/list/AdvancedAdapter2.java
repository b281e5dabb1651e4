/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.list;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** A RecyclerView adapter whose subclasses give their rows through the advance methods. */
public abstract class AdvancedAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected abstract int getAdvanceCount();

    public int getAdvanceViewType(int position) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindAdvanceViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getAdvanceCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getAdvanceViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateAdvanceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindAdvanceViewHolder(holder, position);
    }
}
