/*
 * Holds one news item's id, title, image path and HTML body as strings. A private array of the
 * same type, reached only through getArray and setArray, carries a list of items.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for latest_news
 *
 */
public class Latest_News {
	public String body_html;
	public String image_path;
	public String newsid;

	public String title;

	/**
	 * Unlike the other fields, this one is private, so it can be reached only through its
	 * accessors.
	 */
	private Latest_News[] array;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Latest_News[] getArray() {
		return array;
	}

	public void setArray(Latest_News[] array) {
		this.array = array;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getBody_html() {
		return body_html;
	}

	public void setBody_html(String body_html) {
		this.body_html = body_html;
	}

}
