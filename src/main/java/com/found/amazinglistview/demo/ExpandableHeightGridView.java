package com.found.amazinglistview.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @info A GridView that, when expanded, takes the height of all its rows, so that it can sit
 *       inside a ScrollView
 *
 */
public class ExpandableHeightGridView extends GridView {

	boolean expanded = false;

	/**
	 * This is the only constructor, so the view is built from a layout with attributes.
	 */
	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (expanded) {
			// A MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits.
			// MAX_VALUE >> 2 = 536870911 does, and AT_MOST with it lets every row count.
			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			// Fixing the measured height in the layout params keeps the enclosing ScrollView from
			// shrinking the grid back.
			getLayoutParams().height = getMeasuredHeight();
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
