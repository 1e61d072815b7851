/*
 * Holds one city and movie entry for show times as public strings, and can carry a nested array of
 * further ShowTimesDTO entries.
 */
package movies.bollywood.dto;

public class ShowTimesDTO {
	
	public String cityname;
	public String display;
	public String moviename;
	/**
	 * Unlike the other fields, this array is private, so it can be reached only through getArray
	 * and setArray. Both store and return the same reference rather than a copy.
	 */
	private ShowTimesDTO[] array;
	public String language;
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public ShowTimesDTO[] getArray() {
		return array;
	}
	public void setArray(ShowTimesDTO[] array) {
		this.array = array;
	}
	public String getMoviename() {
		return moviename;
	}
	public void setMoviename(String moviename) {
		this.moviename = moviename;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	
	
	

}
