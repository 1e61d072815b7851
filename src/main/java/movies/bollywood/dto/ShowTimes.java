package movies.bollywood.dto;

/**
 * @info DTO class for a show of a movie in a theater
 *
 */
public class ShowTimes {

	/**
	 * The dates and the show times are text, so parse them before comparing or sorting.
	 */
	public String moviename;
	public String language;
	public String genre;
	public String cer;
	public String datetime;
	public String showtime;

	public String getMoviename() {
		return moviename;
	}

	public String getLanguage() {
		return language;
	}

	public String getGenre() {
		return genre;
	}

	public String getCer() {
		return cer;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getShowtime() {
		return showtime;
	}

}
