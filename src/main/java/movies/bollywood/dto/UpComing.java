/*
 * Holds one movie list entry with release, year and image fields as public strings, each with a
 * direct get/set pair. A private array of the same type allows a nested list.
 */
package movies.bollywood.dto;

public class UpComing {
	/**
	 * TAG is the class's simple name, "UpComing", fixed when the class loads. Renaming the class
	 * changes this value.
	 */
	public static final String TAG = UpComing.class.getSimpleName();
	/**
	 * img_cover and cover are separate fields with separate accessors, so setting one leaves the
	 * other unchanged.
	 */
	public String img_cover;
	public String imagename;
	public String releasedate;
	public String dt;
	public String rd;
	public String year;
	public String yr;
	public String img_folder;
	public String movieid;
	public String moviename;
	public String img_path;
	public String cover;
	/**
	 * This array is private, unlike every other field, so it is reachable only through getArray
	 * and setArray. Both keep and hand back the same reference rather than a copy.
	 */
	private UpComing[] array;
	
	
	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	public String getImg_folder() {
		return img_folder;
	}
	public void setImg_folder(String img_folder) {
		this.img_folder = img_folder;
	}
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
	public String getYr() {
		return yr;
	}
	public void setYr(String yr) {
		this.yr = yr;
	}
	public String getReleasedate() {
		return releasedate;
	}
	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}
	public String getImagename() {
		return imagename;
	}
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
	public String getRd() {
		return rd;
	}
	public void setRd(String rd) {
		this.rd = rd;
	}
	public UpComing[] getArray() {
		return array;
	}
	public void setArray(UpComing[] array) {
		this.array = array;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getImg_path() {
		return img_path;
	}
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getImg_cover() {
		return img_cover;
	}
	public void setImg_cover(String img_cover) {
		this.img_cover = img_cover;
	}
	
	

}
