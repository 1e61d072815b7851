/*
 * Covers reviews: reading them from a movie page and from the menu's review list, writing one, and
 * keeping an unsent one in the form. The writing test checks the form's field errors, name before
 * review. It then checks that the test server stored the comment and that the movie page lists it
 * first, ahead of the older one. Page loading, clicks and list reading come from MovieTest's
 * helpers.
 */
package movies.bollywood.bollywoodmdb;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

public class ReviewTest extends AppTest {

	@Test
	public void reviewsFromTheMenuAndTheMoviePageOpenTheReader() throws Exception {
		NewMOverview page = MovieTest.page("m1");
		// read waits for llbelow, so the review's fields are filled before they are checked.
		Activity reader = read(MovieTest.next(page, R.id.llbtnBMDBReview));
		assertEquals("Monsoon Letters", text(reader, R.id.txtmoviename));
		click(page, R.id.mainMenu);
		// The menu opens as a dialog; its reviews entry is clicked on the latest dialog, and the
		// list it asks for is started from the movie page.
		ShadowDialog.getLatestDialog().findViewById(R.id.rltxtReviews).performClick();
		Activity reviews = follow(page);
		assertEquals(asList("Monsoon Letters", "Iron Bazaar", "Chai and Chess", "The Silent Kite", "Desert Echoes"),
				MovieTest.rows(reviews, R.id.VideoGrid));
		MovieTest.tap(reviews, R.id.VideoGrid, 1);
		reader = read(follow(reviews));
		assertEquals("Kavya Rao", text(reader, R.id.txtBy));
		assertEquals("29 Jul 2016", text(reader, R.id.txtDate));
		assertEquals("Iron Bazaar", text(reader, R.id.txtmoviename));
		assertTrue(text(reader, R.id.txtReview).startsWith("Iron Bazaar moves fast"));
		// The delta of 0 means the rating must be exactly 4.0.
		assertEquals(4.0f, ((RatingBar) reader.findViewById(R.id.ratingBar1)).getRating(), 0);
		Intent share = MovieTest.go(reader, R.id.imgShare);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(MovieTest.HOST + "review/r2", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aWrittenReviewIsPostedAndShownOnTheMoviePage() throws Exception {
		Activity write = MovieTest.next(MovieTest.page("m4"), R.id.llbtnWriteReview);
		assertEquals("Meher", MovieTest.row(write, R.id.listPrinter, 0, R.id.txtName));
		assertEquals("Cried twice. Take tissues.", MovieTest.row(write, R.id.listPrinter, 0, R.id.txtComment));
		click(write, R.id.btnWriteReview);
		EditText name = (EditText) write.findViewById(R.id.floatLabelName);
		EditText review = (EditText) write.findViewById(R.id.floatLabelReview);
		// With both fields empty, the name error is checked first, and the review error only after
		// a name is entered.
		click(write, R.id.btnSubmit);
		assertEquals("Please enter Name.", name.getError().toString());
		name.setText("Farah K");
		click(write, R.id.btnSubmit);
		assertEquals("Please enter Review.", review.getError().toString());
		review.setText("The kite scenes are pure joy.");
		click(write, R.id.btnSubmit);
		// The form collapsing to GONE marks the post as done, after which the server holds the new
		// comment at index 0 for m4.
		waitUntil(() -> write.findViewById(R.id.llwritereview).getVisibility() == View.GONE);
		assertEquals("Farah K", server.comments("m4").get(0).get("name"));

		NewMOverview page = MovieTest.page("m4");
		assertEquals("Farah K", text(page, R.id.txtUserName));
		assertEquals("The kite scenes are pure joy.", text(page, R.id.txtUserComment));
		// The new comment's time is compared with the value the server stored, while the older
		// comment keeps its fixed time below.
		assertEquals(server.comments("m4").get(0).get("datetime"), text(page, R.id.txtUserDateTime));
		// Fields ending in 1 hold the second entry, so the new comment is listed before Meher's.
		assertEquals("Meher", text(page, R.id.txtUserName1));
		assertEquals("20 Mar 2016 12:10", text(page, R.id.txtUserDateTime1));
	}

	@Test
	public void aReviewThatCannotBeSentStaysInTheForm() throws Exception {
		Activity write = MovieTest.next(MovieTest.page("m4"), R.id.llbtnWriteReview);
		click(write, R.id.btnWriteReview);
		((EditText) write.findViewById(R.id.floatLabelName)).setText("Farah K");
		EditText review = (EditText) write.findViewById(R.id.floatLabelReview);
		review.setText("The kite scenes are pure joy.");
		// The server goes down only after the form is filled, so just the submit fails.
		serverDown();
		click(write, R.id.btnSubmit);
		// The toast text is matched exactly, including its lower-case first letter.
		waitUntil(() -> "please Check Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, write.findViewById(R.id.llwritereview).getVisibility());
		assertEquals("The kite scenes are pure joy.", review.getText().toString());
	}

	/**
	 * Waits for llbelow to turn visible and returns the same reader.
	 */
	private static Activity read(Activity reader) throws Exception {
		waitUntil(() -> reader.findViewById(R.id.llbelow).getVisibility() == View.VISIBLE);
		return reader;
	}
}
