/*
 * Holds one movie's box-office record as strings (id, name, release date, opening, weekend,
 * first-week and lifetime figures, and verdict) behind plain getters and setters. The
 * boxOfficeDTOs array of the same type lets one object carry a list of such records.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for boxoffice
 *
 */
public class BoxOfficeDTO {
	/**
	 * Every figure is text, so sorting or arithmetic must parse it first. No setter checks the
	 * format or rejects null.
	 */
	private String movieid, moviename, releasedate, opening, weekend, first_week,life_time,verdict;

	/**
	 * Each element is itself a BoxOfficeDTO; the array's own element's boxOfficeDTOs field is
	 * separate and normally not needed.
	 */
	private BoxOfficeDTO[] boxOfficeDTOs;

	public String getMovieid() {
		return movieid;
	}

	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}

	public String getMoviename() {
		return moviename;
	}

	public void setMoviename(String moviename) {
		this.moviename = moviename;
	}

	public String getReleasedate() {
		return releasedate;
	}

	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}

	public String getOpening() {
		return opening;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public String getWeekend() {
		return weekend;
	}

	public void setWeekend(String weekend) {
		this.weekend = weekend;
	}

	public String getFirst_week() {
		return first_week;
	}

	public void setFirst_week(String first_week) {
		this.first_week = first_week;
	}

	public String getLife_time() {
		return life_time;
	}

	public void setLife_time(String life_time) {
		this.life_time = life_time;
	}

	public String getVerdict() {
		return verdict;
	}

	public void setVerdict(String verdict) {
		this.verdict = verdict;
	}

	public BoxOfficeDTO[] getBoxOfficeDTOs() {
		return boxOfficeDTOs;
	}

	public void setBoxOfficeDTOs(BoxOfficeDTO[] boxOfficeDTOs) {
		this.boxOfficeDTOs = boxOfficeDTOs;
	}

}
