package movies.bollywood.dto;

/**
 * @info DTO class for a theater found by the showtime search
 *
 */
public class TheaterDTO {

	/**
	 * Both values are text.
	 */
	public String th;
	public String id;

	public String getTh() {
		return th;
	}

	public String getId() {
		return id;
	}

}
