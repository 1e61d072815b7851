package movies.bollywood.bollywoodmdb;

/**
 * @info One row of the home screen's list: its icon, its title and the tag that tells the rows
 *       apart
 *
 */
public class HomeListView {

	public int icon;
	public String title;
	/**
	 * The adapter hands this on to the title view as a String.
	 */
	public int tag;

	public HomeListView(int icon, String title, int tag) {
		this.icon = icon;
		this.title = title;
		this.tag = tag;
	}
}
