package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;

import standin.StandInServer;

/**
 * Runs the app's screens in Robolectric against the stand-in server, which each test starts afresh
 * from the catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static StandInServer server;

	@Before
	public void freshState() throws Exception {
		// Each test gets a newly started server, so one test's accounts and edits never reach the
		// next.
		if (server != null)
			server.stop();
		server = StandInServer.start();
		// Screen data lives in public static fields of Constants, which outlive a test within one
		// JVM. Every non-final reference field is nulled; primitives and finals are left as they
		// are.
		for (Field field : Constants.class.getFields())
			if (!Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive())
				field.set(null, null);
		// This field is final, since the loop above would otherwise null it and clear() would
		// throw. So it is emptied in place.
		Constants.linkedHashMap.clear();
		context().getSharedPreferences(MasterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
				.edit().clear().commit();
	}

	/** No worker thread of the app is left waiting in a message loop once the test is done. */
	@After
	public void workersEnd() throws Exception {
		Thread test = Thread.currentThread();
		// A leftover worker is any thread other than this one whose stack holds both Looper and
		// app frames. It has 15 s to end.
		waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey() != test
				&& Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().equals("android.os.Looper"))
				&& Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().startsWith("movies.bollywood."))));
	}

	/** From now on the app's requests fail at once: the server is gone and nothing answers at its port. */
	protected static void serverDown() {
		// Reads the port before stop(), then sets it back with a local host afterwards. The app
		// keeps sending to that port, where nothing listens.
		String port = System.getProperty("http.proxyPort");
		server.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	/** Waits for the warning that a screen gives when its request got no answer. */
	protected static void warnedOfNoConnection() throws InterruptedException {
		waitUntil(() -> "Please check internet connection.".equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the Activity that the manifest's MAIN/LAUNCHER intent names, as the host does. */
	protected static Activity launch() throws Exception {
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(
				context().getPackageName());
		return start(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch);
	}

	/**
	 * The home screen once its data and the account sync after it have come: the sync's answer
	 * closes the popup open at that moment.
	 */
	protected static MainActivity home() throws Exception {
		MainActivity home = start(MainActivity.class, new Intent());
		// login is set only once the account sync has answered.
		waitUntil(() -> home.login != null);
		// Lets that answer be posted and close the popup before the screen is returned.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** A celebrity's page once its data has come. */
	protected static NewCelebrityOverview celebrityPage(String id) throws Exception {
		NewCelebrityOverview page = start(NewCelebrityOverview.class,
				new Intent(context(), NewCelebrityOverview.class).putExtra("id", id));
		waitUntil(() -> page.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
		return page;
	}

	/** Starts the screen that the given one asked for last, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Runs the main looper until the condition holds: the app's worker threads post to it. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// 15 s deadline. The looper is idled before every check so results posted by workers are
		// applied, then polled every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the screen did not get there in time");
			Thread.sleep(20);
		}
	}

	/** The grid once its adapter holds the given number of cells. */
	protected static GridView grid(Activity activity, int id, int cells) throws Exception {
		GridView grid = (GridView) activity.findViewById(id);
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);
		return grid;
	}

	protected static String cell(GridView grid, int position, int id) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
	}

	protected static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
	}

	/**
	 * Opens the screen's popup with its opener icon, opens the section when one is given (not 0),
	 * taps the row, which must show; the popup closes.
	 */
	protected static void tapInPopup(Activity screen, int opener, int section, int row) {
		click(screen, opener);
		Dialog popup = ShadowDialog.getLatestDialog();
		// 0 means no section, as resource ids are never 0.
		if (section != 0)
			popup.findViewById(section).performClick();
		View view = popup.findViewById(row);
		assertTrue("row shown", view.isShown());
		view.performClick();
		assertFalse(popup.isShowing());
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
