/*
 * Checks the dots popup from the home screen and from AboutUs. Each row either starts an outside
 * Intent, read with getNextStartedActivity, or opens a screen, taken with follow. tap() passes the
 * dots icon to tapInPopup, with the Follow Us row as the section to open first when asked, and 0
 * otherwise. page() checks that a follow page closes itself at once after sending its view Intent.
 * The last part registers a browser for https so that the Twitter page's web address can be
 * started.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

/**
 * The dots popup: share, rate, the follow pages and about us (its feedback row: FeedbackTest).
 */
public class MenuDotsTest extends AppTest {

	/** Opens the popup, opens "Follow Us" when asked, taps the shown row; the popup closes. */
	private static void tap(Activity screen, boolean follow, int row) {
		tapInPopup(screen, R.id.imgdots, follow ? R.id.llSocial : 0, row);
	}

	@Test
	public void dotsRowsShareRateFollowAndAbout() throws Exception {
		MainActivity home = home();
		// The share text and the rate address both end with the store path for this package.
		String store = "details?id=" + home.getPackageName();

		tap(home, false, R.id.txtShareWith);
		Intent share = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
		tap(home, false, R.id.txtGiveRating);
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith(store));

		tap(home, true, R.id.txtFollowFacebook);
		assertEquals("http", page(home, FacebookPage.class).getScheme());
		tap(home, true, R.id.txtFollowTwitter);
		// For Twitter, only the class and the view Intent are checked here.
		page(home, Twitter.class);
		tap(home, true, R.id.txtFollowGoogle);
		// The Google row starts its view Intent from the home screen itself, with no follow page
		// in between.
		Intent plus = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, plus.getAction());
		assertEquals("https", plus.getData().getScheme());

		tap(home, false, R.id.txtAboutUs);
		Activity about = follow(home);
		assertTrue(about instanceof AboutUs);
		assertEquals(about.getString(R.string.about_text), text(about, R.id.editText1));
	}

	/** Follows into a follow page, which sends its view Intent and closes. */
	private static Uri page(Activity from, Class<?> type) throws Exception {
		Activity page = follow(from);
		assertEquals(type, page.getClass());
		assertTrue(page.isFinishing());
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getData();
	}

	@Test
	public void followUsOpensAndClosesAndAPageFallsBackToTheWeb() throws Exception {
		AboutUs about = start(AboutUs.class, new Intent());
		// Round 0 opens Follow Us and leaves it open; round 1 also closes it again, and each round
		// starts collapsed after the popup reopens.
		for (int round = 0; round < 2; round++) {
			click(about, R.id.imgdots);
			Dialog dots = ShadowDialog.getLatestDialog();
			View children = dots.findViewById(R.id.llSocialChildren);
			assertEquals(View.GONE, children.getVisibility());
			dots.findViewById(R.id.llSocial).performClick();
			assertEquals(View.VISIBLE, children.getVisibility());
			if (round == 1) {
				dots.findViewById(R.id.llSocial).performClick();
				assertEquals(View.GONE, children.getVisibility());
			}
			dots.findViewById(R.id.rlInvisible1).performClick();
			assertFalse(dots.isShowing());
		}

		// No app takes the page's own address, a browser takes the web one.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		ShadowPackageManager pm = shadowOf(context().getPackageManager());
		pm.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		pm.addIntentFilterForActivity(browser, web);
		// With activity checks on, starting an Intent that no activity resolves throws, so only
		// the https Intent the browser accepts can be started.
		shadowOf(about.getApplication()).checkActivities(true);
		tap(about, true, R.id.txtFollowTwitter);
		assertEquals("https", page(about, Twitter.class).getScheme());
	}
}
