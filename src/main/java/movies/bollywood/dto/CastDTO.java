/*
 * Describes one cast entry: a celebrity's id, name and image path, the category they are listed
 * under, and the movie name. castDTO holds an array of the same type, so one object can carry a
 * whole cast list.
 */
package movies.bollywood.dto;

/**
 * @info DTO Class for cast
 *
 */
public class CastDTO {

	/**
	 * Fields are public and also have accessors, so callers may use either; the accessors add no
	 * checks or copying of their own.
	 */
	public String cateid;
	public String movie_name;
	public String celebrityname;
	public String category_code;
	public String category_name;
	public String celebrityid;
	public String imagepath;
	/**
	 * The getter and setter pass the array reference through unchanged, so changes to its elements
	 * show up for every holder of that reference.
	 */
	public CastDTO[] castDTO;

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public String getMovie_name() {
		return movie_name;
	}

	public void setMovie_name(String movie_name) {
		this.movie_name = movie_name;
	}

	public String getCelebrityname() {
		return celebrityname;
	}

	public void setCelebrityname(String celebrityname) {
		this.celebrityname = celebrityname;
	}

	public String getCategory_code() {
		return category_code;
	}

	public void setCategory_code(String category_code) {
		this.category_code = category_code;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getCelebrityid() {
		return celebrityid;
	}

	public void setCelebrityid(String celebrityid) {
		this.celebrityid = celebrityid;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public CastDTO[] getCastDTO() {
		return castDTO;
	}

	public void setCastDTO(CastDTO[] castDTO) {
		this.castDTO = castDTO;
	}

}
