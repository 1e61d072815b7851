/*
 * Fills each home-screen row from a HomeListView: the icon resource goes into R.id.imgIcon, and
 * the title goes into R.id.txtTitle, which also carries the row's tag.
 */
package movies.bollywood.bollywoodmdb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @info Shows the home screen's rows; each row's title carries its tag
 *
 */
public class HomeListViewAdapter extends ArrayAdapter<HomeListView> {

	private final int layoutResourceId;

	public HomeListViewAdapter(Context context, int layoutResourceId, HomeListView[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when there is no recycled view; every field below is set again
		// each time, so a reused row shows no leftover data.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		HomeListView row = getItem(position);
		((ImageView) convertView.findViewById(R.id.imgIcon)).setImageResource(row.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
		txtTitle.setText(row.title);
		// The tag is stored as text, so tag 3 becomes "3"; code reading it must compare strings or
		// parse it.
		txtTitle.setTag(String.valueOf(row.tag));
		return convertView;
	}
}
