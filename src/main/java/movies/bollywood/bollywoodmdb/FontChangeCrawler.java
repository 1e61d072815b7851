/*
 * Loads one typeface from the app's assets when constructed, then applies it to every TextView
 * under a given view group by walking nested groups recursively.
 */
package movies.bollywood.bollywoodmdb;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * @info Sets one font from the assets on every text under a view group
 *
 */
public class FontChangeCrawler {

	private final Typeface typeface;

	public FontChangeCrawler(AssetManager assets, String fontFile) {
		// Created once here and shared by every view that replaceFonts touches.
		typeface = Typeface.createFromAsset(assets, fontFile);
	}

	public void replaceFonts(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Buttons and EditTexts are TextView subclasses, so they get the font too.
			if (child instanceof ViewGroup)
				replaceFonts((ViewGroup) child);
			else if (child instanceof TextView)
				((TextView) child).setTypeface(typeface);
		}
	}
}
