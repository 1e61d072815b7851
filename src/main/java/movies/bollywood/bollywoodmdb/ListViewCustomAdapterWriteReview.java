/*
 * Shows comment rows from three parallel lists kept by the caller. Row i takes names[i], dates[i]
 * and comments[i], so the three lists must stay aligned and equally long.
 */
package movies.bollywood.bollywoodmdb;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * @info Lists the comments on a movie: who wrote each, when, and what
 *
 */
public class ListViewCustomAdapterWriteReview extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ArrayList<Object> names;
	private final ArrayList<Object> dates;
	private final ArrayList<Object> comments;

	public ListViewCustomAdapterWriteReview(Context context, ArrayList<Object> names,
			ArrayList<Object> dates, ArrayList<Object> comments) {
		inflater = LayoutInflater.from(context);
		this.names = names;
		this.dates = dates;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// The count comes from names alone; if dates or comments are shorter, say 3 names and 2
		// dates, binding row 2 throws IndexOutOfBoundsException.
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the comment text, not the name, for the position.
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The "" prefix below turns each element into text, and a null element shows as "null".
		if (convertView == null)
			convertView = inflater.inflate(R.layout.writereviewrow, parent, false);
		((TextView) convertView.findViewById(R.id.txtName)).setText("" + names.get(position));
		((TextView) convertView.findViewById(R.id.txtDate)).setText("" + dates.get(position));
		((TextView) convertView.findViewById(R.id.txtComment)).setText("" + comments.get(position));
		return convertView;
	}
}
