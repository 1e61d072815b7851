/*
 * Describes one cinema as public text fields for identity, address, contact, coordinates and
 * booking details, each with a direct get/set pair. A theaterArr array of the same type lets one
 * object carry a nested list. Nothing is parsed or checked. Latitude and longitude stay Strings,
 * so callers must convert them to numbers and handle null or malformed text.
 */
package movies.bollywood.dto;

public class Theater {
	
	public String thid;
	public String thname;
	public String thpincode;
	public String thlocation;
	public String thaddress;
	public String THPHONE;
	public String display_name;
	/**
	 * This array refers back to the Theater type, so a Theater may hold further Theater objects.
	 * Code walking it recursively stops only where an array is null or empty.
	 */
	public Theater[] theaterArr;
	public String latitude;
	public String longitude;
	public String mobile;
	public String isticket;
	public String website;
	public String email;
	public String phbooking;
	public String redirectto;
	
	
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getIsticket() {
		return isticket;
	}
	public void setIsticket(String isticket) {
		this.isticket = isticket;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhbooking() {
		return phbooking;
	}
	public void setPhbooking(String phbooking) {
		this.phbooking = phbooking;
	}
	public String getRedirectto() {
		return redirectto;
	}
	public void setRedirectto(String redirectto) {
		this.redirectto = redirectto;
	}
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
	public String getThlocation() {
		return thlocation;
	}
	public void setThlocation(String thlocation) {
		this.thlocation = thlocation;
	}
	public String getThaddress() {
		return thaddress;
	}
	public void setThaddress(String thaddress) {
		this.thaddress = thaddress;
	}
	public String getTHPHONE() {
		return THPHONE;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, which is why the
	 * unqualified assignment writes the field. If the parameter were renamed to THPHONE, the line
	 * would assign the parameter to itself and leave the field unchanged.
	 */
	public void setTHPHONE(String tHPHONE) {
		THPHONE = tHPHONE;
	}
	public String getDisplay_name() {
		return display_name;
	}
	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}
	public String getThpincode() {
		return thpincode;
	}
	public void setThpincode(String thpincode) {
		this.thpincode = thpincode;
	}
	public Theater[] getTheaterArr() {
		return theaterArr;
	}
	public void setTheaterArr(Theater[] theaterArr) {
		this.theaterArr = theaterArr;
	}
	
	
	

}
