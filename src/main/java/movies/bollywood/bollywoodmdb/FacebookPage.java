package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a fixed Facebook page and closes itself straight away either way.
 */
public class FacebookPage extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	try
    	{
        super.onCreate(savedInstanceState);
        /***
         * Opens the page in the Facebook app if it is installed,
         * otherwise in the web browser.
         * **/
        try {
             // Throws if the Facebook app is missing, which sends control to the browser branch
             // below.
             getPackageManager().getPackageInfo("com.facebook.katana", 0);

             Intent facebookPage = new Intent(Intent.ACTION_VIEW,  Uri.parse("fb://page/100000000000001"));
             startActivity(facebookPage);  
             finish();
           } catch (Exception e) {
              /**
               * Facebook app is not installed, so open the page URL
               * in the browser.
               * **/
              Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/100000000000001"));
              startActivity(launchBrowser);
              finish();
        }
    	}
    	catch(Exception e)
    	{
    	}
        
      
        }
}
