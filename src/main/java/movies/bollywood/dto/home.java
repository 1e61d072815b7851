/*
 * Collects several content sections as public arrays, plus version and message strings, each with
 * a direct get/set pair that stores or returns the reference as it is. Several sections share one
 * element type. latest_news and latest_news_boxoffice both hold Latest_News. latest_trailers,
 * latest_song and top_bollywood_songs hold Latest_Trailers. newreleased and top_bollywood_movies
 * hold NewRealeased. Changing one of those types therefore changes every section that uses it.
 */
package movies.bollywood.dto;

public class home {
	
	public Header[] header;
	public Latest_Trailers[] latest_trailers;
	public Latest_News[] latest_news;
	public NewRealeased[] newreleased;
	public UpComing[] upcoming;
	public Reviews[] reviews;
	/**
	 * version and message are plain Strings that are never parsed, and both are null until set.
	 */
	public String version;
	public String message;
	/**
	 * This field has the same element type as latest_news but is separate from it, so setting one
	 * never fills the other.
	 */
	public Latest_News [] latest_news_boxoffice;
	public Latest_Trailers[] latest_song;
	public NewRealeased[] top_bollywood_movies;
	public Latest_Trailers[] top_bollywood_songs;
	
	
	
	public Header[] getHeader() {
		return header;
	}
	public void setHeader(Header[] header) {
		this.header = header;
	}
	public Latest_Trailers[] getLatest_trailers() {
		return latest_trailers;
	}
	public void setLatest_trailers(Latest_Trailers[] latest_trailers) {
		this.latest_trailers = latest_trailers;
	}
	public Latest_News[] getLatest_news() {
		return latest_news;
	}
	public void setLatest_news(Latest_News[] latest_news) {
		this.latest_news = latest_news;
	}
	public NewRealeased[] getNewreleased() {
		return newreleased;
	}
	public void setNewreleased(NewRealeased[] newreleased) {
		this.newreleased = newreleased;
	}
	public UpComing[] getUpcoming() {
		return upcoming;
	}
	public void setUpcoming(UpComing[] upcoming) {
		this.upcoming = upcoming;
	}
	public Reviews[] getReviews() {
		return reviews;
	}
	public void setReviews(Reviews[] reviews) {
		this.reviews = reviews;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public Latest_News[] getLatest_news_boxoffice() {
		return latest_news_boxoffice;
	}
	public void setLatest_news_boxoffice(Latest_News[] latest_news_boxoffice) {
		this.latest_news_boxoffice = latest_news_boxoffice;
	}
	public Latest_Trailers[] getLatest_song() {
		return latest_song;
	}
	public void setLatest_song(Latest_Trailers[] latest_song) {
		this.latest_song = latest_song;
	}
	public Latest_Trailers[] getTop_bollywood_songs() {
		return top_bollywood_songs;
	}
	public void setTop_bollywood_songs(Latest_Trailers[] top_bollywood_songs) {
		this.top_bollywood_songs = top_bollywood_songs;
	}
	public NewRealeased[] getTop_bollywood_movies() {
		return top_bollywood_movies;
	}
	public void setTop_bollywood_movies(NewRealeased[] top_bollywood_movies) {
		this.top_bollywood_movies = top_bollywood_movies;
	}
	
	
	

}
