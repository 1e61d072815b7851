/*
 * Shows one large picture from movies.bollywood.bollywoodmdb.Utils.largeStrings in an ImageView
 * that fills the screen.
 */
package movies.bollywood.gallery;

import movies.bollywood.bollywoodmdb.ImageLoader;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * @info Shows one large picture: movies.bollywood.bollywoodmdb.Utils.largeStrings at the
 *       "extra_image" index
 *
 */
public class ImageDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		setContentView(imageView);
		// A missing extra gives index 0; largeStrings must already be set and hold that index, or
		// this throws.
		new ImageLoader(this).DisplayImage(
				movies.bollywood.bollywoodmdb.Utils.largeStrings[getIntent().getIntExtra("extra_image", 0)],
				imageView);
	}
}
