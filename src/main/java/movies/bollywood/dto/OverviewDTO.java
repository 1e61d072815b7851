/*
 * Holds one movie's details as plain strings plus arrays of related records: videos, stills, cast,
 * external reviews, comments, news, events and a list of other movies. The class has no logic.
 * Every field is public and is also exposed through a get/set pair that reads or writes it
 * directly. Nothing is validated, converted or defaulted, so each field starts as null and keeps
 * whatever the last setter or direct assignment stored. The arrays are held and returned by
 * reference, so a caller that changes an element of an array it got from a getter changes the
 * array this object holds.
 */
package movies.bollywood.dto;

public class OverviewDTO {
	/**
	 * Every field in this class is public, so code can read or write it without the accessors, and
	 * any logic placed in a getter or setter does not run on direct field access.
	 */
	public String title;
	public String movieid;
	public String certificate;
	public String language;
	/**
	 * Length, year and release date values are kept as raw text and nothing here parses them.
	 * Callers that need numbers must parse them and handle null or malformed text themselves.
	 * Comparing them as Strings is lexical, so "100" orders before "95".
	 */
	public String length;
	/**
	 * This array of nested video records is separate from the single videourl and videoid strings
	 * below. The two are set independently and nothing here keeps them consistent.
	 */
	public VideoDTO video[];
	public String data;
	public String img_folder;
	public String movieyear;
	public String moviename;
	public String category;
	public String genre;
	public String website;
	public String r;
	public String releasedate;
	public String url;
	public String year;
	public String videourl;
	public String videoid;
	public String simgurl;
	public String preview;
	public String posterpath;
	public String posterid;
	public String reviewid;
	public String genre_str;
	public String banner_str;
	public String director_str;
	public String producer_str;
	public String cast_str;
	public String cover_img;
	/**
	 * The markup is stored exactly as set, and this class does no escaping, trimming or length
	 * check on it.
	 */
	public String body_html;
	public MovieImageDTO stills[];
	/**
	 * This list reuses the UpComing record type, so any change to UpComing's fields also changes
	 * what this array carries.
	 */
	public UpComing topmovies[];
	public CastDTO cast[];
	public ExternalReviewDTO externalreview[];
	public CommentsDTO comments[];
	public NEWSDTO news[];
	public EventsDTO events[];
	public String share_url;
	/**
	 * The rating and review summary values, including is_user_rating, are Strings rather than
	 * numbers or booleans. Readers must compare text and treat null as not set.
	 */
	public String overall_rating;
	public String overall_ex_review;
	public String overall_user_rating;
	public String overall_user_text;
	public String is_user_rating;
	
	
	
	public String getMovieid() {
		return movieid;
	}
	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}
	public String getCertificate() {
		return certificate;
	}
	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getImg_folder() {
		return img_folder;
	}
	public void setImg_folder(String img_folder) {
		this.img_folder = img_folder;
	}
	public String getMovieyear() {
		return movieyear;
	}
	public void setMovieyear(String movieyear) {
		this.movieyear = movieyear;
	}
	public String getMoviename() {
		return moviename;
	}
	public void setMoviename(String moviename) {
		this.moviename = moviename;
	}
	public String getGenre() {
		return genre;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
	public String getVideourl() {
		return videourl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	public String getVideoid() {
		return videoid;
	}
	
	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
	
	
	
	
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	public String getSimgurl() {
		return simgurl;
	}
	public void setSimgurl(String simgurl) {
		this.simgurl = simgurl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getR() {
		return r;
	}
	public void setR(String r) {
		this.r = r;
	}
	public String getReleasedate() {
		return releasedate;
	}
	public void setReleasedate(String releasedate) {
		this.releasedate = releasedate;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getPreview() {
		return preview;
	}
	public void setPreview(String preview) {
		this.preview = preview;
	}
	
	public String getPosterpath() {
		return posterpath;
	}
	public void setPosterpath(String posterpath) {
		this.posterpath = posterpath;
	}
	public String getPosterid() {
		return posterid;
	}
	public void setPosterid(String posterid) {
		this.posterid = posterid;
	}
	public String getReviewid() {
		return reviewid;
	}
	public void setReviewid(String reviewid) {
		this.reviewid = reviewid;
	}
	
	/**
	 * Reads stills. Its matching setter sits further down, after setVideo, and both use the same
	 * field.
	 */
	public MovieImageDTO[] getStills() {
		return stills;
	}
	public String getGenre_str() {
		return genre_str;
	}
	public void setGenre_str(String genre_str) {
		this.genre_str = genre_str;
	}
	public String getBanner_str() {
		return banner_str;
	}
	public void setBanner_str(String banner_str) {
		this.banner_str = banner_str;
	}
	public String getDirector_str() {
		return director_str;
	}
	public void setDirector_str(String director_str) {
		this.director_str = director_str;
	}
	public String getProducer_str() {
		return producer_str;
	}
	public void setProducer_str(String producer_str) {
		this.producer_str = producer_str;
	}
	public String getCast_str() {
		return cast_str;
	}
	public void setCast_str(String cast_str) {
		this.cast_str = cast_str;
	}
	/**
	 * Returns the stored array itself rather than a copy, so changing an element through the
	 * result changes this object's data.
	 */
	public VideoDTO[] getVideo() {
		return video;
	}
	/**
	 * Keeps the caller's array reference, so later changes the caller makes to that array show up
	 * here too. Passing null clears the list.
	 */
	public void setVideo(VideoDTO[] video) {
		this.video = video;
	}
	public void setStills(MovieImageDTO[] stills) {
		this.stills = stills;
	}
	public UpComing[] getTopmovies() {
		return topmovies;
	}
	public void setTopmovies(UpComing[] topmovies) {
		this.topmovies = topmovies;
	}
	public CastDTO[] getCast() {
		return cast;
	}
	public void setCast(CastDTO[] cast) {
		this.cast = cast;
	}
	public ExternalReviewDTO[] getExternalreview() {
		return externalreview;
	}
	public void setExternalreview(ExternalReviewDTO[] externalreview) {
		this.externalreview = externalreview;
	}
	public CommentsDTO[] getComments() {
		return comments;
	}
	public void setComments(CommentsDTO[] comments) {
		this.comments = comments;
	}
	public NEWSDTO[] getNews() {
		return news;
	}
	public void setNews(NEWSDTO[] news) {
		this.news = news;
	}
	public EventsDTO[] getEvents() {
		return events;
	}
	public void setEvents(EventsDTO[] events) {
		this.events = events;
	}
	public String getShare_url() {
		return share_url;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public String getOverall_rating() {
		return overall_rating;
	}
	public void setOverall_rating(String overall_rating) {
		this.overall_rating = overall_rating;
	}
	public String getOverall_ex_review() {
		return overall_ex_review;
	}
	public void setOverall_ex_review(String overall_ex_review) {
		this.overall_ex_review = overall_ex_review;
	}
	public String getOverall_user_rating() {
		return overall_user_rating;
	}
	public void setOverall_user_rating(String overall_user_rating) {
		this.overall_user_rating = overall_user_rating;
	}
	public String getOverall_user_text() {
		return overall_user_text;
	}
	public void setOverall_user_text(String overall_user_text) {
		this.overall_user_text = overall_user_text;
	}
	public String getIs_user_rating() {
		return is_user_rating;
	}
	public void setIs_user_rating(String is_user_rating) {
		this.is_user_rating = is_user_rating;
	}
	public String getCover_img() {
		return cover_img;
	}
	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}
	public String getBody_html() {
		return body_html;
	}
	public void setBody_html(String body_html) {
		this.body_html = body_html;
	}
	
	
	
	
	
	
}
