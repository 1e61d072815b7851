/*
 * Holds one outside review: author, media outlet, rating and link, all as strings with plain
 * accessors. The externalreview array of the same type carries a list of reviews.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for external reviews
 *
 */
public class ExternalReviewDTO {

	public String authorname;
	public String media_name;
	/**
	 * The rating is text, so it must be parsed before any comparison or averaging.
	 */
	public String rating;
	public String url;

	public ExternalReviewDTO[] externalreview;

	public String getAuthorname() {
		return authorname;
	}

	public void setAuthorname(String authorname) {
		this.authorname = authorname;
	}

	public String getMedia_name() {
		return media_name;
	}

	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ExternalReviewDTO[] getExternalreview() {
		return externalreview;
	}

	public void setExternalreview(ExternalReviewDTO[] externalreview) {
		this.externalreview = externalreview;
	}

}
