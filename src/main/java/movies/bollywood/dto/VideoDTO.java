/*
 * Holds one video record as public strings covering the movie link, titles, image paths, timing
 * and source, with a direct get/set pair for each. A videoDTO array of the same type lets one
 * object carry a list of videos. No field is validated or converted, and all start null.
 */
package movies.bollywood.dto;

public class VideoDTO {
	
	public String videourl;
	public String movieid;
	public String title;
	public String datetime;
	/**
	 * count, duration, datetime and yrs are kept as text. Sorting them as Strings is lexical, so
	 * "10" orders before "9" and "10:05" orders before "9:30".
	 */
	public String count;
	public String img_folder;
	public String simgurl;
	public String cover;
	/**
	 * This nested array is stored and returned by reference. A recursive walk over it ends only
	 * where an array is null or empty.
	 */
	public VideoDTO[] videoDTO;
	public String url;
	public String moviename;
	public String videoid;
	public String yrs;
	public String duration;
	public String external_video_source;
	
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	
	
	public String getVideoid() {
		return videoid;
	}
	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
	public String getImg_folder() {
		return img_folder;
	}
	public void setImg_folder(String img_folder) {
		this.img_folder = img_folder;
	}
	public String getMoviename() {
		return moviename;
	}
	public void setMoviename(String moviename) {
		this.moviename = moviename;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVideourl() {
		return videourl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	public String getMovieid() {
		return movieid;
	}
	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}
	public String getSimgurl() {
		return simgurl;
	}
	public void setSimgurl(String simgurl) {
		this.simgurl = simgurl;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getYrs() {
		return yrs;
	}
	public void setYrs(String yrs) {
		this.yrs = yrs;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getExternal_video_source() {
		return external_video_source;
	}
	public void setExternal_video_source(String external_video_source) {
		this.external_video_source = external_video_source;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public VideoDTO[] getVideoDTO() {
		return videoDTO;
	}
	public void setVideoDTO(VideoDTO[] videoDTO) {
		this.videoDTO = videoDTO;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	
	
	
	

}
