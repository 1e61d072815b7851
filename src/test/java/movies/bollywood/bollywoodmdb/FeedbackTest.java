/*
 * Drives the feedback form in Robolectric: open() reaches it from an AboutUs screen through the
 * dots popup, and fill() types name, email and message and then presses submit. The first test
 * checks that a full submission closes the form, shows the thanks toast and reaches the test
 * server with the chosen category. The second checks the field errors and that nothing is posted
 * without a network. Both read server.feedback() against a size taken just before submitting, so
 * entries left by earlier tests don't matter.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The feedback form, reached from the dots popup: it posts the form and thanks the user.
 */
public class FeedbackTest extends AppTest {

	private static FeedBack open() throws Exception {
		AboutUs about = start(AboutUs.class, new Intent());
		click(about, R.id.imgdots);
		// The popup is a dialog, so its feedback row is looked up in the latest dialog, not in the
		// activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.txtFeedBack).performClick();
		return follow(about);
	}

	private static void fill(FeedBack form, String name, String email, String message) {
		((EditText) form.findViewById(R.id.edName)).setText(name);
		((EditText) form.findViewById(R.id.edEmail)).setText(email);
		((EditText) form.findViewById(R.id.edMessage)).setText(message);
		// Every call presses submit, so each fill is one whole submission attempt.
		click(form, R.id.btnSubmit);
	}

	@Test
	public void feedbackIsPostedAndTheUserThanked() throws Exception {
		FeedBack form = open();
		assertEquals("Feedback", text(form, R.id.textView1));
		((Spinner) form.findViewById(R.id.spCategory)).setSelection(2);
		int before = server.feedback().size();
		fill(form, "Asha", "asha@mail.example", "Please add more cities.");
		// Posting is not over when fill returns; the test waits for the form to finish before
		// reading the toast and the server.
		waitUntil(() -> form.isFinishing());
		assertEquals("Thank you for your valuable feedback!", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = server.feedback().get(before);
		assertEquals("Asha", sent.get("feedbacname"));
		assertEquals("asha@mail.example", sent.get("feedbackemail"));
		assertEquals("Content", sent.get("feedbackcategory"));
		assertEquals("Please add more cities.", sent.get("feedbackmessage"));
	}

	@Test
	public void blankNameThenBlankMessageAreRefusedAndNothingGoesOut() throws Exception {
		FeedBack form = open();
		int before = server.feedback().size();
		EditText name = form.findViewById(R.id.edName), message = form.findViewById(R.id.edMessage);
		// A name of only spaces counts as blank; the name is checked first, so the message has no
		// error yet.
		fill(form, "  ", "", "");
		assertEquals("Please enter Name.", String.valueOf(name.getError()));
		assertNull(message.getError());
		fill(form, "Asha", "", " ");
		assertEquals("Please enter Review.", String.valueOf(message.getError()));

		// With no active network the third attempt stops at a toast, so the size check covers all
		// three attempts.
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fill(form, "Asha", "", "Hello");
		assertEquals("please Check Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.feedback().size());
	}
}
