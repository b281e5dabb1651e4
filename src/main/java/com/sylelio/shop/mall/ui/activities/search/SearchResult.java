package com.sylelio.shop.mall.ui.activities.search;

/**
 * 搜索结果
 */

public class SearchResult extends AbsSearchFragment.Result {
}
