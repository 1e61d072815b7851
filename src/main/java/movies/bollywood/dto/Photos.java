package movies.bollywood.dto;

/**
 * @info DTO class for a photo of a celebrity
 *
 */
public class Photos {

	/**
	 * This is the only field, the address of the photo.
	 */
	public String imagepath;

	public String getImagepath() {
		return imagepath;
	}

}
