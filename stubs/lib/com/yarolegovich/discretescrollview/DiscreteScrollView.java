/*
 * Stand-in for DiscreteScrollView of the carousel library com.yarolegovich:discrete-scrollview,
 * which no registry here serves. Written from the app's calls alone: a horizontal RecyclerView
 * that keeps one item (the current item) centred, snaps to the nearest item after a drag or fling,
 * scales the items with its transformer by their distance from the centre, and tells its
 * listeners when scrolling starts, goes on and ends and when the current item changes.
 * scrollToPosition on it or on its layout manager makes that position the current item at once.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DiscreteScrollView extends RecyclerView {

    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private CenteringLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    private int notifiedPosition = NO_POSITION;
    private int lastScrollState = SCROLL_STATE_IDLE;

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        layoutManager = new CenteringLayoutManager(context);
        setLayoutManager(layoutManager);
        setSlideOnFling(false);
    }

    public void setOrientation(DSVOrientation orientation) {
        // The argument is ignored and the list is always horizontal; the library's own view can
        // also lay its items out vertically.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        notifiedPosition = NO_POSITION;
        scrollToPosition(adapter instanceof InfiniteScrollAdapter
                ? ((InfiniteScrollAdapter) adapter).getInitialPosition() : 0);
    }

    /**
     * true: a fling may slide past several items; false: a fling moves one item at most.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager lm) {
                return new CenteringScroller();
            }
        } : new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager lm) {
                return new CenteringScroller();
            }
        };
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * How long a smooth scroll takes to move one item.
     */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    /**
     * The adapter position of the centred item.
     */
    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            int centred = centredPosition();
            if (centred != NO_POSITION) {
                currentPosition = centred;
            }
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            if (holder != null) {
                for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                    listener.onScrollEnd(holder, currentPosition);
                }
            }
            notifyCurrentItemChanged();
        } else if (lastScrollState == SCROLL_STATE_IDLE) {
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            if (holder != null) {
                for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                    listener.onScrollStart(holder, currentPosition);
                }
            }
        }
        lastScrollState = state;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
        View current = layoutManager.findViewByPosition(currentPosition);
        if (current == null || current.getWidth() == 0 || scrollStateChangeListeners.isEmpty()) {
            return;
        }
        // How far the current item has moved off the centre, in item widths; positive towards the next item.
        float position = Math.max(-1f, Math.min(1f, (getWidth() / 2f - centreOf(current)) / current.getWidth()));
        int newPosition = position >= 0 ? currentPosition + 1 : currentPosition - 1;
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentPosition);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
            listener.onScroll(position, currentPosition, newPosition, currentHolder, newHolder);
        }
    }

    private void notifyCurrentItemChanged() {
        if (currentPosition == NO_POSITION || currentPosition == notifiedPosition) {
            return;
        }
        notifiedPosition = currentPosition;
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float position = (centreOf(child) - getWidth() / 2f) / child.getWidth();
                itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
            }
        }
    }

    private int centredPosition() {
        View closest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (closest == null || Math.abs(centreOf(child) - getWidth() / 2f) < Math.abs(centreOf(closest) - getWidth() / 2f)) {
                closest = child;
            }
        }
        return closest == null ? NO_POSITION : getChildAdapterPosition(closest);
    }

    private static float centreOf(View child) {
        return (child.getLeft() + child.getRight()) / 2f;
    }

    /**
     * A horizontal list that puts the current item in the middle after every layout.
     */
    private class CenteringLayoutManager extends LinearLayoutManager {

        CenteringLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        public void scrollToPosition(int position) {
            currentPosition = position;
            scrollToPositionWithOffset(position, 0);
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            super.onLayoutChildren(recycler, state);
            if (state.isPreLayout()) {
                return;
            }
            View current = findViewByPosition(currentPosition);
            if (current != null) {
                scrollHorizontallyBy(Math.round(centreOf(current) - getWidth() / 2f), recycler, state);
            }
        }

        @Override
        public void onLayoutCompleted(State state) {
            super.onLayoutCompleted(state);
            applyItemTransformation();
            // Listeners run after the layout pass, not inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    notifyCurrentItemChanged();
                }
            });
        }
    }

    /**
     * Scrolls until the target item is centred, taking itemTransitionTimeMillis for each item width.
     */
    private class CenteringScroller extends LinearSmoothScroller {

        CenteringScroller() {
            super(DiscreteScrollView.this.getContext());
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            View child = getChildAt(0);
            int itemWidth = child == null || child.getWidth() == 0 ? getWidth() : child.getWidth();
            return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / Math.max(1, itemWidth)));
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {

        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
