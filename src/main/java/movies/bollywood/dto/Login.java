/*
 * Holds the reply to a login as strings: success flag, error message, passcode and message. It
 * also carries the user's rating and watch-list entries as arrays. Fields are public and also have
 * accessors that add no checks.
 */
package movies.bollywood.dto;

/**
 * @info DTO class for User login
 *
 */
public class Login {

	/**
	 * A string rather than a boolean, so callers compare its text to decide success.
	 */
	public String isSuccess;
	public String error_message;
	public String passcode;
	/**
	 * Both arrays may be null when not set; the accessors return the same arrays, not copies.
	 */
	public UserRatingData[] userratingData;
	public UserWatchList[] userwatchlist;
	public String message;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getError_message() {
		return error_message;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

	public String getPasscode() {
		return passcode;
	}

	public void setPasscode(String passcode) {
		this.passcode = passcode;
	}

	public UserRatingData[] getUserratingData() {
		return userratingData;
	}

	public void setUserratingData(UserRatingData[] userratingData) {
		this.userratingData = userratingData;
	}

	public UserWatchList[] getUserwatchlist() {
		return userwatchlist;
	}

	public void setUserwatchlist(UserWatchList[] userwatchlist) {
		this.userwatchlist = userwatchlist;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
