package movies.bollywood.dto;

/**
 * @info DTO class for one heading of the home page
 *
 */
public class Header {

	/**
	 * Both values are text and may be null when absent.
	 */
	public String title;
	public String subtitle;

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

}
