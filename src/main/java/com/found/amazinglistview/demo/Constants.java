/*
 * Holds the service addresses that requests are built from, the fixed words sent with them, a few
 * flags and popup sizes, and static slots where one screen leaves a parsed result for another to
 * read. Each address is BASE_URL with a script name appended, so changing BASE_URL moves all of
 * them together. The result slots are plain mutable statics with no locking. The gallery Utils
 * sets overviewDTO, reviewDTO and upComingDTO to null before opening the screens that read them,
 * so a screen opened that way starts without the previous item's data.
 */
package com.found.amazinglistview.demo;

import java.util.LinkedHashMap;

import movies.bollywood.dto.BoxOfficeDTO;
import movies.bollywood.dto.CastDTO;
import movies.bollywood.dto.CelebrityDTO;
import movies.bollywood.dto.CelebrityOverviewDTO;
import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.ExternalReviewDTO;
import movies.bollywood.dto.CommentsDTO;
import movies.bollywood.dto.Filmography;
import movies.bollywood.dto.MovieImageDTO;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.dto.OverviewDTO;
import movies.bollywood.dto.Reviews;
import movies.bollywood.dto.SearchDTO;
import movies.bollywood.dto.UpComing;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.dto.home;

/**
 * @info The web service addresses, the request words and the results that the screens keep
 *       between them.
 */
public class Constants {

	/**
	 * Each address below joins two constants, which makes it a compile-time constant; other
	 * classes hold their own copy of the joined text and must be recompiled after a change here.
	 */
	public static final String BASE_URL = "http://www.moviesite.example/_remote/";

	public static final String HOME_JSON_PHP_URL = BASE_URL + "home.php";
	public static final String USER_AUTH_PHP_URL = BASE_URL + "user_auth.php";
	/**
	 * Addresses ending in "?id=", "?type=", "?url=" or "?q=" expect the caller to append the value
	 * directly; HTTPPoster.open escapes only spaces before opening them.
	 */
	public static final String OVERVIEW_MOVIE_PHP_URL = BASE_URL + "movie_overview.php?id=";
	public static final String OVERVIEW_CELEBRITY_JSON_NEW_PHP_URL = BASE_URL + "celebrity_overview.php?id=";
	public static final String CELEBRITY_LIST_PHP_URL = BASE_URL + "celebrities.php";
	public static final String NEWS_JSONS_PHP_URL = BASE_URL + "news.php";
	public static final String NEWS_BOX_OFFICE_JSON_PHP_URL = BASE_URL + "news_boxoffice.php";
	public static final String REVIEWS_JSONS_PHP_URL = BASE_URL + "reviews.php?id=";
	public static final String USER_REVIEW_POST_JSON_PHP_URL = BASE_URL + "post_review.php";
	public static final String VIDOES_JSON_PHP_URL = BASE_URL + "videos.php?type=";
	public static final String TOP_BOLLYWOOD_SONGS_PHP_URL = BASE_URL + "top_songs.php?type=";
	public static final String MOVIEIMAGE_JSON_PHP_URL = BASE_URL + "movie_images.php";
	public static final String MOVIES_IMAGES_JSON_PHP_URL = BASE_URL + "movie_stills.php?id=";
	public static final String CELEBRITY_IMAGE_JSON_PHP_URL = BASE_URL + "celebrity_photos.php?id=";
	/**
	 * Takes a value appended after "url=", unlike PARTIES_EVENTS_JSON_PHP_URL_NEW, which takes
	 * none.
	 */
	public static final String PARTIES_EVENTS_JSON_PHP_URL = BASE_URL + "event_photos.php?url=";
	public static final String PARTIES_EVENTS_JSON_PHP_URL_NEW = BASE_URL + "events.php";
	public static final String UPCOMING_PHP_URL = BASE_URL + "upcoming.php";
	public static final String NEWRELEASES_PHP_URL = BASE_URL + "newreleases.php";
	public static final String TOP_BOLLYWOOD_MOVIES_PHP_URL = BASE_URL + "top_movies.php";
	/**
	 * A typed query with a space, such as "a b", is sent as "a%20b" when the address goes through
	 * HTTPPoster.open.
	 */
	public static final String SEARCH_JSON_PHP_URL = BASE_URL + "search.php?q=";
	public static final String SHOWTIME_JSON_PHP_URL = BASE_URL + "showtimes.php";
	public static final String BOX_OFFICE_PHP_URL = BASE_URL + "boxoffice.php";
	public static final String NOTIFICATION_PHP_URL = BASE_URL + "notification.php";

	/** Sent as "secure" with every request. */
	public static final String SECUREKEY = "movie-guide-app";

	/** The video types; appended to VIDOES_JSON_PHP_URL and sent as "type". */
	public static final String TRAILERS = "trailers";
	public static final String SONGS = "songs";
	public static final String DIALOGUE = "dialogue";
	public static final String TOP_BOLLYWOOD_SONGS = "bollywoodSongs";

	/** The showtime request types. */
	public static final String CITY = "city";
	public static final String MOVIES = "movies";
	public static final String SHOWTIME = "showtime";
	public static final String FAVOURITE = "favourite";
	public static final String THEATER = "theater";

	/**
	 * Starts true; as a non-final static it keeps any change only for the life of the process.
	 */
	public static boolean FLAGFORSPLASH = true;
	public static boolean notificationFlag = false;
	public static final String notificationSucceess = "Notification settings saved";
	public static final String notificationFailed = "Notification settings could not be saved";

	/** Popup widths in pixels. */
	public static int DIALOG_WIDTH = 600;
	public static int DIALOG_WIDTHLINE = 500;

	/** Results kept while the screens that read them are open. */
	public static home home;
	public static OverviewDTO overviewDTO;
	public static CelebrityOverviewDTO celebrityOverviewDTO;
	/**
	 * The gallery Utils.callNews sets this to null before it opens the review reader, so a reader
	 * opened that way starts without the last review.
	 */
	public static Reviews reviewDTO;
	public static Reviews[] reviewsDTO;
	public static NEWSDTO[] newsDTO;
	public static NEWSDTO[] newsDTOs;
	public static NEWSDTO[] newNewsDTO;
	public static VideoDTO[] videoDTO;
	public static CastDTO[] castDTO;
	public static ExternalReviewDTO[] externalReviewDTO;
	public static CommentsDTO[] commentsDTO;
	public static EventsDTO[] eventsDTO;
	public static MovieImageDTO[] movieImageDTO;
	public static CelebrityDTO[] celebrityDTO;
	public static Filmography[] celebrityFilmographyDTO;
	public static UpComing[] upComingDTO;
	public static SearchDTO searchDTO;
	public static BoxOfficeDTO[] boxOfficeDTOs;
	/**
	 * The reference is final but the contents can change; a LinkedHashMap iterates in insertion
	 * order, and putting an existing key again keeps that key's original position.
	 */
	public static final LinkedHashMap<String, OverviewDTO> linkedHashMap = new LinkedHashMap<String, OverviewDTO>();
}
