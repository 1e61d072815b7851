package movies.bollywood.dto;

/**
 * @info DTO class for a movie found by search
 *
 */
public class MoviesDTO {

	/**
	 * The id and the release date stay text and are not parsed.
	 */
	public String imagename;
	public String moviename;
	public String movieid;
	public String releasedate;

	public String getImagename() {
		return imagename;
	}

	public String getMoviename() {
		return moviename;
	}

	public String getMovieid() {
		return movieid;
	}

	public String getReleasedate() {
		return releasedate;
	}

}
