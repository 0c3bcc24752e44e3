/*
 * A ViewPager with just the constructor layout inflation calls, adding no behaviour of its own.
 */
package com.alrorio.arcommon.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The album's ViewPager, inflated from album_activity.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
