/*
 * Builds one TextView per adapter page in a horizontal LinearLayout and draws the indicator,
 * underline and dividers itself over that row. setViewPager must run before notifyDataSetChanged,
 * which reads the pager field. While paging, PageListener stores the page index and fraction in
 * currentPosition and currentPositionOffset, scrolls the row so the active tab stays in view, and
 * asks for a redraw. onDraw reads those two fields to place the indicator.
 */
package com.ixrivex.manager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling row of tabs over a ViewPager: one tab per page titled by the adapter's getPageTitle,
 * a tap on a tab shows its page, an indicator bar under the current tab follows the paging. The
 * strip takes the pager's page-change listener and passes every event on to the listener given
 * to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Sole child of the scroll view; child i is the tab for page i, an order that scrollToChild,
	 * onDraw and the tab click handlers all rely on.
	 */
	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;

	private int currentPosition = 0;
	private float currentPositionOffset = 0f;

	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int indicatorColor = 0xff666666;
	private int underlineColor = 0x1a000000;
	private int dividerColor = 0x1a000000;
	/**
	 * Pixel sizes are worked out in field initializers, which run after the View constructor, so
	 * getResources is already usable inside dp.
	 */
	private int indicatorHeight = dp(8);
	private int underlineHeight = dp(2);
	private int dividerPadding = dp(12);
	private int tabPadding = dp(24);
	private int scrollOffset = dp(52);
	private int tabTextSize = dp(12);
	private int tabTextColor = 0xff666666;
	private Typeface tabTypeface = null;
	private int tabTypefaceStyle = Typeface.BOLD;
	private boolean textAllCaps = true;
	private boolean shouldExpand = false;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets the tab row stretch to the strip's full width when the tabs are narrower, which the
		// weighted layout of shouldExpand needs.
		setFillViewport(true);
		// A scroll view is a ViewGroup and skips onDraw by default; without this the indicator,
		// underline and dividers would never appear.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		dividerPaint.setStrokeWidth(dp(1));
	}

	private int dp(int value) {
		// Truncates toward zero: with density 1.5, dp(8) gives 12 and dp(1) gives 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces whatever listener the pager had, so other code has to listen through this
		// strip's setOnPageChangeListener to keep receiving events.
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	public void notifyDataSetChanged() {
		// Rebuilds every tab from scratch, so call it whenever the page count or titles change;
		// with no adapter the row ends up empty.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			addTab(i, title == null ? "" : title);
		}
		currentPosition = pager.getCurrentItem();
		updateTabStyles();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tabsContainer.addView(tab);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// With shouldExpand each tab gets width 0 and weight 1, so all tabs share the row
			// equally; otherwise each is as wide as its text plus padding.
			tab.setLayoutParams(shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			tab.setTypeface(tabTypeface, tabTypefaceStyle);
			tab.setTextColor(tabTextColor);
			tab.setAllCaps(textAllCaps);
		}
		invalidate();
	}

	private void scrollToChild(int position, int offset) {
		View child = tabsContainer.getChildAt(position);
		if (child == null)
			return;
		int newScrollX = child.getLeft() + offset;
		// Keeps the active tab scrollOffset pixels in from the left so the previous tab stays
		// partly visible, except the first tab at rest, which lines up with the start. Example:
		// tab left 300, offset 0, scrollOffset 78 gives scrollTo(222).
		if (position > 0 || offset > 0)
			newScrollX -= scrollOffset;
		scrollTo(newScrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (isInEditMode() || count == 0)
			return;
		int height = getHeight();

		// indicator under the current tab, sliding toward the next one while paging
		View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
		float left = current.getLeft();
		float right = current.getRight();
		// Linear blend between the current and next tab edges: with offset 0.25, current 0..100
		// and next 100..260, the indicator spans 25..140.
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);

		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// count - 1 dividers, one at the right edge of each tab but the last, inset dividerPadding
		// from top and bottom.
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			View tab = tabsContainer.getChildAt(position);
			// Scroll follows the swipe: halfway (0.5) across a 200-pixel tab scrolls 100 pixels
			// past its left edge.
			if (tab != null)
				scrollToChild(position, (int) (positionOffset * tab.getWidth()));
			invalidate();
			if (delegatePageListener != null)
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		public void onPageScrollStateChanged(int state) {
			// Once paging stops, snaps the row to the settled page with no partial offset.
			if (state == ViewPager.SCROLL_STATE_IDLE)
				scrollToChild(pager.getCurrentItem(), 0);
			if (delegatePageListener != null)
				delegatePageListener.onPageScrollStateChanged(state);
		}

		public void onPageSelected(int position) {
			if (delegatePageListener != null)
				delegatePageListener.onPageSelected(position);
		}
	}

	public void setIndicatorColor(int color) {
		indicatorColor = color;
		invalidate();
	}

	/**
	 * Takes pixels, unlike the dp defaults; only a redraw is needed because onDraw reads the
	 * field.
	 */
	public void setIndicatorHeight(int heightPx) {
		indicatorHeight = heightPx;
		invalidate();
	}

	public void setUnderlineColor(int color) {
		underlineColor = color;
		invalidate();
	}

	public void setDividerColor(int color) {
		dividerColor = color;
		invalidate();
	}

	public void setTextColor(int color) {
		// Text settings live on the TextViews, so they are pushed to every tab again.
		tabTextColor = color;
		updateTabStyles();
	}

	public void setTextSize(int sizePx) {
		tabTextSize = sizePx;
		updateTabStyles();
	}

	public void setTypeface(Typeface typeface, int style) {
		tabTypeface = typeface;
		tabTypefaceStyle = style;
		updateTabStyles();
	}

	public void setAllCaps(boolean allCaps) {
		textAllCaps = allCaps;
		updateTabStyles();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}
}
