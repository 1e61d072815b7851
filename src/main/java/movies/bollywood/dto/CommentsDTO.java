package movies.bollywood.dto;

/**
 * @info DTO class for a user comment on a movie
 *
 */
public class CommentsDTO {

	/**
	 * Every value is kept as text, so parse it where a number or a time is needed.
	 */
	public String comment;
	public String name;
	public String cnt;
	public String datetime;

	public String getComment() {
		return comment;
	}

	public String getName() {
		return name;
	}

	public String getCnt() {
		return cnt;
	}

	public String getDatetime() {
		return datetime;
	}

}
