/*
 * Shows the thumbnails from movies.bollywood.bollywoodmdb.Utils.smallStrings in a grid and opens
 * ImageDetailActivity for the one tapped.
 */
package movies.bollywood.gallery;

import movies.bollywood.bollywoodmdb.GridViewAdapter;
import movies.bollywood.bollywoodmdb.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * @info The grid of the thumbnails in movies.bollywood.bollywoodmdb.Utils.smallStrings; a tap
 *       opens that picture large
 *
 */
public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		GridView gridView = (GridView) findViewById(R.id.gridView);
		// smallStrings must be set before this screen starts; the adapter reads it once, here.
		gridView.setAdapter(new GridViewAdapter(this, R.layout.row_grid,
				movies.bollywood.bollywoodmdb.Utils.smallStrings));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImageDetailActivity.class);
		// The grid position is passed as the index into largeStrings, so both arrays must list the
		// pictures in the same order; tapping the third thumbnail opens largeStrings[2].
		intent.putExtra("extra_image", position);
		startActivity(intent);
	}
}
