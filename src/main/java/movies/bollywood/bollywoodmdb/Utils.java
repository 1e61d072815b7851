package movies.bollywood.bollywoodmdb;

/**
 * @info The picture addresses that a gallery shows: the thumbnails and their large images
 *
 */
public class Utils {

	/**
	 * ImageDetailActivity indexes largeStrings by the grid position in smallStrings, so both must
	 * be in the same order.
	 */
	public static String[] smallStrings;
	public static String[] largeStrings;
}
