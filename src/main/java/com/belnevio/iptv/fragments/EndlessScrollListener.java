/*
 * Scroll listener that keeps paging state across onScroll calls: the adapter last seen, the page
 * count, the row count when the last page arrived, and whether a load is pending. Subclasses
 * implement only onLoadMore; scroll state changes are ignored.
 */
package com.belnevio.iptv.fragments;

import android.widget.AbsListView;
import android.widget.Adapter;

/**
 * Pages a list as it scrolls: once fewer than visibleThreshold rows lie below the visible ones of
 * a list longer than its view, onLoadMore asks for the next page. Its result says whether more
 * rows are on the way; the next call waits until the row count has grown.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private Adapter adapter;

    public EndlessScrollListener() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A new adapter (another category) or a shorter list starts the paging again.
        if (view.getAdapter() != adapter || totalItemCount < previousTotalItemCount) {
            adapter = view.getAdapter();
            currentPage = 0;
            previousTotalItemCount = 0;
            loading = true;
        }
        // The rows grew while a load was pending, so that page counts as arrived. Going from 20 to
        // 40 rows sets previousTotalItemCount to 40 and currentPage from 1 to 2.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // With 40 rows and 10 visible from row 28, 28 + 10 + 5 = 43 >= 40, so the next page is
        // asked for. A list that fits its view never asks.
        if (!loading && visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount + visibleThreshold) >= totalItemCount) {
            // A false result leaves loading false, so the next scroll near the end asks again.
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    public abstract boolean onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
