/*
 * Exercises the account features by driving the app's screens in Robolectric. Each test may first
 * create an account on the server through direct HTTP calls and write the preference keys a login
 * leaves. It then opens a screen and reaches a dialog from its menu. Taps run click handlers at
 * once by idling the main looper, while waitUntil polls until answers from worker threads have
 * been posted back. Checks read dialog texts and field errors, the shared preferences the app
 * writes, and the server's request log or stored state. account() fills the email, password and
 * passcode fields that storeLogin and the later checks read, so it must run first.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.gson.Gson;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Login;

/** The account jobs through the menu's sign-in, change-password and notification dialogs. */
public class AccountTest extends AppTest {

	/**
	 * Empty until account() runs in the current test; JUnit builds a new instance for each test,
	 * so values never carry over.
	 */
	private String email, password, passcode;

	@Test
	public void registerShowsServersMessage() throws Exception {
		// Tapping btnRegister puts the form in registration mode, which btnLogin's label then
		// shows; the nanoTime address is new on every run, so the server never answers "already
		// registered".
		Dialog signIn = signIn(upcoming());
		tap(signIn, R.id.btnRegister);
		assertEquals("Register", text(signIn, R.id.btnLogin));
		type(signIn, R.id.edEmail, "new" + System.nanoTime() + "@moviesite.example");
		tap(signIn, R.id.btnLogin);
		waitUntil(() -> text(signIn, R.id.txtError).startsWith("Thank you for registering."));
		// The default is true and @Before clears every key, so this passes only if the app really
		// wrote loggedin as false.
		assertFalse(prefs().getBoolean("loggedin", true));
	}

	@Test
	public void loginOnAnotherScreenStoresListsAndShowsAccount() throws Exception {
		// One rating (m2) and one watch-list entry (m5), so the login answer carries one item in
		// each list.
		account("r", "m2", "w", "m5");
		NewUpcoming screen = upcoming();
		Dialog signIn = signIn(screen);
		type(signIn, R.id.edEmail, email);
		type(signIn, R.id.edPassword, password);
		tap(signIn, R.id.btnLogin);
		// A login from a screen other than home finishes that screen, so isFinishing marks the
		// point where the answer has been handled.
		waitUntil(screen::isFinishing);
		assertEquals(passcode, prefs().getString("passcode", null));
		// Each stored entry is '#'-separated: id, title, the rating of 4 written as "4.0", then
		// further fields.
		assertTrue(prefs().getString("userratingData", "").startsWith("m2#Iron Bazaar#4.0#"));
		assertTrue(prefs().getString("userwatchlistData", "").startsWith("m5#Desert Echoes#"));
		// follow starts the screen that the finishing one launched; its menu must show the
		// signed-in email and the account section.
		Dialog menu = menu(follow(screen));
		assertEquals(email, text(menu, R.id.txtSignIn));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llUserAccount).getVisibility());
	}

	@Test
	public void loginOnAnotherScreenWithoutAnswerClosesTheProgressAndKeepsTheForm() throws Exception {
		Dialog signIn = signIn(upcoming());
		type(signIn, R.id.edEmail, "user@moviesite.example");
		type(signIn, R.id.edPassword, "secret1");
		// The server goes down only after the form is filled, so just the login request finds no
		// answer.
		serverDown();
		tap(signIn, R.id.btnLogin);
		// The login tap opens a progress dialog, which becomes the latest dialog; its closing
		// shows the failure was handled.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitUntil(() -> !progress.isShowing());
		assertTrue(signIn.isShowing());
		assertFalse(prefs().getBoolean("loggedin", false));
	}

	@Test
	public void loginOnHomeRefusesEmptyFieldsAndWrongPasswordThenLogsIn() throws Exception {
		account();
		Dialog signIn = signIn(home());
		// Empty fields are caught on the device: the error goes onto the field, and because tap
		// idles the looper, no wait is needed.
		tap(signIn, R.id.btnLogin);
		assertEquals("Please enter email.", error(signIn, R.id.edEmail));
		type(signIn, R.id.edEmail, email);
		tap(signIn, R.id.btnLogin);
		assertEquals("Please enter password.", error(signIn, R.id.edPassword));
		type(signIn, R.id.edPassword, "wrong");
		tap(signIn, R.id.btnLogin);
		// A wrong password is refused by the server, and the refusal appears in txtError, not on
		// the field.
		waitUntil(() -> text(signIn, R.id.txtError).equals("Invalid email or password"));
		assertFalse(prefs().getBoolean("loggedin", false));
		type(signIn, R.id.edPassword, password);
		tap(signIn, R.id.btnLogin);
		// Both conditions are required: the preference is written and the dialog is dismissed.
		waitUntil(() -> prefs().getBoolean("loggedin", false) && !signIn.isShowing());
		assertEquals(passcode, prefs().getString("passcode", null));
	}

	@Test
	public void recoveryMailsPasswordThatThenLogsIn() throws Exception {
		account();
		Dialog signIn = signIn(home());
		// txtForget switches to recovery mode, where btnLogin sends a reset request for the typed
		// email.
		tap(signIn, R.id.txtForget);
		type(signIn, R.id.edEmail, email);
		tap(signIn, R.id.btnLogin);
		waitUntil(() -> text(signIn, R.id.txtError).equals("A new password has been mailed to " + email + "."));
		// In recovery mode btnRegister leads back to the login form, and the email typed earlier
		// stays in place.
		tap(signIn, R.id.btnRegister);
		// mailedPassword returns the password the server generated on reset, so the login uses
		// what the mail would have carried.
		type(signIn, R.id.edPassword, server.mailedPassword(email));
		tap(signIn, R.id.btnLogin);
		waitUntil(() -> prefs().getBoolean("loggedin", false));
	}

	@Test
	public void changePasswordRefusesBadFormsThenChangesIt() throws Exception {
		account();
		// The change-password form needs a signed-in user whose passcode is stored.
		storeLogin();
		Dialog form = changePassword(upcoming());
		// Each tap checks the fields in the order old, new, confirm, then checks that the last two
		// match; the error goes onto the first field that fails.
		tap(form, R.id.btnChangePassword);
		assertEquals("Please enter old password.", error(form, R.id.edOldPassword));
		type(form, R.id.edOldPassword, password);
		tap(form, R.id.btnChangePassword);
		assertEquals("Please enter new password.", error(form, R.id.edNewPassword));
		type(form, R.id.edNewPassword, "fresh22");
		tap(form, R.id.btnChangePassword);
		assertEquals("Please enter confirm password.", error(form, R.id.edConfirmPassword));
		type(form, R.id.edConfirmPassword, "fresh23");
		tap(form, R.id.btnChangePassword);
		assertEquals("New Password and confirm password are different.", error(form, R.id.edConfirmPassword));
		// None of the refused forms produced a request, which the server log would record in this
		// format.
		assertFalse(server.log.contains("POST user_auth.php action_type=cpassword"));
		type(form, R.id.edConfirmPassword, "fresh22");
		tap(form, R.id.btnChangePassword);
		// Success is judged on the server: a direct login with the new password must return a
		// passcode.
		waitUntil(() -> login(email, "fresh22").getPasscode() != null);
	}

	@Test
	public void logoutClearsAccountAndOffersSignupAgain() throws Exception {
		account("r", "m1", "w", "m6");
		storeLogin();
		MainActivity home = home();
		// Home's account sync must have written the rating list first; otherwise logout would have
		// nothing stored to clear.
		waitUntil(() -> !prefs().getString("userratingData", "").isEmpty());
		tap(menu(home), R.id.rltxtLogout);
		SharedPreferences prefs = prefs();
		assertFalse(prefs.getBoolean("loggedin", true));
		// The null default shows that logout writes empty strings rather than removing these keys.
		for (String key : new String[] { "googleemail", "passcode", "userratingData", "userwatchlistData" })
			assertEquals("", prefs.getString(key, null));
		Dialog menu = menu(home);
		assertEquals("Signup/Register", text(menu, R.id.txtSignIn));
		assertEquals(View.GONE, menu.findViewById(R.id.llUserAccount).getVisibility());
	}

	@Test
	public void watchListAndRatingListFromMenuRemoveAsksAndRedrawsToTheLast() throws Exception {
		// Watch list m5 then m6, and a rating of m1, so the watch list has two rows and the rating
		// list one.
		account("w", "m5", "w", "m6", "r", "m1");
		storeLogin();
		MainActivity home = home();
		// ",%" separates stored entries, so its presence means both watch-list entries have been
		// written.
		waitUntil(() -> prefs().getString("userwatchlistData", "").contains(",%"));
		tap(menu(home), R.id.rltxtRatingList);
		NewUpcoming ratings = follow(home);
		assertEquals("Your Ratings", text(ratings, R.id.thName));
		// In the rating list the duration field shows the user's rating, so "Monsoon Letters 4.0"
		// reads as title plus stars.
		assertEquals("Monsoon Letters 4.0", row(ratings, 0, R.id.txtTitle) + " " + row(ratings, 0, R.id.txtDuration));
		tap(menu(home), R.id.rltxtWatchList);
		NewUpcoming watchList = follow(home);
		GridView grid = watchList.findViewById(R.id.VideoGrid);
		assertEquals(2, grid.getAdapter().getCount());
		// getView builds a new row for position 0, and clicking its close icon opens the removal
		// question.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgClose).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to remove 'Desert Echoes' from your watchlist?", text(ask, R.id.txtMessage));
		// btnAddWatchList is the confirming button of the question dialog.
		tap(ask, R.id.btnAddWatchList);
		// After the removal the grid redraws from what remains: m6 moves to row 0, and the server
		// also keeps one entry.
		waitUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals("Velvet Horizon", row(watchList, 0, R.id.txtTitle));
		assertEquals(1, login(email, password).getUserwatchlist().length);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgClose).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.btnAddWatchList);
		waitUntil(() -> grid.getAdapter().getCount() == 0);
		assertEquals("No record found!", text(watchList, R.id.txtLoading));
		// m6 has no rating, and its button offers Watchlist again, meaning it is no longer in the
		// stored list.
		assertEquals("0.0 Watchlist", overview("m6"));
	}

	@Test
	public void refusedRemovalLeavesTheWatchListAsShown() throws Exception {
		account("w", "m5");
		storeLogin();
		// With the upcoming list cached, a wrong redraw would put it in place of the watch list.
		upcoming();
		waitUntil(() -> Constants.upComingDTO != null);
		MainActivity home = home();
		waitUntil(() -> prefs().getString("userwatchlistData", "").startsWith("m5#"));
		tap(menu(home), R.id.rltxtWatchList);
		NewUpcoming watchList = follow(home);
		GridView grid = watchList.findViewById(R.id.VideoGrid);
		// A passcode the server does not know makes it refuse the removal.
		prefs().edit().putString("passcode", "expired").commit();
		// The log size before the click lets the wait below detect the removal request.
		int calls = server.log.size();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgClose).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.btnAddWatchList);
		waitUntil(() -> server.log.size() > calls);
		// waitUntil only shows the request arrived; the pause and idle let the refusal's handler
		// run before the grid is read.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("Desert Echoes", row(watchList, 0, R.id.txtTitle));
	}

	@Test
	public void notificationSettingsFromHomeAreSentAndSaved() throws Exception {
		// The notification settings are stored on the server under this device id.
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-home");
		// News is preset off, and the dialog must show that stored value when it opens.
		prefs().edit().putBoolean("news", false).commit();
		Dialog settings = notifications(home());
		assertFalse(((CheckBox) settings.findViewById(R.id.chkNews)).isChecked());
		((CheckBox) settings.findViewById(R.id.chkReviews)).setChecked(false);
		tap(settings, R.id.btnSubmit);
		waitUntil(() -> Constants.notificationSucceess.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs().getBoolean("reviews", true));
		// News (preset) and reviews (unticked) are sent as 0, and the other two as 1.
		assertEquals("{bonews=1, news=0, reviews=0, videos=1}", server.notificationSettings("device-home").toString());
	}

	@Test
	public void notificationSettingsOnAnotherScreenTellFailureAndSuccess() throws Exception {
		// With an empty device id the request fails: the failure toast shows, and no preference is
		// written.
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "");
		NewUpcoming screen = upcoming();
		Dialog settings = notifications(screen);
		((CheckBox) settings.findViewById(R.id.chkTrailers)).setChecked(false);
		tap(settings, R.id.btnSubmit);
		waitUntil(() -> Constants.notificationFailed.equals(ShadowToast.getTextOfLatestToast()));
		// contains() is false because the trailers preference is written only after a success.
		assertFalse(prefs().contains("trailers"));
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-other");
		settings = notifications(screen);
		((CheckBox) settings.findViewById(R.id.chkTrailers)).setChecked(false);
		tap(settings, R.id.btnSubmit);
		waitUntil(() -> Constants.notificationSucceess.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs().getBoolean("trailers", true));
		// The trailers checkbox travels to the server under the name videos.
		assertEquals("0", server.notificationSettings("device-other").get("videos"));
	}

	@Test
	public void googleAndFacebookComeBackWithoutAccount() throws Exception {
		NewUpcoming screen = upcoming();
		waitUntil(() -> Constants.upComingDTO != null);
		int calls = server.log.size();
		// Each button starts an activity for a result; that activity is built from the intent,
		// finishes right away with RESULT_CANCELED, and the result is handed back.
		for (int button : new int[] { R.id.btnGoogle, R.id.btnFacebook }) {
			tap(signIn(screen), button);
			IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
			Activity stand = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName())
					.asSubclass(Activity.class), asked.intent).setup().get();
			assertTrue(stand.isFinishing());
			shadowOf(screen).receiveResult(asked.intent, shadowOf(stand).getResultCode(), null);
			assertEquals(Activity.RESULT_CANCELED, shadowOf(stand).getResultCode());
		}
		assertFalse(prefs().getBoolean("loggedin", false));
		// Neither cancelled sign-in sent any request to the server.
		assertEquals(calls, server.log.size());
		assertEquals("Signup/Register", text(menu(screen), R.id.txtSignIn));
	}

	@Test
	public void dialogModesSwitchByRegisterTextAndRecoveryFlag() throws Exception {
		Dialog signIn = signIn(upcoming());
		tap(signIn, R.id.btnRegister);
		// modes() ends with the password field's visibility: 8 is View.GONE, so registration hides
		// the password.
		assertEquals("Already Registered ? Register New Registration 8", modes(signIn));
		tap(signIn, R.id.btnLogin);
		assertEquals("Please enter email.", error(signIn, R.id.edEmail));
		type(signIn, R.id.edEmail, "user@moviesite.example");
		tap(signIn, R.id.btnLogin);
		// This address already exists on the server, so registration is refused in txtError.
		waitUntil(() -> text(signIn, R.id.txtError).startsWith("This email is already registered."));
		tap(signIn, R.id.btnRegister);
		// A second btnRegister tap returns to login mode; the title's last word varies, so it is
		// matched, and 0 (VISIBLE) shows the password again.
		assertTrue(modes(signIn).matches("Need an Account \\? Login Login in \\S+ 0"));
		tap(signIn, R.id.txtForget);
		// Recovery mode also hides the password field and relabels btnRegister "Back to Login".
		assertEquals("Back to Login Reset Password Password Recovery 8", modes(signIn));
		type(signIn, R.id.edEmail, "nobody@moviesite.example");
		tap(signIn, R.id.btnLogin);
		waitUntil(() -> text(signIn, R.id.txtError).equals("No account is registered with nobody@moviesite.example."));
		tap(signIn, R.id.btnRegister);
		assertTrue(modes(signIn).matches("Need an Account \\? Login Login in \\S+ 0"));
	}

	@Test
	public void listsAreStoredJoinedAndReadBack() throws Exception {
		// Two ratings (m1, m2) and one watch-list entry (m6), all with rating 4.
		account("r", "m1", "r", "m2", "w", "m6");
		storeLogin();
		home();
		waitUntil(() -> prefs().getString("userwatchlistData", null) != null);
		String img = "http://www.moviesite.example/images/movies/smallthumb/";
		// Rating entries are joined by ",%", each as id#title#rating#thumbnail, in the order the
		// account made them.
		assertEquals("m1#Monsoon Letters#4.0#" + img + "m1.jpg,%m2#Iron Bazaar#4.0#" + img + "m2.jpg",
				prefs().getString("userratingData", null));
		// The watch-list entry's third field holds whatever the watch-list screen shows as its
		// subtitle.
		assertEquals("m6#Velvet Horizon#" + row(watchList(), 0, R.id.txtsubTitle) + "#" + img + "m6.jpg",
				prefs().getString("userwatchlistData", null));
		assertEquals("Monsoon Letters Iron Bazaar", row(ratingList(), 0, R.id.txtTitle) + " " + row(ratingList(), 1, R.id.txtTitle));
		assertEquals("4.0 Watchlist", overview("m2"));
		// The overview reads the stored lists: 2.5 comes from the rewritten rating entry, and
		// Remove shows because m6 is still in the stored watch list.
		prefs().edit().putString("userratingData", "m6#Velvet Horizon#2.5#x").commit();
		assertEquals("2.5 Remove", overview("m6"));
	}

	// ---- helpers

	/** A new account on the server given ("r"|"w", movie) pairs (ratings of 4); its email, password and passcode. */
	private void account(String... actions) throws Exception {
		// nanoTime makes a new address on each call, so registration never meets an existing
		// account.
		email = "u" + System.nanoTime() + "@moviesite.example";
		// regisnew only registers; the server mails a password, which mailedPassword reads back.
		auth("action_type", "regisnew", "email", email);
		password = server.mailedPassword(email);
		passcode = login(email, password).getPasscode();
		// Actions come as pairs; ("r","m2","w","m5") sends action r for m2, then w for m5, both
		// with rate 4. An odd count throws on actions[i + 1].
		for (int i = 0; i < actions.length; i += 2)
			auth("action_type", actions[i], "passcode", passcode, "movie_id", actions[i + 1], "rate", "4");
	}

	private static Login login(String email, String password) {
		return auth("action_type", "login", "email", email, "password", password);
	}

	/**
	 * Builds form fields from key, value pairs, posts them to the auth endpoint and parses the
	 * JSON answer as Login; any failure becomes an AssertionError that keeps its cause.
	 */
	private static Login auth(String... fields) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < fields.length; i += 2)
			params.add(new BasicNameValuePair(fields[i], fields[i + 1]));
		try {
			return new Gson().fromJson(HTTPPoster.makeRequest(Constants.USER_AUTH_PHP_URL, params), Login.class);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The keys a login leaves, as the app stores them. */
	private void storeLogin() {
		// commit writes synchronously, so the screen started next already reads these keys.
		prefs().edit().putBoolean("loggedin", true).putString("googleemail", email).putString("passcode", passcode).commit();
	}

	private static SharedPreferences prefs() {
		return context().getSharedPreferences(MasterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
	}

	private static NewUpcoming upcoming() {
		// The str extra chooses which list NewUpcoming loads; upcoming() also sets a text extra.
		return start(NewUpcoming.class, new Intent().putExtra("str", "UpComing").putExtra("text", "Upcoming"));
	}

	private static NewUpcoming watchList() {
		return start(NewUpcoming.class, new Intent().putExtra("str", "Watchlist"));
	}

	private static NewUpcoming ratingList() {
		return start(NewUpcoming.class, new Intent().putExtra("str", "RatingList"));
	}

	/**
	 * Clicking mainMenu opens the menu dialog, which is the newest dialog afterwards.
	 */
	private static Dialog menu(Activity screen) {
		click(screen, R.id.mainMenu);
		return ShadowDialog.getLatestDialog();
	}

	private static Dialog signIn(Activity screen) {
		tap(menu(screen), R.id.rltxtSignIn);
		return ShadowDialog.getLatestDialog();
	}

	private static Dialog changePassword(Activity screen) {
		tap(menu(screen), R.id.rltxtChangePassword);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Notifications sit behind the dots popup, so two dialogs open in turn and the second is
	 * returned.
	 */
	private static Dialog notifications(Activity screen) {
		click(screen, R.id.imgdots);
		tap(ShadowDialog.getLatestDialog(), R.id.txtNotifications);
		return ShadowDialog.getLatestDialog();
	}

	/** btnRegister, btnLogin and the title texts, and the password field's visibility. */
	private static String modes(Dialog signIn) {
		return text(signIn, R.id.btnRegister) + " " + text(signIn, R.id.btnLogin) + " " + text(signIn, R.id.txtUserLogin)
				+ " " + signIn.findViewById(R.id.edPassword).getVisibility();
	}

	/** The user's stars and the watch list button of a movie's overview. */
	private static String overview(String id) {
		// Starts the movie screen for this id; it reads the stored lists for stars and the button.
		NewMOverview overview = start(NewMOverview.class, new Intent().putExtra("id", id));
		return ((RatingBar) overview.findViewById(R.id.ratingBar1)).getRating() + " " + text(overview, R.id.btnWatchlist);
	}

	private static String row(NewUpcoming list, int position, int id) {
		GridView grid = list.findViewById(R.id.VideoGrid);
		// getView without a recycled view builds a new row, so this reads the adapter's data, not
		// what is on screen.
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
	}

	private static void tap(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main looper before the caller checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String error(Dialog dialog, int id) {
		// String.valueOf turns a missing error into "null", so a field without an error fails the
		// comparison instead of throwing.
		return String.valueOf(((TextView) dialog.findViewById(id)).getError());
	}
}
