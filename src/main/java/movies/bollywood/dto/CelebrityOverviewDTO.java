/*
 * Gathers everything about one celebrity into a single object. This covers text details (type,
 * role, name, bio, birth and death data), image fields, and a share link. It also holds arrays of
 * related videos, filmography entries, events, news items and photos. All state is in public
 * fields, each with a getter and setter that read or write it directly, with no checks.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for celebrity overview
 *
 */
public class CelebrityOverviewDTO {

	/**
	 * celetype and role are separate strings; neither is derived from the other.
	 */
	public String celetype;
	public String role;
	public String celebrityname;
	public String bio;
	public String imagepath;
	public String imagename;
	public String foldername;
	/**
	 * Birth and death dates are kept as text, so any date comparison must parse them first.
	 */
	public String dateofbirth;

	/**
	 * Each related list is a plain array that may be null when not filled. Accessors return the
	 * same array rather than a copy.
	 */
	public VideoDTO[] videos;
	/**
	 * Filmography entries can themselves hold a nested filmography array; only this outer array
	 * belongs to the celebrity.
	 */
	public Filmography[] filmography;
	public EventsDTO[] events;
	public NEWSDTO[] news;
	public Photos[] photos;

	/**
	 * death and deathofplace are separate from dateofbirth and birthplace; setting one does not
	 * touch the others.
	 */
	public String death;
	public String birthplace;
	public String deathofplace;
	/**
	 * image_id sits alongside imagepath, imagename and foldername as separate image fields; none
	 * is computed from the others.
	 */
	public String image_id;
	public String share_url;

	public Photos[] getPhotos() {
		return photos;
	}

	public void setPhotos(Photos[] photos) {
		this.photos = photos;
	}

	public Filmography[] getFilmography() {
		return filmography;
	}

	public void setFilmography(Filmography[] filmography) {
		this.filmography = filmography;
	}

	public VideoDTO[] getVideos() {
		return videos;
	}

	public void setVideos(VideoDTO[] videos) {
		this.videos = videos;
	}

	public EventsDTO[] getEvents() {
		return events;
	}

	public void setEvents(EventsDTO[] events) {
		this.events = events;
	}

	public NEWSDTO[] getNews() {
		return news;
	}

	public void setNews(NEWSDTO[] news) {
		this.news = news;
	}

	public String getCelebrityname() {
		return celebrityname;
	}

	public void setCelebrityname(String celebrityname) {
		this.celebrityname = celebrityname;
	}

	public String getCeletype() {
		return celetype;
	}

	public void setCeletype(String celetype) {
		this.celetype = celetype;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getImagename() {
		return imagename;
	}

	public void setImagename(String imagename) {
		this.imagename = imagename;
	}

	public String getFoldername() {
		return foldername;
	}

	public void setFoldername(String foldername) {
		this.foldername = foldername;
	}

	public String getDateofbirth() {
		return dateofbirth;
	}

	public void setDateofbirth(String dateofbirth) {
		this.dateofbirth = dateofbirth;
	}

	public String getDeath() {
		return death;
	}

	public void setDeath(String death) {
		this.death = death;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public String getDeathofplace() {
		return deathofplace;
	}

	public void setDeathofplace(String deathofplace) {
		this.deathofplace = deathofplace;
	}

	public String getImage_id() {
		return image_id;
	}

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

}
