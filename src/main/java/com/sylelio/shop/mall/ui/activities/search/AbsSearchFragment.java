/*
 * Base search fragment that owns two lists from one layout: search history and search results,
 * each with an adapter the subclass creates. initViews binds the views first and then creates both
 * adapters, so the adapter getters return null until it has run. Record is the persisted history
 * row, stored in columns _id, _times, _last_time and _content. The save, remove and clear
 * operations are left to subclasses.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.PureHandlerFragment;

/**
 * 搜索fragment 基类
 *
 * @param <H> history list viewHolder data bean
 * @param <R> result  viewHolder data bean
 */
public abstract class AbsSearchFragment<H extends AbsSearchFragment.Record, R extends AbsSearchFragment.Result> extends PureHandlerFragment {

    /**
     * Assigned only in initViews from the create methods, and handed back by the getters.
     */
    private ListAdapter<H> mHistoryAdapter;
    private ListAdapter<R> mResultAdapter;

    /**
     * Fully qualified R is used because the class type parameter R hides the resource class.
     */
    @Bind(com.sylelio.shop.mall.R.id.lv_fragment_base_search_result_set)
    ListView lvResultSet;

    @Bind(com.sylelio.shop.mall.R.id.lv_fragment_base_search_history)
    ListView lvHistory;


    @Override
    protected int getContentView() {
        return com.sylelio.shop.mall.R.layout.fragment_base_search;
    }

    @Override
    protected void initViews() {
        // Binding has to come first, since lvHistory and lvResultSet stay null until then.
        ButterKnife.bind(this, mRootView);
        lvHistory.setAdapter(mHistoryAdapter = createHistoryAdapter());
        lvResultSet.setAdapter(mResultAdapter = createResultSetAdapter());
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    @Override
    protected void onViewInitialized() {

    }


    /**
     * 创建搜索历史适配器
     *
     * @return {@link com.alnelin.common.adapter.ListAdapter}
     */
    public abstract ListAdapter<H> createHistoryAdapter();


    /**
     * 获取搜索历史适配器
     *
     * @return {@link ListAdapter<H>}
     */
    public ListAdapter<H> getHistoryAdapter() {
        return mHistoryAdapter;
    }


    /**
     * 创建搜索结果集合适配器
     *
     * @return {@link com.alnelin.common.adapter.ListAdapter}
     */
    public abstract ListAdapter<R> createResultSetAdapter();

    /**
     * 获取搜索结果集合适配器
     *
     * @return {@link ListAdapter<R>}
     */
    public ListAdapter<R> getResultAdapter() {
        return mResultAdapter;
    }

    /**
     * 隐藏结果集 listview
     *
     * @param hidden true 表示隐藏结果集,反之亦然
     */
    public void hiddenResultSetList(boolean hidden) {

        // Guards calls made before initViews or after unbind. Only the result list is toggled; the
        // history list's visibility is never changed here.
        if (lvHistory != null && lvResultSet != null) {
            if (hidden) {
                lvResultSet.setVisibility(View.GONE);
            } else {
                lvResultSet.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * 插入一条新的历史记录
     *
     * @param info {@link Record}
     */
    public abstract void saveHistory(@NonNull Record info);

    /**
     * 删除一条历史记录
     *
     * @param history {@link Record}
     */
    public abstract void removeHistory(Record history);


    /**
     * 清除所有历史记录
     */
    public abstract void clearHistoryRecord();


    /**
     * 搜索历史数据结构,具体名称可以根据功能来定
     */
    public static class Record {

        /**
         * An auto-increment key. New records keep 0 until the database assigns an id.
         */
        @Column("_id")
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        public int id;

        /**
         * Number of times this keyword was saved. BaseSearchFragment starts it at 1 and increments
         * it on each repeat.
         */
        @Column("_times")
        public int times;

        /**
         * Time of the last save in epoch milliseconds. History queries order by it, newest first.
         */
        @Column("_last_time")
        public long lastTime;

        /**
         * The keyword text itself, matched with LIKE and compared exactly when deciding to reuse a
         * row.
         */
        @Column("_content")
        public String content;

        public Record() {
        }

        /**
         * BaseSearchFragment calls this with (1, now, keyword) for a keyword it has not seen
         * before.
         */
        public Record(int times, long lastTime, String content) {
            this.times = times;
            this.lastTime = lastTime;
            this.content = content;
        }
    }

    /**
     * 搜索结果数据结构
     */
    public static class Result {

    }
}
