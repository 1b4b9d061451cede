// Stand-in for com.baoyz SwipeMenuListView, which the registry does not serve: only the members this app calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView whose rows slide left under the finger to show a menu of buttons built by a
 * SwipeMenuCreator. Each row is a frame holding the menu (right, hidden while closed) and the
 * adapter's own row view on top of it; opening moves the row view left by the menu's width.
 */
public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private int mDirection = DIRECTION_LEFT;
    private OnMenuItemClickListener mMenuItemClickListener;
    private OnSwipeListener mSwipeListener;

    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    /** The row under the finger since ACTION_DOWN, or null. */
    private SwipeRow mTouchRow;
    /** The row whose menu is open, or null. */
    private SwipeRow mOpenRow;
    private boolean mSwiping;
    private boolean mScrolling;
    /** Set when a touch only closed the open menu; the rest of that gesture is ignored. */
    private boolean mSwallow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    /** Only DIRECTION_LEFT (rows slide left, menu on the right) is offered. */
    public void setSwipeDirection(int direction) {
        // Any value other than DIRECTION_LEFT turns swiping off in this stub, unlike the library,
        // which also accepts DIRECTION_RIGHT to open a menu on the left.
        mDirection = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    /** Wraps the adapter before ListView adds any header/footer wrapper around it. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mScrolling = false;
                mSwallow = false;
                mTouchRow = rowAt(ev.getX(), ev.getY());
                if (mOpenRow != null && mTouchRow != mOpenRow) {
                    // A touch anywhere but on the open row only closes that row's menu.
                    closeOpenRow();
                    mSwallow = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A child (e.g. a menu button) took the DOWN: take the gesture over once it is a swipe.
                if (startsSwipe(ev)) {
                    startSwipe();
                    followFinger(ev);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mSwallow) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            startSwipe();
            // The list must not treat this gesture as a click or a long press any more.
            cancelSuper(ev);
        }
        if (mSwiping) {
            if (action == MotionEvent.ACTION_MOVE) {
                followFinger(ev);
            } else if (action == MotionEvent.ACTION_UP) {
                endSwipe(ev.getX() < mDownX);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                endSwipe(mStartOffset < 0);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP && mOpenRow != null && !mScrolling) {
            // A tap on the open row's content closes the menu instead of clicking the row.
            closeOpenRow();
            cancelSuper(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startsSwipe(MotionEvent ev) {
        if (mSwiping || mScrolling || mSwallow || mTouchRow == null || mDirection != DIRECTION_LEFT) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
            mScrolling = true;
            return false;
        }
        // Left opens; right only closes a row that is open.
        return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (dx < 0 || mTouchRow.getOffset() < 0);
    }

    private void startSwipe() {
        mSwiping = true;
        mStartOffset = mTouchRow.getOffset();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeStart(mTouchRow.mPosition);
        }
    }

    private void followFinger(MotionEvent ev) {
        mTouchRow.setOffset(mStartOffset + ev.getX() - mDownX);
    }

    private void endSwipe(boolean open) {
        mSwiping = false;
        // Any leftward release opens the row fully, and the row snaps open or shut at once. The
        // library instead opens only past half the menu width or on a fling, and animates the
        // move.
        if (open && mTouchRow.mMenuWidth > 0) {
            mTouchRow.setOffset(-mTouchRow.mMenuWidth);
            mOpenRow = mTouchRow;
        } else {
            closeRow(mTouchRow);
        }
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeEnd(mTouchRow.mPosition);
        }
    }

    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private SwipeRow rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeRow ? (SwipeRow) child : null;
    }

    private void closeOpenRow() {
        if (mOpenRow != null) {
            closeRow(mOpenRow);
        }
    }

    private void closeRow(SwipeRow row) {
        row.setOffset(0);
        if (mOpenRow == row) {
            mOpenRow = null;
        }
    }

    private void onMenuItemClick(SwipeRow row, int index) {
        boolean keepOpen = mMenuItemClickListener != null
                && mMenuItemClickListener.onMenuItemClick(row.mPosition, row.mMenu, index);
        if (!keepOpen) {
            closeRow(row);
        }
    }

    /** One list row: the menu buttons (child 0) under the adapter's row view (child 1). */
    private class SwipeRow extends FrameLayout {
        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        private int mMenuWidth;
        private View mContent;
        /** Position in the app's adapter. */
        private int mPosition;

        SwipeRow(Context context) {
            super(context);
            mMenu = new SwipeMenu(context);
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = mMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(SwipeRow.this, index);
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                mMenuWidth += item.getWidth();
            }
            mMenuView.setVisibility(INVISIBLE);
            addView(mMenuView, new LayoutParams(mMenuWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void bind(int position, View content) {
            mPosition = position;
            if (content != mContent) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                addView(content);
            }
            closeRow(this);
        }

        float getOffset() {
            return mContent == null ? 0 : mContent.getTranslationX();
        }

        /** Moves the row view left by -offset pixels (0 .. menu width); the menu shows while moved. */
        void setOffset(float offset) {
            float clamped = Math.max(-mMenuWidth, Math.min(0, offset));
            if (mContent != null) {
                mContent.setTranslationX(clamped);
            }
            mMenuView.setVisibility(clamped < 0 ? VISIBLE : INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The menu is exactly as tall as the row.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    /** Shows each of the app adapter's rows inside a SwipeRow; everything else is the app adapter's. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            // The app's recycled row view is the one kept inside the recycled SwipeRow.
            row.bind(position, mAdapter.getView(position, row.mContent, row));
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
