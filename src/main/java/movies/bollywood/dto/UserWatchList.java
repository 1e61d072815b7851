package movies.bollywood.dto;

/**
 * @info DTO class for a movie on the user's watch list
 *
 */
public class UserWatchList {

	/**
	 * rdate is text and is not parsed as a date.
	 */
	public String mid;
	public String mname;
	public String rdate;
	public String img;

	public String getMid() {
		return mid;
	}

	public String getMname() {
		return mname;
	}

	public String getRdate() {
		return rdate;
	}

	public String getImg() {
		return img;
	}

}
