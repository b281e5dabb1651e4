package com.alnelin.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.utils.Identity;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.alnelin.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of T shown row by row: subclasses make the row's holder (createViewHolder) and fill it
 * (handleData). Rows can be checked by an id: none, one at a time (check mode 1) or many (2).
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    public static final int CHECK_MODE_NONE = 0, CHECK_MODE_SINGLE = 1, CHECK_MODE_MULTIPLE = 2;

    public interface OnItemClickedListener<T> {
        void onClicked(int position, T item);
    }

    /** a view inside a row was clicked */
    public interface ViewClickedListener {
        void onViewClicked(int position, View view);
    }

    public interface OnCheckedItemChangedListener {
        void onCheckedItemChanged(ListAdapter adapter, int checkedItemCount, String changedItemId, boolean isChecked);
    }

    protected List<T> datas;
    protected final Context mContext;
    protected final ImageLoader imageLoader = ImageLoader.getInstance();
    protected ImageDisplayOptions options;
    protected ViewClickedListener mViewClickedListener;
    protected OnItemClickedListener mOnItemClickedListener;
    protected final List<String> mTempList = new ArrayList<>();
    private final List<String> mCheckTable = new ArrayList<>();
    private int mCheckMode = CHECK_MODE_NONE;
    private OnCheckedItemChangedListener mOnCheckedItemChangedListener;
    private LayoutInflater mInflater;

    public ListAdapter(List<T> datas, Context context) {
        this.datas = datas != null ? datas : new ArrayList<T>();
        this.mContext = context;
        if (CommonApplication.getInstance() != null) {
            options = CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build();
        }
    }

    @NonNull
    public abstract BaseViewHolder createViewHolder(int position, ViewGroup parent);

    public abstract void handleData(int position, @NonNull BaseViewHolder holder);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = convertView == null ? null : (BaseViewHolder) convertView.getTag();
        if (holder == null || holder.viewType != getItemViewType(position)) {
            holder = createViewHolder(position, parent);
            holder.mRootView.setTag(holder);
        }
        handleData(position, holder);
        return holder.mRootView;
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater == null ? mInflater = LayoutInflater.from(mContext) : mInflater;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setData(List<T> data) {
        this.datas = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addDataToLast(List<T> data) {
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void delete(T item) {
        datas.remove(item);
        notifyDataSetChanged();
    }

    /** @return the item whose Identity id is id, or null */
    public T findItemById(String id) {
        for (T item : datas) {
            if (item instanceof Identity && id != null && id.equals(((Identity) item).getUniqueID())) {
                return item;
            }
        }
        return null;
    }

    public void deleteById(String id) {
        for (Iterator<T> it = datas.iterator(); it.hasNext(); ) {
            T item = it.next();
            if (item instanceof Identity && id != null && id.equals(((Identity) item).getUniqueID())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener<T> listener) {
        mOnItemClickedListener = listener;
    }

    public void setOnViewClickedListener(ViewClickedListener listener) {
        mViewClickedListener = listener;
    }

    public void setOnCheckedItemChangedListener(OnCheckedItemChangedListener listener) {
        mOnCheckedItemChangedListener = listener;
    }

    // ---- checking ----

    public void setCheckMode(int mode) {
        mCheckMode = mode;
    }

    /** checks or unchecks the row of id; one at a time in single mode */
    public void check(String id, boolean checked) {
        if (mCheckMode == CHECK_MODE_NONE) {
            return;
        }
        boolean changed;
        if (checked) {
            if (mCheckMode == CHECK_MODE_SINGLE) {
                mCheckTable.clear();
            }
            changed = !mCheckTable.contains(id) && mCheckTable.add(id);
        } else {
            changed = mCheckTable.remove(id);
        }
        if (changed && mOnCheckedItemChangedListener != null) {
            mOnCheckedItemChangedListener.onCheckedItemChanged(this, mCheckTable.size(), id, checked);
        }
    }

    public boolean isChecked(String id) {
        return mCheckTable.contains(id);
    }

    public List<String> getCheckItems() {
        return new ArrayList<>(mCheckTable);
    }

    /** @return the first checked id, or null */
    public String findCheckedItem() {
        return mCheckTable.isEmpty() ? null : mCheckTable.get(0);
    }

    /** @return the checked ids themselves */
    public List<String> getCheckTable() {
        return mCheckTable;
    }
}
