package com.sylelio.shop.mall;

import com.alnelin.common.CommonApplication;

/** The framework's application with nothing of the app's start, for tests of single parts. */
public class TestApplication extends CommonApplication {

    @Override
    public int getLoadingFailureResId() {
        return 0;
    }

    @Override
    public int getEmptyURIImgResId() {
        return 0;
    }

    @Override
    public int getLoadingImgResId() {
        return 0;
    }
}
