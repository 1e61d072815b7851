/*
 * Wraps the universal image loader's single process-wide instance, so every picture shown through
 * it uses the same placeholder and the same memory and disk caches.
 */
package movies.bollywood.bollywoodmdb;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * @info Loads a picture into a list row's ImageView through the universal image loader
 *
 */
public class ImageLoader {

	private final com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	/**
	 * The nocover picture appears while a load runs, when the address is empty, and when the load
	 * fails.
	 */
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.nocover)
			.showImageForEmptyUri(R.drawable.nocover)
			.showImageOnFail(R.drawable.nocover).cacheInMemory(true)
			.cacheOnDisk(true).build();

	public ImageLoader(Context context) {
		// Init runs only the first time, so however many wrappers are built, the shared instance
		// keeps the default configuration from the first context passed in.
		if (!loader.isInited())
			loader.init(ImageLoaderConfiguration.createDefault(context));
	}

	public void DisplayImage(String url, ImageView imageView) {
		loader.displayImage(url, imageView, options);
	}
}
