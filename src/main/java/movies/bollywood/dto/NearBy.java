/*
 * Holds one nearby theatre's name, id and distance as strings. The nearByArr array of the same
 * type carries the list of theatres.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for Theatres Nearby
 *
 */
public class NearBy {

	public String thname;
	public String thid;
	/**
	 * The distance is text, so it must be parsed before any sorting by distance.
	 */
	public String distance;
	public NearBy[] nearByArr;

	public String getThname() {
		return thname;
	}

	public void setThname(String thname) {
		this.thname = thname;
	}

	public String getThid() {
		return thid;
	}

	public void setThid(String thid) {
		this.thid = thid;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public NearBy[] getNearByArr() {
		return nearByArr;
	}

	public void setNearByArr(NearBy[] nearByArr) {
		this.nearByArr = nearByArr;
	}

}
