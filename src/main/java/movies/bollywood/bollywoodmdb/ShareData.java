package movies.bollywood.bollywoodmdb;

/**
 * @info Hands the key of the chosen movie, celebrity or event on to its photo screen
 *
 */
public class ShareData {

	/**
	 * The instance is created when the class loads, and the last key written wins.
	 */
	private static final ShareData instance = new ShareData();
	public String categoryName;

	public static ShareData getInstance() {
		return instance;
	}
}
