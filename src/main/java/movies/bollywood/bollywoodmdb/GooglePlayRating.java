package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.os.Bundle;

/**
 * @info Opens the app's store page, where the user rates it
 *
 */
public class GooglePlayRating extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set. The store page opens, and finish() keeps this empty screen off the
		// back stack.
		movies.bollywood.gallery.Utils.callGoogleRating(this);
		finish();
	}
}
