/*
 * Keeps text within the view's width by lowering its size, and recomputes whenever the width or
 * the text changes. maxTextSize holds the requested size, and the fitting flag keeps fit's own
 * size changes from overwriting it.
 */
package com.ixrivex.manager.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size, down to half of the size it was given, until the text
 * fits its width.
 */
public class AutoScaleTextView extends TextView {

	private float maxTextSize;
	private boolean fitting = false;

	public AutoScaleTextView(Context context) {
		super(context);
		maxTextSize = getTextSize();
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// TextView's setTextSize(float) routes here with sp units, so any outside size change
		// becomes the new maximum. fit's own call skips this step through the fitting flag.
		if (!fitting)
			maxTextSize = getTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit(w);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fit(getWidth());
	}

	private void fit(int width) {
		int available = width - getPaddingLeft() - getPaddingRight();
		// Before layout the width is 0, and during TextView's constructor maxTextSize is still 0;
		// in both cases fit returns without changing anything.
		if (available <= 0 || maxTextSize == 0)
			return;
		String text = getText().toString();
		// Works on a copy of the paint, so trial sizes never touch the view's own paint.
		Paint paint = new Paint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		// Steps down 1 px at a time. With a maximum of 40 px, the loop stops at 20 px at the
		// latest, even if the text still overflows.
		while (size > maxTextSize / 2 && paint.measureText(text) > available) {
			size -= 1;
			paint.setTextSize(size);
		}
		fitting = true;
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		fitting = false;
	}
}
