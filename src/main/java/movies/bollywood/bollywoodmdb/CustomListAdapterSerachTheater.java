/*
 * Supplies a list view with one row per entry of the movie-name array, each row showing the name
 * plus a date and a show time cut from the matching entry of the second array. getView inflates
 * the row layout once, caches its views in a ViewHolder stored as the view's tag, and reads the
 * holder back from the tag when a view is recycled. Rows alternate between two background colours
 * by position.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomListAdapterSerachTheater extends BaseAdapter {
	private Activity activity;
	private String[] movieItems;
	/**
	 * Parallel to movieItems: entry i holds the date and the show time joined by a colon, and an
	 * entry must exist for every index below movieItems.length.
	 */
	private String[] movieDateShowTime;
	/**
	 * Holds the holder of whichever row getView handled last, since every call overwrites it.
	 */
	public ViewHolder viewHolder;

	public CustomListAdapterSerachTheater(Activity activity,
			String[] movieItems, String[] movieDateShowTime) {
		this.activity = activity;
		this.movieItems = movieItems;
		this.movieDateShowTime = movieDateShowTime;
	}

	@Override
	public int getCount() {
		return movieItems.length;
	}

	@Override
	public Object getItem(int location) {
		return movieItems[location];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (convertView == null) {
				viewHolder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.searchtheatermovierow,
						null);
				viewHolder.llParent = (LinearLayout) convertView
						.findViewById(R.id.llParent);

				viewHolder.llDateShow = (LinearLayout) convertView
						.findViewById(R.id.llDateShow);
				viewHolder.llDateShow.setVisibility(LinearLayout.VISIBLE);

				viewHolder.txtMovieName = (TextView) convertView
						.findViewById(R.id.txtMovieName);
				viewHolder.txtDate = (TextView) convertView
						.findViewById(R.id.txtDate);
				viewHolder.txtshowtime = (TextView) convertView
						.findViewById(R.id.txtshowtime);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();

			}

			viewHolder.txtMovieName.setText("" + movieItems[position]);
			// Text before the first colon becomes the date and the rest the show time, so
			// "Mon:6:15 PM" gives "Mon" and "6:15 PM". An entry with no colon makes substring
			// throw; the catch below swallows it, and a recycled row keeps its earlier text.
			viewHolder.txtDate.setText(movieDateShowTime[position].substring(0,
					movieDateShowTime[position].indexOf(":")));
			viewHolder.txtshowtime.setText(movieDateShowTime[position]
					.substring(
							movieDateShowTime[position].indexOf(":") + 1,
							movieDateShowTime[position].length()));

			// Even positions take line1 and odd ones line2, which gives striped rows.
			if ((position % 2 == 0)) {
				viewHolder.llParent.setBackgroundColor(activity.getResources()
						.getColor(R.color.line1));
			} else {
				viewHolder.llParent.setBackgroundColor(activity.getResources()
						.getColor(R.color.line2));
			}

		} catch (Exception e) {
		}

		return convertView;
	}

	class ViewHolder {
		LinearLayout llParent, llDateShow;
		TextView txtMovieName, txtMovieCer, txtMovieGenre, txtMovielang,
				txtDate, txtshowtime;
	}
}
