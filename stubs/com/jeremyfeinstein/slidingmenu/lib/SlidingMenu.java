/*
 * Stand-in for the SlidingMenu library's SlidingMenu, which no registry serves here: a small
 * working replacement written from this app's calls. The menu lies behind, the content above;
 * open, the content moves right until only the behind offset of it stays on screen.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout mMenu;
	private final FrameLayout mContent;
	private final int mTouchSlop;
	private Drawable mShadow;
	private int mShadowWidth;
	private int mTouchMode;
	private float mFadeDegree;
	private float mDownX, mDownY, mDownOffset;

	public SlidingMenu(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMenu = new FrameLayout(context);
		mContent = new FrameLayout(context);
		addView(mMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mMenu.setVisibility(INVISIBLE);
	}

	public void setContent(View view) {
		mContent.removeAllViews();
		mContent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		mMenu.removeAllViews();
		mMenu.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		mShadow = getContext().getDrawable(resId);
		invalidate();
	}

	/** The menu is as wide as this view less the offset, so that much of the content stays on screen when open. */
	public void setBehindOffsetRes(int resId) {
		((LayoutParams) mMenu.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
		invalidate();
	}

	public void setTouchModeAbove(int mode) {
		mTouchMode = mode;
	}

	private boolean isMenuShowing() {
		return mContent.getTranslationX() > 0;
	}

	public void toggle() {
		moveContent(isMenuShowing() ? 0 : openOffset());
	}

	private int openOffset() {
		return mMenu.getWidth();
	}

	private void moveContent(float offset) {
		mContent.setTranslationX(offset);
		mMenu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mTouchMode != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownOffset = mContent.getTranslationX();
			return false;
		}
		float dx = Math.abs(ev.getX() - mDownX);
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
	}

	/** A horizontal drag moves the content with the finger; on release it settles open or closed, whichever is nearer. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mTouchMode != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		float offset = Math.max(0, Math.min(openOffset(), mDownOffset + ev.getX() - mDownX));
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			offset = offset * 2 > openOffset() ? openOffset() : 0;
		}
		moveContent(offset);
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		float open = openOffset() > 0 ? mContent.getTranslationX() / openOffset() : 0;
		if (child == mMenu) {
			canvas.drawColor(Color.argb((int) (255 * mFadeDegree * (1 - open)), 0, 0, 0));
		} else if (child == mContent && mShadow != null) {
			int left = (int) mContent.getX();
			mShadow.setBounds(left - mShadowWidth, 0, left, getHeight());
			mShadow.draw(canvas);
		}
		return more;
	}
}
