/*
 * Holds a celebrity's image path, name and id. celebrityDTO is an array of the same type, so one
 * object can carry a list of celebrities, each with plain public fields and matching accessors.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for celebrity
 *
 */
public class CelebrityDTO {

	/**
	 * imgpath/imagepath, celename/celebrityname and celeid/celebrityid are separate fields;
	 * setting one of a pair leaves the other unchanged, so readers must use the field the data was
	 * put in.
	 */
	public String imgpath;
	public String celename;
	public String celeid;
	public String celebrityid;
	public String celebrityname;
	public String imagepath;
	public String category_name;

	/**
	 * The accessors pass this array reference through without copying it.
	 */
	public CelebrityDTO[] celebrityDTO;

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getCelename() {
		return celename;
	}

	public void setCelename(String celename) {
		this.celename = celename;
	}

	public String getCeleid() {
		return celeid;
	}

	public void setCeleid(String celeid) {
		this.celeid = celeid;
	}

	public CelebrityDTO[] getCelebrityDTO() {
		return celebrityDTO;
	}

	public void setCelebrityDTO(CelebrityDTO[] celebrityDTO) {
		this.celebrityDTO = celebrityDTO;
	}

	public String getCelebrityname() {
		return celebrityname;
	}

	public void setCelebrityname(String celebrityname) {
		this.celebrityname = celebrityname;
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

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

}
