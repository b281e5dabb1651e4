/*
 * Turns each change in the search text into two delayed jobs on the fragment's handler: a search
 * after 300 ms of quiet, and a save of the trimmed keyword into a LiteOrm Record table after 500
 * ms. Each new keystroke cancels the job posted by the one before. Typing hides the result list
 * and shows matching history: the 20 most recent matches, re-sorted by use count. A footer delete
 * view that wipes all history is shown while the list has rows. A search reply returns through
 * handleResponseMessage under HANDLER_WHAT_SEARCH and is shown only if its searchname equals the
 * current getSearchText(). mLiteOrm is created in onAttach, so every history query depends on the
 * fragment being attached.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.Const;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能齐全的基本搜索界面 包含搜索历史记录和搜索结果集
 *
 * @param <H> history list viewHolder data bean
 * @param <R> result  viewHolder data bean
 */
public abstract class BaseSearchFragment<H extends AbsSearchFragment.Record, R extends AbsSearchFragment.Result> extends AbsSearchFragment<H, R> {

    /**
     * Opened in onAttach. All history queries, saves and deletes go through it.
     */
    private LiteOrm mLiteOrm;
    /**
     * Delay in milliseconds before a typed keyword is saved to history.
     */
    private static final int SAVE_DELAY = 500;

    /**
     * Request code passed to search() and matched in handleResponseMessage to route replies.
     */
    private static final int HANDLER_WHAT_SEARCH = 0x102;

    /**
     * Both pending runnables are kept so the next keystroke can remove them before posting fresh
     * ones.
     */
    private Runnable mSearchRunnable;
    private Runnable mHistorySaveRunnable;

    /**
     * Footer created once on first use, then attached and detached as the history list fills and
     * empties.
     */
    private View mDelView;

    /**
     * 搜索栏文本发生变化时会调用这个方法
     *
     * @param afterText 变化后的文本
     */
    public void onTextChanged(String afterText) {
        // History runs first because it hides the result list. A later search reply can then show
        // it again.
        handleHistoryRecord(afterText);
        handleSearch(afterText);
    }

    /**
     * 处理搜索请求,停止输入300毫秒后进行搜索
     *
     * @param keywords 词语或字
     */
    public void handleSearch(final String keywords) {

        // Blank or space-only text clears the results and returns without posting a search.
        if (TextUtils.isEmpty(keywords) || keywords.trim().length() == 0) {
            ListAdapter<R> adapter = getResultAdapter();
            if (adapter != null) {
                adapter.clear();
            }
            return;
        }
        // Debounce. If "a", "ab" and "abc" are typed within 300 ms, each post removes the one
        // before, so only search("abc") runs.
        if (mSearchRunnable != null) {
            getHandler().removeCallbacks(mSearchRunnable);
        }

        mSearchRunnable = new Runnable() {
            @Override
            public void run() {
                // Each runnable captures the untrimmed keywords that were current when it was
                // posted.
                search(keywords, HANDLER_WHAT_SEARCH);
            }
        };
        getHandler().postDelayed(mSearchRunnable, 300);
    }

    /**
     * 处理历史记录,呈现搜索建议,
     * 并在停止输入500毫秒后保存文本到数据库
     *
     * @param afterText 文本变化后的文本
     */
    protected void handleHistoryRecord(String afterText) {
        // Hidden on every change, so history suggestions show until new results arrive.
        hiddenResultSetList(true);
        ListAdapter<H> adapter = getHistoryAdapter();
        // A space-only string is treated as empty and lists every recent record.
        if (TextUtils.isEmpty(afterText) || afterText.trim().length() == 0) { //查找所有的最近搜索词语
            // Dropping the pending save stops a keyword from being stored after the box has been
            // cleared.
            if (mHistorySaveRunnable != null) {
                getHandler().removeCallbacks(mHistorySaveRunnable);
            }
            if (adapter != null) {
                List<H> result = queryAllHistoryRecord();
                adapter.setData(result);
            }
        } else {
            // Trimmed here, so "  shoe " is both queried and saved as "shoe".
            afterText = afterText.trim();
            List<H> result = queryHistoryInHistoryRecord(afterText);
            if (adapter != null) {
                adapter.setData(result);
            }
            // A copy is passed so the delayed save scans a fixed snapshot of the matches, apart
            // from the list given to the adapter.
            saveKeyWords(afterText, new ArrayList<H>(result));
        }
        // The delete footer appears only when there is something to clear.
        if (adapter != null && adapter.getCount() > 0) {
            addDelView();
        } else {
            removeDelView();
        }
    }

    /**
     * 保存关键字到历史记录中
     */
    protected void saveKeyWords(@NonNull final String keywords, final List<H> result) {
        // Cancelling the earlier save means only the keyword left after a 500 ms pause is stored.
        if (mHistorySaveRunnable != null) {
            getHandler().removeCallbacks(mHistorySaveRunnable);
        }
        mHistorySaveRunnable = new Runnable() {
            @Override
            public void run() {
                H history = null;

                // Looks for an exact match among the LIKE matches (at most 20 rows). A match is
                // reused so a repeat updates its row instead of adding a new one. For example,
                // "shoe" saved with times 3 becomes times 4.
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).content.equals(keywords)) {
                        history = result.get(i);
                        break;
                    }
                }

                if (history == null) {
                    // An unseen keyword gets a new plain Record with a count of 1.
                    history = (H) new AbsSearchFragment.Record(1, System.currentTimeMillis(), keywords);
                } else {
                    history.times++;
                }
                //更新历史最后修改时间
                history.lastTime = System.currentTimeMillis();
                // Saves through mLiteOrm. The id decides whether the row is the reused one or new.
                saveHistory(history);
            }
        };
        getHandler().postDelayed(mHistorySaveRunnable, SAVE_DELAY);
    }

    /**
     * 根据指定关键字查找历史关键字
     *
     * @return 历史记录数据
     */
    protected List<H> queryHistoryInHistoryRecord(String keywords) {
        // Substring match on _content, keeping the 20 rows with the newest _last_time before the
        // count sort is applied.
        ArrayList<Record> records = mLiteOrm.query(
                QueryBuilder.create(Record.class)
                        .where(" _content like ? ", "%" + keywords + "%")
                        .appendOrderDescBy("_last_time").limit(0, 20)
        );
        //按搜索次数进行排序
        Collections.sort(records, new Comparator<AbsSearchFragment.Record>() {
            @Override
            public int compare(AbsSearchFragment.Record lhs, AbsSearchFragment.Record rhs) {
                // Descending by times. For counts 5 and 2, -(5-2) = -3 puts 5 first. The sort is
                // stable, so equal counts keep their recency order.
                return -(lhs.times - rhs.times);
            }
        });
        // The rows come back as Record objects and are cast to H unchecked.
        return (List<H>) records;
    }

    /**
     * 查询所有的历史记录 按搜索时间最新的来读取,限定20条,按照搜索次数来排序
     */
    protected List<H> queryAllHistoryRecord() {
        //查找所有的最近搜索词语
        ArrayList<Record> records = mLiteOrm.query(
                QueryBuilder.create(Record.class)
                        .appendOrderDescBy("_last_time").limit(0, 20)
        );
        //按搜索次数进行排序
        Collections.sort(records, new Comparator<AbsSearchFragment.Record>() {
            // Same recency-limited query as above with no filter, then the same count-descending
            // sort.
            @Override
            public int compare(AbsSearchFragment.Record lhs, AbsSearchFragment.Record rhs) {
                return -(lhs.times - rhs.times);
            }
        });
        return (List<H>) records;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs the context from attach; history queries and saves before this point would find no
        // ORM.
        mLiteOrm = LiteOrm.newSingleInstance(context, Const.DB_NAME);
    }


    @Override
    protected void initViews() {
        // The super call binds the views and creates the adapters, so getHistoryAdapter is
        // available from here.
        super.initViews();

        ListAdapter<H> adapter = getHistoryAdapter();
        if (adapter != null) {
            // Clicks on history rows are forwarded to the subclass's onHistoryItemClicked.
            adapter.setOnItemClickedListener(new ListAdapter.OnItemClickedListener<H>() {
                @Override
                public void onClicked(int position, H h) {
                    onHistoryItemClicked(h);

                }
            });
        }
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        lvHistory.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass and does nothing else.
                lvHistory.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        lvResultSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list's own adapter and is cast to the result type.
                BaseSearchFragment.this.onResultSetItemClicked((R) parent.getAdapter().getItem(position));
            }
        });
        // An empty start fills the history list with all recent records and runs no search.
        onTextChanged("");
    }

    /**
     * 当搜索结果中的某一项被点击后会调用这个方法
     *
     * @param item 当前点击的项
     */
    protected void onResultSetItemClicked(R item) {
    }

    /**
     * 当历史项被点击时会调用这个方法
     *
     * @param item 点击项
     */
    public abstract void onHistoryItemClicked(Record item);


    /**
     * 创建清除搜索历史项
     *
     * @param parent {@link android.widget.ListView}
     * @return {@link android.view.View}
     */
    protected View createDelView(ViewGroup parent) {
        // Inflated against the ListView for its layout params but not attached, because
        // addFooterView attaches it.
        View view = getLayoutInflater().inflate(com.sylelio.shop.mall.R.layout.view_search_del_view, parent, false);
        View del = view.findViewById(com.sylelio.shop.mall.R.id.fl_view_search_del_view_del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseSearchFragment.this.onDelClicked();
            }
        });
        return view;
    }


    /**
     * 为ListView添加一个尾部视图DelView
     */
    protected void addDelView() {
        // Reusing one instance keeps the getParent checks meaningful.
        if (mDelView == null) {
            mDelView = createDelView(lvHistory);
        }
        // Every text change calls this, so the parent check stops the same footer from being added
        // twice.
        if (lvHistory != null && mDelView != null &&
                mDelView.getParent() == null) {

            lvHistory.addFooterView(mDelView);
        }
    }

    /**
     * 为ListView移除一个尾部视图DelView
     */
    protected void removeDelView() {

        // Removing only when it is attached keeps repeated calls harmless.
        if (lvHistory != null && mDelView != null &&
                mDelView.getParent() != null) {
            lvHistory.removeFooterView(mDelView);
        }
    }

    /**
     * 当DelView被点击时会调用这个方法
     */
    protected void onDelClicked() {

        // The database rows are deleted first, then the visible list is emptied and the footer
        // removed.
        clearHistoryRecord();
        ListAdapter<H> adapter = getHistoryAdapter();

        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            removeDelView();
        }
    }

    /**
     * 搜索操作
     *
     * @param keywords 词语或字
     * @param what     用于获取结果的请求码
     */
    public abstract void search(String keywords, int what);

    @Override
    public void saveHistory(@NonNull AbsSearchFragment.Record info) {
        mLiteOrm.save(info);
    }

    @Override
    public void removeHistory(AbsSearchFragment.Record history) {
        mLiteOrm.delete(history);
    }

    @Override
    public void clearHistoryRecord() {
        // Deletes every row of the Record table, not only the rows currently shown.
        mLiteOrm.deleteAll(AbsSearchFragment.Record.class);
    }

    @Override
    public ListAdapter<H> createHistoryAdapter() {
        // Starts with no data. handleHistoryRecord fills it later through setData.
        return new HistoryListAdapter<H>(null, mActivity);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        // Only search replies are handled here; every other code goes to the super call alone.
        switch (msg.what) {
            case HANDLER_WHAT_SEARCH:

                if (response.isSuccessful) {
                    Object[] parameters = response.parameters;
                    if (parameters != null) {
                        // parameters[1] is parsed as JSON to recover the keyword the request was
                        // sent with.
                        String name = new JSONObject(String.valueOf(parameters[1])).getString("searchname");
                        String cur = getSearchText();

                        //如果说请求的内容和当前最新输入的内容相同,加载结果集
                        if (name != null && name.equals(cur)) {
                            onResultSetObtained((List<Result>) response.obj);
                        }

                    }

                } else {
                    // A failed reply shows a toast with the description CodeTable gives for that
                    // response.
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * 加载结果集
     *
     * @param results 结果
     */
    protected void onResultSetObtained(List<Result> results) {
        ListAdapter<R> adapter = getResultAdapter();
        // setData runs even for an empty list, clearing old rows. The list is shown again only
        // when there is at least one result.
        adapter.setData((List<R>) results);
        if (results != null && !results.isEmpty()) {
            hiddenResultSetList(false);
        }
    }

    /**
     * 获取当前搜索文本
     *
     * @return 当前搜索文本
     */
    protected abstract String getSearchText();


    /**
     * 历史记录适配器,简单的封装
     *
     * @param <H> {@link com.sylelio.shop.mall.ui.activities.search.AbsSearchFragment.Record} 的子类
     */
    public static class HistoryListAdapter<H extends AbsSearchFragment.Record> extends ListAdapter<H> {
        public HistoryListAdapter(List<H> datas, Context context) {
            super(datas, context);
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new ViewHolder(getLayoutInflater().inflate(com.sylelio.shop.mall.R.layout.view_search_history_item, parent, false));
        }

        @Override
        public void handleData(final int position, @NonNull BaseViewHolder holder) {
            // Captured as final so the click handler reports this row's item.
            final H item = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvText.setText(item.content);
            // Set on every bind, replacing the listener from earlier use, so a recycled row
            // reports its current position and item.
            viewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null-checked because no click listener may have been registered.
                    if (mOnItemClickedListener != null) {
                        mOnItemClickedListener.onClicked(position, item);
                    }
                }
            });
        }

        public static class ViewHolder extends BaseViewHolder {
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_history_item_text)
            TextView tvText;

            public ViewHolder(View rootView) {
                super(rootView);
            }

        }
    }
}
