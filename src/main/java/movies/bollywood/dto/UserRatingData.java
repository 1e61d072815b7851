package movies.bollywood.dto;

/**
 * @info DTO class for a movie the user rated
 *
 */
public class UserRatingData {

	/**
	 * Every value is kept as text.
	 */
	public String m;
	public String mname;
	public String r;
	public String img;

	public String getM() {
		return m;
	}

	public String getMname() {
		return mname;
	}

	public String getR() {
		return r;
	}

	public String getImg() {
		return img;
	}

}
