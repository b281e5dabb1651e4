package com.sylelio.shop.mall.ui.activities.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylelio.shop.mall.R;

/**
 * 只显示一个 Fragment 的页面: getContentView (可选) 之下是放 Fragment 的容器
 */
public abstract class SingleFragmentActivity<F extends Fragment> extends TitleActivity {

    public abstract Class<F> getFragmentClass();

    /** 默认用无参构造方法创建 Fragment */
    public Fragment createFragmentInstance(Class<? extends Fragment> fClazz) {
        try {
            return fClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected View getInflatedContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getContentView() != 0) {
            getLayoutInflater().inflate(getContentView(), root, true);
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_single_fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        return root;
    }

    @Override
    protected void initViews() {
        if (getFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_single_fragment_container, createFragmentInstance(getFragmentClass()))
                    .commitNow();
        }
    }

    @SuppressWarnings("unchecked")
    public F getFragment() {
        return (F) getSupportFragmentManager().findFragmentById(R.id.fl_single_fragment_container);
    }

    /** 隐藏标题栏 */
    public void hiddenTitle() {
        getTitleContainer().setVisibility(View.GONE);
    }
}
