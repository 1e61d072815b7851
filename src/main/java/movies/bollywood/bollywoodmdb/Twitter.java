/*
 * Opens a Twitter profile and closes itself. It first tries a twitter: scheme intent, which an
 * installed Twitter app can handle, and if that launch throws it opens the profile's web address
 * in a browser. Either way the activity finishes at once and never shows its own screen.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Twitter extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            // CHECK FOR TWITTER APPLICATION, IF FOUND GO DIRECTLY TO TWITTER APPLICATION OTHERWISE
            // LAUNCH TWITTER IN A BROWSER
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=12345678"));
                startActivity(intent);
                Twitter.this.finish();
            }
            catch (Exception ex)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleFilmSite")));
                Twitter.this.finish();
            }
        }
        catch (Exception ex)
        {
        }
    }
}
