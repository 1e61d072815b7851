/*
 * Carries one review record with every field as text, ratings included. Callers must parse
 * bmdb_rating, user_rating or rating before doing any arithmetic with them.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for a review, in the review lists and the review reader
 *
 */
public class Reviews {

	/**
	 * img_cover and cover_img are separate fields; each getter returns only its own, so when one
	 * is set the other can still be null.
	 */
	public String img_cover;
	public String cover_img;
	public String moviename;
	public String bmdb_rating;
	public String user_rating;
	public String body_html;
	public String fname;
	public String datetime;
	public String review;
	public String rating;
	public String share_url;

	public String getImg_cover() {
		return img_cover;
	}

	public String getCover_img() {
		return cover_img;
	}

	public String getMoviename() {
		return moviename;
	}

	public String getBmdb_rating() {
		return bmdb_rating;
	}

	public String getUser_rating() {
		return user_rating;
	}

	public String getBody_html() {
		return body_html;
	}

	public String getFname() {
		return fname;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getReview() {
		return review;
	}

	public String getRating() {
		return rating;
	}

	public String getShare_url() {
		return share_url;
	}

}
