/*
 * Holds show-time search results as three independent public arrays of ShowTimes, Theater and
 * NearBy records. Each array is stored and returned by reference and is null until set.
 */
package movies.bollywood.dto;

public class SearchShowTimeDTO {
	
	public ShowTimes[] showtimes;
	public Theater[] theater;
	public NearBy[] nearby;
	public ShowTimes[] getShowtimes() {
		return showtimes;
	}
	public void setShowtimes(ShowTimes[] showtimes) {
		this.showtimes = showtimes;
	}
	public Theater[] getTheater() {
		return theater;
	}
	public void setTheater(Theater[] theater) {
		this.theater = theater;
	}
	public NearBy[] getNearby() {
		return nearby;
	}
	public void setNearby(NearBy[] nearby) {
		this.nearby = nearby;
	}
	
	

}
