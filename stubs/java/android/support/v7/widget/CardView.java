package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's CardView, which no registry here serves: a plain
 * FrameLayout that holds its children as the layouts place them.
 */
public class CardView extends FrameLayout {

	/**
	 * Card attributes such as corner radius are ignored here, unlike the support CardView.
	 */
	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
