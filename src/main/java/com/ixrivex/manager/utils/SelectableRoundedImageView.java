/*
 * Each draw clips the canvas to a rounded rectangle the size of the view, lets ImageView paint the
 * image inside that clip, then restores the canvas and strokes a border only when a positive width
 * has been set.
 */
package com.ixrivex.manager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (8dp) and an optional border of a given colour and
 * width.
 */
public class SelectableRoundedImageView extends ImageView {

	private final float density = getResources().getDisplayMetrics().density;
	private final float radius = 8 * density;
	private final Path clip = new Path();
	private final RectF rect = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float borderWidth = 0;

	public SelectableRoundedImageView(Context context) {
		super(context);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	public void setBorderWidthDP(float width) {
		borderWidth = width * density;
		borderPaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// A stroke is centred on its path, so insetting by half the width keeps it inside the
			// view: a 4-pixel border is inset 2 pixels. rect is reset at the top of every draw, so
			// the inset does not pile up.
			rect.inset(borderWidth / 2, borderWidth / 2);
			canvas.drawRoundRect(rect, radius, radius, borderPaint);
		}
	}
}
