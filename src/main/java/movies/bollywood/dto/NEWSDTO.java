/*
 * Holds one news article as plain text fields, with its title, two picture fields, an HTML body
 * and a date, each read through a getter.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for a news article
 *
 */
public class NEWSDTO {

	public String title;
	public String image;
	public String cover;
	public String body_html;
	public String datetime;

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getCover() {
		return cover;
	}

	public String getBody_html() {
		return body_html;
	}

	public String getDatetime() {
		return datetime;
	}

}
