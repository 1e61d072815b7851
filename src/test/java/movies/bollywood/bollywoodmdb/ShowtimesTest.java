/*
 * Tests the showtime finder, which reads its starting point from SharedPreferences, where
 * searchshowtime holds comma-separated favourite theater ids and city the chosen city. A search
 * moves from the city spinner to a movie spinner or theater name, then to a theater list. Tapping
 * a theater opens SearchNewTheater with its thid, and Back steps one stage back until the screen
 * finishes. The helpers idle the main looper after taps, picks and Back, so work those actions
 * post runs before the next check.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

public class ShowtimesTest extends AppTest {

	/**
	 * Values are read two at a time as key then value, so an odd count indexes past the end;
	 * commit writes before returning, so the screen started next sees them.
	 */
	private static void save(String... keysAndValues) {
		SharedPreferences.Editor editor = context()
				.getSharedPreferences(MasterActivity.MyPREFERENCES, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keysAndValues.length; i += 2)
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		editor.commit();
	}

	/**
	 * Reads the adapter as it is now, without waiting, so callers wait for the list first.
	 */
	private static List<Object> items(Activity screen, int id) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(id);
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < view.getAdapter().getCount(); i++)
			items.add(view.getAdapter().getItem(i));
		return items;
	}

	/**
	 * Unlike MovieTest.tap, this casts to ListView and idles the main looper so the listener's
	 * posted work finishes.
	 */
	static void tap(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * setSelection alone does not deliver the selection; idling the main looper runs the spinner's
	 * listener.
	 */
	private static void pick(Activity screen, int spinnerId, int position) {
		((AdapterView<?>) screen.findViewById(spinnerId)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void back(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchWalksFromCityToMovieToTheater() throws Exception {
		// One stored favourite, id 3, makes the button read "Favorite Theater(1)".
		save("searchshowtime", "3");
		MainActivity home = start(MainActivity.class, new Intent());
		tap(home, R.id.listView1, 0);
		NewShowtimes screen = follow(home);
		assertTrue(shown(screen, R.id.twobuttonlayout));
		assertEquals("Favorite Theater(1)", text(screen, R.id.btnAddToFav));
		click(screen, R.id.btnShowSearchTime);
		waitUntil(() -> shown(screen, R.id.spinnerlinerlayout));
		assertEquals(Arrays.asList("Select City", "Riverton", "Hillcrest"), items(screen, R.id.spinner1));
		// Position 0 is the "Select City" prompt, so 1 picks Riverton.
		pick(screen, R.id.spinner1, 1);
		waitUntil(() -> shown(screen, R.id.scrollView1));
		assertEquals("Change City(Riverton)", text(screen, R.id.btnChangeCity));
		assertEquals(Arrays.asList("Select Movie", "Monsoon Letters (Hindi)", "Iron Bazaar (Hindi)",
				"Chai and Chess (Hindi)"), items(screen, R.id.spinner2));
		// Position 3 is Chai and Chess: after the prompt come Monsoon Letters and Iron Bazaar.
		pick(screen, R.id.spinner2, 3);
		click(screen, R.id.btnSearchShowtime);
		waitUntil(() -> shown(screen, R.id.listView1));
		assertEquals(Arrays.asList("Orchid Multiplex"), items(screen, R.id.listView1));
		tap(screen, R.id.listView1, 0);
		Intent theater = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchNewTheater.class.getName(), theater.getComponent().getClassName());
		// The theater id travels as the string extra thid, and Orchid Multiplex is theater 2.
		assertEquals("2", theater.getStringExtra("thid"));
	}

	@Test
	public void reopeningResumesTheStepAndBackStepsBack() throws Exception {
		// With a city already stored, the movie step follows directly, skipping the city spinner.
		save("searchshowtime", "1", "city", "Riverton");
		NewShowtimes before = start(NewShowtimes.class, new Intent());
		click(before, R.id.btnShowSearchTime);
		waitUntil(() -> shown(before, R.id.scrollView1));
		click(before, R.id.btnSearchShowtime);
		waitUntil(() -> shown(before, R.id.listView1));
		// A new instance, started after the first one reached the theater list, opens straight at
		// that list, so the step reached carries over to the next instance.
		NewShowtimes screen = start(NewShowtimes.class, new Intent());
		waitUntil(() -> shown(screen, R.id.listView1));
		// No movie was picked here, and both Riverton theaters are listed.
		assertEquals(Arrays.asList("Starlight Cinema", "Orchid Multiplex"), items(screen, R.id.listView1));
		// The first Back returns to the movie step without finishing; the second Back below
		// finishes the screen.
		back(screen);
		waitUntil(() -> ((AdapterView<?>) screen.findViewById(R.id.spinner2)).getAdapter() != null);
		assertTrue(shown(screen, R.id.scrollView1));
		assertTrue(!shown(screen, R.id.listView1));
		assertTrue(!screen.isFinishing());
		back(screen);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noMatchShowsPopupAndChangeCityStartsOver() throws Exception {
		// Only a city is stored, with no favourites.
		save("city", "Hillcrest");
		NewShowtimes screen = start(NewShowtimes.class, new Intent());
		waitUntil(() -> shown(screen, R.id.scrollView1));
		assertEquals("Change City(Hillcrest)", text(screen, R.id.btnChangeCity));
		((EditText) screen.findViewById(R.id.edTh)).setText("Starlight");
		click(screen, R.id.btnSearchShowtime);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertEquals(0, items(screen, R.id.listView1).size());
		popup.findViewById(R.id.btnOk).performClick();
		assertTrue(!popup.isShowing());
		assertTrue(shown(screen, R.id.scrollView1));
		click(screen, R.id.btnChangeCity);
		waitUntil(() -> shown(screen, R.id.spinnerlinerlayout));
		// Change City clears the city name, and the spinner again offers the prompt plus two
		// cities, three items.
		assertEquals("", screen.getCityName());
		assertEquals(3, items(screen, R.id.spinner1).size());
	}

	@Test
	public void favouriteTheatersListTheStoredOnes() throws Exception {
		// Rows follow the stored order "3,1": Crown Talkies is id 3, Starlight Cinema id 1, so
		// tapping row 1 sends thid "1".
		save("searchshowtime", "3,1");
		NewShowtimes screen = start(NewShowtimes.class, new Intent());
		assertEquals("Favorite Theater(2)", text(screen, R.id.btnAddToFav));
		click(screen, R.id.btnAddToFav);
		waitUntil(() -> shown(screen, R.id.listView1));
		assertEquals(Arrays.asList("Crown Talkies", "Starlight Cinema"), items(screen, R.id.listView1));
		tap(screen, R.id.listView1, 1);
		assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("thid"));
		// Back from the favourites list returns to the two-button start instead of finishing.
		back(screen);
		assertTrue(shown(screen, R.id.twobuttonlayout));
		assertTrue(!screen.isFinishing());
	}
}
