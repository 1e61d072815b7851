/*
 * Launches the app, waits for the home screen to fill, prints every visible non-empty text in the
 * view tree and saves a drawing of the window to target/home.png. Native graphics mode lets the
 * view draw real pixels into the bitmap.
 */
package movies.bollywood.bollywoodmdb;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;

/**
 * The start: does the Android host's part. Run it with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Activity home = launch();
		// Both the Constants.home field and the visible belowlayout must be set before the capture
		// starts.
		waitUntil(() -> Constants.home != null
				&& home.findViewById(R.id.belowlayout).getVisibility() == View.VISIBLE);
		// A one-second pause and a wait whose condition is already true come before the capture,
		// giving late updates a chance to land.
		Thread.sleep(1000);
		waitUntil(() -> true);
		View screen = home.getWindow().getDecorView();
		print(screen);
		// The bitmap takes the decor view's laid-out size, and a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks depth-first, and a view that is not VISIBLE is skipped together with all its children,
	 * so hidden sections print nothing.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
