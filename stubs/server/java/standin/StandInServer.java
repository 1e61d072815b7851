package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * @info Stand-in for the movie guide's web service, which can't be had here: a small HTTP server
 *       on 127.0.0.1 that the JVM proxy setting puts behind every address the app names. It
 *       answers each call from catalogue.json and the request's fields, keeps accounts, ratings,
 *       watch lists, posted reviews, feedback and notification settings in memory while it runs,
 *       and writes the mail the real server would send into its log. Any path that is not a
 *       known .php call (images among them) gets 404.
 */
public class StandInServer {

	private static final String HOST = "http://www.moviesite.example/";
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH);
	/** The first of these a request carries goes into its log line. */
	private static final String[] SELECTORS = { "action_type", "type", "id", "movid", "deviceid", "feedbackemail", "url", "q" };
	private static final String PASSWORD_LETTERS = "abcdefghjkmnpqrstuvwxyz23456789";

	/** A line per call ("POST user_auth.php action_type=login") and per mail ("MAIL a@b password=x"). */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private final HttpServer server;
	private final ExecutorService pool;
	private final int port;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final JsonObject cat;
	private final Map<String, JsonObject> movies = new LinkedHashMap<>(), celebs = new LinkedHashMap<>(),
			reviews = new LinkedHashMap<>(), events = new LinkedHashMap<>(), theaters = new LinkedHashMap<>();
	private final Set<String> upcoming;
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> commentsByMovie = new HashMap<>();
	private final List<Map<String, String>> feedbackList = new ArrayList<>();
	private final Map<String, Map<String, String>> notifications = new HashMap<>();
	private final Map<String, String> mailed = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private volatile String version;

	private static class Account {
		String password, passcode;
		final Map<String, String> ratings = new LinkedHashMap<>();
		final Set<String> watchlist = new LinkedHashSet<>();
	}

	/**
	 * Starts a server on a free port of 127.0.0.1 and points the JVM's HTTP proxy setting at it.
	 */
	public static StandInServer start() {
		try {
			StandInServer s = new StandInServer();
			s.server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(s.port));
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private StandInServer() throws IOException {
		try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("/catalogue.json"),
				StandardCharsets.UTF_8)) {
			cat = JsonParser.parseReader(in).getAsJsonObject();
		}
		index("movies", "id", movies);
		index("celebrities", "id", celebs);
		index("reviews", "id", reviews);
		index("events", "url", events);
		index("theaters", "id", theaters);
		upcoming = new LinkedHashSet<>(strings(cat, "upcoming"));
		version = s(cat, "version");
		for (JsonObject m : movies.values())
			commentsByMovie.put(id(m), each(m.getAsJsonArray("comments")).map(JsonElement::getAsJsonArray)
					.map(c -> comment(c.get(0).getAsString(), c.get(1).getAsString(), c.get(2).getAsString()))
					.collect(Collectors.toCollection(ArrayList::new)));
		for (JsonObject a : list("accounts")) {
			Account account = new Account();
			account.password = s(a, "password");
			account.passcode = s(a, "passcode");
			a.getAsJsonObject("ratings").entrySet().forEach(r -> account.ratings.put(r.getKey(), r.getValue().getAsString()));
			account.watchlist.addAll(strings(a, "watchlist"));
			accounts.put(s(a, "email").toLowerCase(Locale.ROOT), account);
		}
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in server");
			t.setDaemon(true);
			return t;
		});
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(pool);
		server.createContext("/", this::exchange);
		port = server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
		if (String.valueOf(port).equals(System.getProperty("http.proxyPort"))) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/** The last password mailed to this address, or null. */
	public synchronized String mailedPassword(String email) {
		return mailed.get(email.trim().toLowerCase(Locale.ROOT));
	}

	/** The version the home call reports; above the app's versionCode it prompts an update. */
	public void setVersion(String v) {
		version = v;
	}

	public synchronized List<Map<String, String>> feedback() {
		return copies(feedbackList);
	}

	public synchronized Map<String, String> notificationSettings(String deviceid) {
		Map<String, String> settings = notifications.get(deviceid);
		return settings == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(settings));
	}

	/** The movie's comments, newest first: the catalogue's and the posted ones (name, comment, datetime). */
	public synchronized List<Map<String, String>> comments(String movieid) {
		return copies(commentsByMovie.getOrDefault(movieid, Collections.emptyList()));
	}

	private void exchange(HttpExchange ex) throws IOException {
		int status = 200;
		String body;
		try {
			String path = ex.getRequestURI().getRawPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			// The query first, then the form, so a form field wins over the same name in the query.
			Map<String, String> p = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			JsonElement reply = null;
			if (name.endsWith(".php")) {
				log.add(line(ex.getRequestMethod(), name, p));
				synchronized (this) {
					reply = answer(name, p);
				}
			}
			if (reply == null) {
				status = 404;
				body = "Not found";
			} else
				body = gson.toJson(reply);
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type",
				(status == 200 ? "application/json" : "text/plain") + "; charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The reply to one call, or null for 404 (an unknown call or an unknown id). */
	private JsonElement answer(String name, Map<String, String> p) {
		String id = p.getOrDefault("id", "").trim();
		switch (name) {
		case "home.php":
			return home();
		case "user_auth.php":
			return auth(p);
		case "movie_overview.php":
			return movies.containsKey(id) ? overview(movies.get(id)) : null;
		case "celebrity_overview.php":
			return celebs.containsKey(id) ? celebrity(celebs.get(id)) : null;
		case "celebrities.php":
			return arr(celebs.values().stream()
					.map(c -> o("celeid", id(c), "celename", s(c, "name"), "imgpath", img("celebrity", id(c)))));
		case "news.php":
			return arr(news(false).map(this::news));
		case "news_boxoffice.php":
			return arr(news(true).map(this::news));
		case "reviews.php":
			if (id.isEmpty())
				return arr(reviews.values().stream().sorted(newest("date")).map(this::reviewBrief));
			return reviews.containsKey(id) ? review(reviews.get(id)) : null;
		case "post_review.php":
			return postReview(p);
		case "videos.php":
		case "top_songs.php":
			return arr(videos(p.getOrDefault("type", "")).map(this::video));
		case "movie_images.php":
			return arr(movies.values().stream().filter(m -> m.get("stills").getAsInt() > 0)
					.map(m -> o("imgpath", img("stills/smallthumb", id(m) + "-1"), "moviename", s(m, "name"), "movieid", id(m))));
		case "movie_stills.php":
			return movies.containsKey(id) ? images(movies.get(id).get("stills").getAsInt(), "stills/smallthumb", id + "-%d") : null;
		case "celebrity_photos.php":
			return celebs.containsKey(id) ? images(celebs.get(id).get("photos").getAsInt(), "celebrity/photos", id + "-%d") : null;
		case "event_photos.php":
			JsonObject event = events.get(p.getOrDefault("url", "").trim());
			return event == null ? null : images(event.get("photos").getAsInt(), "events", id(event) + "-%d-thumb");
		case "events.php":
			return arr(events.values().stream().map(this::event));
		case "upcoming.php":
			return arr(listed("upcoming").map(this::brief));
		case "newreleases.php":
			return arr(listed("newreleases").map(this::brief));
		case "top_movies.php":
			return arr(listed("top").map(this::brief));
		case "search.php":
			return search(p.getOrDefault("data", p.getOrDefault("q", "")));
		case "showtimes.php":
			return showtimes(p);
		case "boxoffice.php":
			return arr(each(cat.getAsJsonArray("boxoffice")).map(JsonElement::getAsJsonArray).map(b -> {
				JsonObject m = movies.get(b.get(0).getAsString());
				return o("movieid", id(m), "moviename", s(m, "name"), "releasedate", s(m, "released"),
						"opening", b.get(1).getAsString(), "weekend", b.get(2).getAsString(),
						"first_week", b.get(3).getAsString(), "life_time", b.get(4).getAsString(),
						"verdict", b.get(5).getAsString());
			}));
		case "feedback.php":
			return saveFeedback(p);
		case "notification.php":
			return saveNotification(p);
		default:
			return null;
		}
	}

	private JsonObject home() {
		JsonObject h = new JsonObject();
		h.add("header", arr(each(cat.getAsJsonArray("headers")).map(JsonElement::getAsJsonArray)
				.map(t -> o("title", t.get(0).getAsString(), "subtitle", t.get(1).getAsString()))));
		h.add("upcoming", arr(listed("upcoming").map(this::brief)));
		h.add("newreleased", arr(listed("newreleases").map(this::brief)));
		h.add("top_bollywood_movies", arr(listed("top").map(this::brief)));
		h.add("latest_trailers", arr(videos("trailers").map(this::video)));
		h.add("latest_song", arr(videos("songs").map(this::video)));
		h.add("top_bollywood_songs", arr(videos("bollywoodSongs").map(this::video)));
		h.add("latest_news", arr(news(false).map(this::latest)));
		h.add("latest_news_boxoffice", arr(news(true).map(this::latest)));
		h.add("reviews", arr(reviews.values().stream().sorted(newest("date")).map(this::reviewBrief)));
		h.addProperty("version", version);
		h.addProperty("message", s(cat, "message"));
		return h;
	}

	private JsonObject auth(Map<String, String> p) {
		String action = p.getOrDefault("action_type", "");
		String email = p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
		Account account = accounts.get(email);
		switch (action) {
		case "login":
			if (account == null || !account.password.equals(p.getOrDefault("password", "")))
				return fail("Invalid email or password");
			JsonObject reply = lists(account);
			reply.addProperty("passcode", account.passcode);
			return reply;
		case "regisnew":
			if (!email.matches("[^@\\s#]+@[^@\\s#]+\\.[^@\\s#]+"))
				return said(false, "Please enter a valid email address.");
			if (account != null)
				return said(false, "This email is already registered. Use Forgot Password to get a new password.");
			account = new Account();
			account.passcode = String.format("%016x", random.nextLong());
			accounts.put(email, account);
			mail(email, account);
			return said(true, "Thank you for registering. Your password has been mailed to " + email + ".");
		case "fpass":
			if (account == null)
				return said(false, "No account is registered with " + email + ".");
			mail(email, account);
			return said(true, "A new password has been mailed to " + email + ".");
		default:
			break;
		}
		String passcode = p.getOrDefault("passcode", "");
		account = accounts.values().stream().filter(a -> a.passcode.equals(passcode)).findFirst().orElse(null);
		if (passcode.isEmpty() || account == null)
			return fail("Please log in again.");
		String movie = p.getOrDefault("movie_id", "").trim();
		switch (action) {
		case "cpassword":
			if (!account.password.equals(p.getOrDefault("old_password", "")))
				return fail("Old password is incorrect.");
			if (p.getOrDefault("new_password", "").isEmpty())
				return fail("Please enter a new password.");
			account.password = p.get("new_password");
			return said(true, "Your password has been changed.");
		case "sync":
			return lists(account);
		case "r":
			if (!movies.containsKey(movie))
				return fail("Unknown movie.");
			if (upcoming.contains(movie))
				return fail("Ratings open when the movie is released.");
			double rate;
			try {
				rate = Double.parseDouble(p.getOrDefault("rate", ""));
			} catch (NumberFormatException e) {
				rate = -1;
			}
			if (!(rate > 0 && rate <= 5))
				return fail("A rating is from 0.5 to 5.");
			account.ratings.put(movie, String.format(Locale.ROOT, "%.1f", rate));
			return lists(account);
		case "w":
			if (!movies.containsKey(movie))
				return fail("Unknown movie.");
			if (!account.watchlist.remove(movie))
				account.watchlist.add(movie);
			return lists(account);
		default:
			return fail("Unknown action.");
		}
	}

	/** Makes a new password for the account and "mails" it. */
	private void mail(String email, Account account) {
		StringBuilder password = new StringBuilder();
		for (int i = 0; i < 8; i++)
			password.append(PASSWORD_LETTERS.charAt(random.nextInt(PASSWORD_LETTERS.length())));
		account.password = password.toString();
		mailed.put(email, account.password);
		log.add("MAIL " + email + " password=" + account.password);
	}

	private JsonObject lists(Account account) {
		JsonObject reply = o("isSuccess", "true");
		reply.add("userratingData", arr(account.ratings.entrySet().stream().map(r -> {
			JsonObject m = movies.get(r.getKey());
			return o("m", id(m), "mname", s(m, "name"), "r", r.getValue(), "img", img("movies/smallthumb", id(m)));
		})));
		reply.add("userwatchlist", arr(account.watchlist.stream().map(movies::get).map(m -> o("mid", id(m),
				"mname", s(m, "name"), "rdate", s(m, "released"), "img", img("movies/smallthumb", id(m))))));
		return reply;
	}

	private JsonObject overview(JsonObject m) {
		String id = id(m), name = s(m, "name");
		JsonObject review = reviews.values().stream().filter(r -> s(r, "movie").equals(id)).findFirst().orElse(null);
		List<JsonArray> cast = each(m.getAsJsonArray("cast")).map(JsonElement::getAsJsonArray)
				.sorted(Comparator.comparingInt(c -> c.get(1).getAsInt())).collect(Collectors.toList());
		JsonObject trailer = videos("trailers").filter(v -> s(v, "movie").equals(id)).findFirst().orElse(null);
		String[] audience = audience(m);
		JsonObject o = o("movieid", id, "moviename", name, "title", name, "releasedate", s(m, "released"),
				"year", year(m), "movieyear", year(m), "language", s(m, "language"), "length", s(m, "length"),
				"genre", s(m, "genre"), "genre_str", s(m, "genre"), "certificate", s(m, "cer"), "r", s(m, "cer"),
				"banner_str", s(m, "banner"), "cast_str", names(cast, "1", "2"), "director_str", names(cast, "3"),
				"producer_str", names(cast, "5"), "preview", s(m, "plot"), "data", s(m, "synopsis"),
				"cover_img", img("movies/main", id), "posterpath", img("movies/smallthumb", id),
				"img_folder", "movies", "share_url", HOST + "movie/" + id,
				"videoid", trailer == null ? "" : id(trailer), "videourl", trailer == null ? "" : clip(trailer),
				"simgurl", trailer == null ? "" : img("videos", id(trailer)),
				"reviewid", review == null ? "" : id(review), "body_html", review == null ? "" : id(review),
				"overall_rating", review == null ? "" : s(review, "rating") + "/5",
				"overall_ex_review", String.valueOf(m.getAsJsonArray("external").size()),
				"overall_user_rating", audience[1], "overall_user_text", audience[0],
				"is_user_rating", String.valueOf(!upcoming.contains(id)));
		o.add("video", arr(videosOf(id).map(this::video)));
		o.add("stills", arr(IntStream.rangeClosed(1, m.get("stills").getAsInt())
				.mapToObj(i -> o("imgpath", img("stills/smallthumb", id + "-" + i), "moviename", name, "movieid", id))));
		// "You may also like": the top movies, then the other released ones, six at most.
		o.add("topmovies", arr(Stream.concat(listed("top"), movies.values().stream()).distinct()
				.filter(t -> !id(t).equals(id) && !upcoming.contains(id(t))).limit(6).map(this::brief)));
		o.add("cast", arr(cast.stream().map(c -> {
			JsonObject person = celebs.get(c.get(0).getAsString());
			String category = c.get(1).getAsString();
			return o("cateid", category, "category_code", category, "category_name", categoryName(category),
					"celebrityid", id(person), "celebrityname", s(person, "name"),
					"imagepath", img("celebrity", id(person)), "movie_name", c.get(2).getAsString());
		})));
		o.add("externalreview", arr(each(m.getAsJsonArray("external")).map(JsonElement::getAsJsonArray)
				.map(x -> o("media_name", x.get(0).getAsString(), "authorname", x.get(1).getAsString(),
						"rating", x.get(2).getAsString(), "url", x.get(3).getAsString()))));
		o.add("comments", arr(commentsByMovie.get(id).stream().map(c -> o("name", c.get("name"),
				"comment", c.get("comment"), "datetime", c.get("datetime"), "cnt", String.valueOf(commentsBy(c.get("name")))))));
		o.add("news", arr(list("news").stream().filter(n -> strings(n, "movies").contains(id)).sorted(newest("date"))
				.map(this::news)));
		o.add("events", arr(events.values().stream().filter(e -> strings(e, "movies").contains(id)).map(this::event)));
		return o;
	}

	private JsonObject celebrity(JsonObject c) {
		String id = id(c), category = categoryName(s(c, "category"));
		List<JsonObject> films = movies.values().stream().filter(m -> role(m, id) != null).sorted(newest("released"))
				.collect(Collectors.toList());
		JsonObject o = o("celebrityname", s(c, "name"), "celetype", category, "role", category, "bio", s(c, "bio"),
				"imagepath", img("celebrity", id), "imagename", img("celebrity", id), "foldername", "celebrity",
				"image_id", id, "dateofbirth", s(c, "born"), "birthplace", s(c, "birthplace"), "death", "",
				"deathofplace", "", "share_url", HOST + "celebrity/" + id);
		o.add("videos", arr(films.stream().flatMap(m -> videosOf(id(m))).map(this::video)));
		o.add("photos", arr(IntStream.rangeClosed(1, c.get("photos").getAsInt())
				.mapToObj(i -> o("imagepath", img("celebrity/photos", id + "-" + i)))));
		o.add("filmography", arr(films.stream().map(m -> o("movieid", id(m), "moviename", s(m, "name"),
				"category_name", categoryName(role(m, id).get(1).getAsString()), "year", year(m),
				"releaseyear", year(m), "rdate", s(m, "released"), "cover", img("movies/main", id(m)),
				"imagepath", img("movies/smallthumb", id(m)), "imageid", id(m)))));
		o.add("news", arr(list("news").stream().filter(n -> strings(n, "celebs").contains(id)).sorted(newest("date"))
				.map(this::news)));
		o.add("events", arr(events.values().stream().filter(e -> strings(e, "celebs").contains(id)).map(this::event)));
		return o;
	}

	private JsonObject search(String query) {
		String needle = query.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
		Predicate<JsonObject> hit = j -> !needle.isEmpty() && s(j, "name").toLowerCase(Locale.ROOT).contains(needle);
		JsonObject reply = new JsonObject();
		reply.add("movies", arr(movies.values().stream().filter(hit).map(m -> o("movieid", id(m), "moviename",
				s(m, "name"), "releasedate", s(m, "released"), "imagename", img("movies/smallthumb", id(m))))));
		reply.add("celebrity", arr(celebs.values().stream().filter(hit).map(c -> o("celebrityid", id(c),
				"celebrityname", s(c, "name"), "imagepath", img("celebrity", id(c)),
				"category_name", categoryName(s(c, "category"))))));
		return reply;
	}

	private JsonElement showtimes(Map<String, String> p) {
		String city = p.getOrDefault("city", "").trim();
		Stream<JsonObject> inCity = theaters.values().stream().filter(t -> s(t, "city").equalsIgnoreCase(city));
		switch (p.getOrDefault("type", "")) {
		case "city":
			return arr(theaters.values().stream().map(t -> s(t, "city")).distinct().map(c -> o("display", c, "cityname", c)));
		case "movies":
			return arr(inCity.flatMap(this::shows).map(show -> movies.get(show.get(0).getAsString())).distinct()
					.map(m -> o("moviename", s(m, "name"), "language", s(m, "language"))));
		case "showtime":
			return arr(inCity.filter(t -> wanted(t, p)).map(t -> o("th", s(t, "name"), "id", id(t))));
		case "favourite":
			return arr(Arrays.stream(p.getOrDefault("thid", "").split(",")).map(String::trim).map(theaters::get)
					.filter(Objects::nonNull).map(t -> o("thid", id(t), "thname", s(t, "name"))));
		case "theater":
			JsonObject t = theaters.get(p.getOrDefault("thid", "").trim());
			if (t == null)
				return null;
			JsonObject reply = new JsonObject();
			reply.add("showtimes", arr(shows(t).map(show -> {
				JsonObject m = movies.get(show.get(0).getAsString());
				return o("moviename", s(m, "name"), "language", s(m, "language"), "genre", s(m, "genre"),
						"cer", s(m, "cer"), "datetime", show.get(1).getAsString(), "showtime", show.get(2).getAsString());
			})));
			reply.add("theater", arr(Stream.of(o("thid", id(t), "thname", s(t, "name"), "thlocation", s(t, "loc"),
					"thaddress", s(t, "address"), "THPHONE", s(t, "phone"), "thpincode", s(t, "pincode"),
					"display_name", s(t, "name") + ", " + s(t, "loc")))));
			reply.add("nearby", arr(theaters.values().stream().filter(n -> n != t && s(n, "city").equals(s(t, "city")))
					.map(n -> o("thid", id(n), "thname", s(n, "name")))));
			return reply;
		default:
			return null;
		}
	}

	/** The theater search: each filled field must match; movies is "name##@##language". */
	private boolean wanted(JsonObject t, Map<String, String> p) {
		String name = p.getOrDefault("thname", "").trim(), loc = p.getOrDefault("loc", "").trim(),
				pin = p.getOrDefault("pincode", "").trim(), movie = p.getOrDefault("movies", "").trim();
		if (!contains(s(t, "name"), name) || !pin.isEmpty() && !s(t, "pincode").startsWith(pin)
				|| !contains(s(t, "loc"), loc) && !contains(s(t, "address"), loc))
			return false;
		if (movie.isEmpty())
			return true;
		String[] wanted = movie.split("##@##");
		return shows(t).map(show -> movies.get(show.get(0).getAsString())).anyMatch(m -> s(m, "name")
				.equalsIgnoreCase(wanted[0].trim()) && (wanted.length < 2 || s(m, "language").equalsIgnoreCase(wanted[1].trim())));
	}

	private JsonObject postReview(Map<String, String> p) {
		String id = p.getOrDefault("movid", "").trim(), name = p.getOrDefault("name", "").trim(),
				text = p.getOrDefault("review", "").trim();
		if (!movies.containsKey(id))
			return fail("Unknown movie.");
		if (name.isEmpty() || text.isEmpty())
			return fail("Please enter your name and your review.");
		commentsByMovie.get(id).add(0, comment(name, text, LocalDateTime.now().format(STAMP)));
		return said(true, "Thank you, your review has been posted.");
	}

	private JsonObject saveFeedback(Map<String, String> p) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String k : new String[] { "feedbacname", "feedbackemail", "feedbackmessage", "feedbackcategory", "url" })
			f.put(k, p.getOrDefault(k, ""));
		if (f.get("feedbackmessage").trim().isEmpty())
			return fail("Please write a message.");
		feedbackList.add(f);
		return said(true, "Thank you for your feedback.");
	}

	/** Replies 1 when the settings are saved, 0 when a field is missing or not "0"/"1". */
	private JsonElement saveNotification(Map<String, String> p) {
		String device = p.getOrDefault("deviceid", "").trim();
		Map<String, String> settings = new LinkedHashMap<>();
		for (String k : new String[] { "bonews", "news", "reviews", "videos" }) {
			String v = p.getOrDefault(k, "");
			if (!v.equals("0") && !v.equals("1"))
				return new JsonPrimitive(0);
			settings.put(k, v);
		}
		if (device.isEmpty())
			return new JsonPrimitive(0);
		notifications.put(device, settings);
		return new JsonPrimitive(1);
	}

	// ---- one catalogue item as the app reads it

	private JsonObject brief(JsonObject m) {
		return o("movieid", id(m), "moviename", s(m, "name"), "releasedate", s(m, "released"),
				"cover", img("movies/main", id(m)), "img_cover", img("movies/main", id(m)),
				"img_path", img("movies/smallthumb", id(m)));
	}

	private JsonObject video(JsonObject v) {
		JsonObject m = movies.get(s(v, "movie"));
		return o("videoid", id(v), "movieid", id(m), "moviename", s(m, "name"), "title", s(v, "title"),
				"datetime", s(v, "date"), "count", s(v, "views"), "duration", s(v, "duration"),
				"cover", img("videos", id(v)), "simgurl", img("videos", id(v)), "img_folder", "videos",
				"url", HOST + "video/" + id(v), "videourl", clip(v), "external_video_source", clip(v), "yrs", year(m));
	}

	private JsonObject news(JsonObject n) {
		return o("title", s(n, "title"), "image", img("news", id(n)), "cover", img("news", id(n)),
				"body_html", s(n, "body"), "datetime", s(n, "date"));
	}

	private JsonObject latest(JsonObject n) {
		return o("newsid", id(n), "title", s(n, "title"), "image_path", img("news", id(n)), "body_html", s(n, "body"));
	}

	/** A review in a list; body_html is its key for reviews.php?id=. */
	private JsonObject reviewBrief(JsonObject r) {
		JsonObject m = movies.get(s(r, "movie"));
		return o("body_html", id(r), "moviename", s(m, "name"), "img_cover", img("movies/main", id(m)),
				"cover_img", img("movies/main", id(m)), "bmdb_rating", s(r, "rating") + "/5", "user_rating", audience(m)[1]);
	}

	private JsonObject review(JsonObject r) {
		return o("fname", s(r, "author"), "datetime", s(r, "date"), "moviename", s(movies.get(s(r, "movie")), "name"),
				"review", s(r, "text"), "rating", s(r, "rating"), "share_url", HOST + "review/" + id(r));
	}

	private JsonObject event(JsonObject e) {
		return o("event_name", s(e, "name"), "evdesc", s(e, "desc"), "url", id(e), "datetime", s(e, "date"),
				"imagepath", img("events", id(e) + "-1-thumb"));
	}

	private JsonObject images(int count, String folder, String nameFormat) {
		JsonObject reply = new JsonObject();
		reply.add("images", arr(IntStream.rangeClosed(1, count).mapToObj(i -> o("img", img(folder, String.format(nameFormat, i))))));
		return reply;
	}

	// ---- catalogue look-ups

	/** The audience rating: the catalogue's votes plus every account's rating, as {count, "3.5/5"} ("" with no votes). */
	private String[] audience(JsonObject m) {
		JsonArray votes = m.getAsJsonArray("votes");
		int count = votes.get(0).getAsInt();
		double sum = votes.get(1).getAsDouble();
		for (Account a : accounts.values())
			if (a.ratings.containsKey(id(m))) {
				count++;
				sum += Double.parseDouble(a.ratings.get(id(m)));
			}
		return new String[] { String.valueOf(count), count == 0 ? "" : String.format(Locale.ROOT, "%.1f/5", sum / count) };
	}

	/** Trailers and songs newest first; "bollywoodSongs" is the top songs by rank. */
	private Stream<JsonObject> videos(String type) {
		if (type.equalsIgnoreCase("bollywoodSongs"))
			return list("videos").stream().filter(v -> v.has("top")).sorted(Comparator.comparingInt(v -> v.get("top").getAsInt()));
		return list("videos").stream().filter(v -> s(v, "type").equalsIgnoreCase(type)).sorted(newest("date"));
	}

	private Stream<JsonObject> videosOf(String movie) {
		return list("videos").stream().filter(v -> s(v, "movie").equals(movie));
	}

	private Stream<JsonObject> news(boolean boxOffice) {
		return list("news").stream().filter(n -> s(n, "boxoffice").equals("true") == boxOffice).sorted(newest("date"));
	}

	private Stream<JsonObject> listed(String key) {
		return strings(cat, key).stream().map(movies::get);
	}

	private Stream<JsonArray> shows(JsonObject theater) {
		return each(theater.getAsJsonArray("shows")).map(JsonElement::getAsJsonArray);
	}

	/** The celebrity's cast entry in the movie {id, category, role}, or null. */
	private static JsonArray role(JsonObject m, String celeb) {
		return each(m.getAsJsonArray("cast")).map(JsonElement::getAsJsonArray)
				.filter(c -> c.get(0).getAsString().equals(celeb)).findFirst().orElse(null);
	}

	private String names(List<JsonArray> cast, String... categories) {
		List<String> wanted = Arrays.asList(categories);
		return cast.stream().filter(c -> wanted.contains(c.get(1).getAsString()))
				.map(c -> s(celebs.get(c.get(0).getAsString()), "name")).collect(Collectors.joining(", "));
	}

	private String categoryName(String code) {
		return s(cat.getAsJsonObject("categories"), code);
	}

	private int commentsBy(String name) {
		return (int) commentsByMovie.values().stream().flatMap(List::stream)
				.filter(c -> c.get("name").equalsIgnoreCase(name)).count();
	}

	private List<JsonObject> list(String key) {
		return each(cat.getAsJsonArray(key)).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
	}

	private void index(String key, String idKey, Map<String, JsonObject> into) {
		for (JsonObject o : list(key))
			into.put(s(o, idKey), o);
	}

	// ---- small helpers

	private static String id(JsonObject o) {
		return o.has("id") ? s(o, "id") : s(o, "url");
	}

	private static String year(JsonObject m) {
		return String.valueOf(LocalDate.parse(s(m, "released"), DAY).getYear());
	}

	private static Comparator<JsonObject> newest(String dateKey) {
		return Comparator.comparing((JsonObject o) -> LocalDate.parse(s(o, dateKey), DAY)).reversed();
	}

	private static boolean contains(String text, String part) {
		return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
	}

	private static String img(String folder, String name) {
		return HOST + "images/" + folder + "/" + name + ".jpg";
	}

	private static String clip(JsonObject video) {
		return HOST + "videos/" + id(video) + ".mp4";
	}

	private static Map<String, String> comment(String name, String text, String datetime) {
		Map<String, String> c = new LinkedHashMap<>();
		c.put("name", name);
		c.put("comment", text);
		c.put("datetime", datetime);
		return c;
	}

	private static JsonObject fail(String error) {
		return o("isSuccess", "false", "error_message", error);
	}

	private static JsonObject said(boolean success, String message) {
		return o("isSuccess", String.valueOf(success), "message", message);
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static List<String> strings(JsonObject o, String key) {
		return each(o.getAsJsonArray(key)).map(JsonElement::getAsString).collect(Collectors.toList());
	}

	private static Stream<JsonElement> each(JsonArray a) {
		return StreamSupport.stream(a.spliterator(), false);
	}

	private static JsonObject o(String... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2)
			o.addProperty(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
		return o;
	}

	private static JsonArray arr(Stream<? extends JsonElement> items) {
		JsonArray a = new JsonArray();
		items.forEach(a::add);
		return a;
	}

	private static List<Map<String, String>> copies(List<Map<String, String>> list) {
		return list.stream().map(m -> Collections.unmodifiableMap(new LinkedHashMap<>(m))).collect(Collectors.toList());
	}

	private static void parse(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty())
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static String line(String method, String name, Map<String, String> p) {
		for (String k : SELECTORS)
			if (!p.getOrDefault(k, "").isEmpty())
				return method + " " + name + " " + k + "=" + p.get(k);
		return method + " " + name;
	}
}
