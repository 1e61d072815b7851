package movies.bollywood.dto;

/**
 * @info DTO class for a movie still
 *
 */
public class MovieImageDTO {

	/**
	 * Every value is text, including movieid.
	 */
	public String imgpath;
	public String moviename;
	public String movieid;

	public String getImgpath() {
		return imgpath;
	}

	public String getMoviename() {
		return moviename;
	}

	public String getMovieid() {
		return movieid;
	}

}
