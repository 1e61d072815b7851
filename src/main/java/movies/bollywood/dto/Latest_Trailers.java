package movies.bollywood.dto;

/**
 * @info DTO class for a video tile of the home page
 *
 */
public class Latest_Trailers {

	/**
	 * external_video_source is the address that Utils.luanchVideo opens.
	 */
	public String cover;
	public String title;
	public String moviename;
	public String videoid;
	public String external_video_source;

	public String getCover() {
		return cover;
	}

	public String getTitle() {
		return title;
	}

	public String getMoviename() {
		return moviename;
	}

	public String getVideoid() {
		return videoid;
	}

	public String getExternal_video_source() {
		return external_video_source;
	}

}
