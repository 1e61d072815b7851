package movies.bollywood.dto;

/**
 * @info DTO class for a movie tile of the home page
 *
 */
public class NewRealeased {

	/**
	 * The release date and the id are kept as text.
	 */
	public String img_cover;
	public String moviename;
	public String releasedate;
	public String movieid;

	public String getImg_cover() {
		return img_cover;
	}

	public String getMoviename() {
		return moviename;
	}

	public String getReleasedate() {
		return releasedate;
	}

	public String getMovieid() {
		return movieid;
	}

}
