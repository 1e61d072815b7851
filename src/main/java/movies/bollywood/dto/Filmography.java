/*
 * Describes one film in a filmography: its name, id, category, image fields and several date
 * fields, all as strings. A nested filmography array of the same type lets one object carry a list
 * of films. Public fields and accessors give the same direct access with no checks.
 */
package movies.bollywood.dto;

public class Filmography {

	public String moviename;
	public String category_name;
	public String movieid;
	/**
	 * year, rdate and releaseyear are three independent strings; none is computed from another, so
	 * a reader must pick the one actually filled.
	 */
	public String year;
	public String rdate;
	public String releaseyear;
	public String cover;
	public String imagepath;
	public String imageid;

	/**
	 * The accessors pass this array reference through without copying it.
	 */
	public Filmography[] filmography;

	public String getMoviename() {
		return moviename;
	}

	public void setMoviename(String moviename) {
		this.moviename = moviename;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getMovieid() {
		return movieid;
	}

	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getRdate() {
		return rdate;
	}

	public void setRdate(String rdate) {
		this.rdate = rdate;
	}

	public String getReleaseyear() {
		return releaseyear;
	}

	public void setReleaseyear(String releaseyear) {
		this.releaseyear = releaseyear;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getImageid() {
		return imageid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public Filmography[] getFilmography() {
		return filmography;
	}

	public void setFilmography(Filmography[] filmography) {
		this.filmography = filmography;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

}
