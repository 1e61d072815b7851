/*
 * Adapts an array of image addresses to a grid. Each cell is inflated from the given layout once
 * and then reused, and its R.id.image view is handed to ImageLoader with that cell's address.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * @info Shows one picture a cell of a photo grid
 *
 */
public class GridViewAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final int layoutResourceId;
	private final ImageLoader imageLoader;

	public GridViewAdapter(Activity context, int layoutResourceId, String[] urls) {
		super(context, layoutResourceId, urls);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		// The application context is passed, so the shared loader is not configured with this
		// activity.
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its old ImageView; DisplayImage runs on every bind, so a reused
		// cell is pointed at its new address.
		if (convertView == null)
			convertView = context.getLayoutInflater().inflate(layoutResourceId, parent, false);
		imageLoader.DisplayImage(getItem(position), (ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
