package com.ixrivex.manager.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that plays the frame animation (AnimationDrawable) set into it, from XML, a
 * resource, setImageDrawable or a Glide placeholder, and stops it when detached. Screens call
 * onDetachedFromWindow themselves in onDestroy, so it is public.
 */
public class AnimatedImageView extends ImageView {

	public AnimatedImageView(Context context) {
		super(context);
	}

	public AnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		play(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		play(getDrawable());
	}

	private void play(Drawable drawable) {
		if (drawable instanceof AnimationDrawable && !((AnimationDrawable) drawable).isRunning())
			((AnimationDrawable) drawable).start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		play(getDrawable());
	}

	@Override
	public void onDetachedFromWindow() {
		if (getDrawable() instanceof AnimationDrawable)
			((AnimationDrawable) getDrawable()).stop();
		super.onDetachedFromWindow();
	}
}
