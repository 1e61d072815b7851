/*
 * Holds one event's name, description, image path and link as public strings with matching
 * accessors. The events array of the same type lets one object carry a list of events.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for Events
 *
 */
public class EventsDTO {

	public String evdesc;
	public String event_name;
	public String imagepath;
	public String url;
	/**
	 * The accessors pass this array reference through without copying it.
	 */
	public EventsDTO[] events;

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public EventsDTO[] getEvents() {
		return events;
	}

	public void setEvents(EventsDTO[] events) {
		this.events = events;
	}

	public String getEvdesc() {
		return evdesc;
	}

	public void setEvdesc(String evdesc) {
		this.evdesc = evdesc;
	}

}
