package movies.bollywood.dto;

/**
 * @info DTO class for a favourite theater
 *
 */
public class FavDTO {

	/**
	 * Both values are text, and neither is checked here.
	 */
	public String thid;
	public String thname;

	public String getThid() {
		return thid;
	}

	public String getThname() {
		return thname;
	}

}
