/*
 * Hosts the app's top bar icons (search, menu and dots) and runs the slide-in menu, the dots popup
 * and the account dialogs for sign-in, registration, password recovery, password change and
 * notification choices. Every popup is held in the one dialog field, and onClick dismisses it and
 * restores window brightness before routing the clicked view id to a screen or another dialog.
 * Network requests run on new threads through placeOrderWebService and report back by posting a
 * Message to handle, whose arg2 code picks the outcome on the UI thread. Sign-in state lives in
 * the MyPrefs SharedPreferences: the login button writes the request fields there,
 * sendParamterInRegistration reads them back, and a successful login stores loggedin, passcode and
 * the user's lists before the activity restarts itself.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Login;
import movies.bollywood.dto.UserRatingData;
import movies.bollywood.dto.UserWatchList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as the click listener for its own icons and for the rows of the popups it builds, so a
 * single switch on view id in onClick drives most navigation.
 */
public class MasterActivity extends Activity implements OnClickListener {
	
	/**
	 * Views of the change password dialog, reassigned each time that dialog is built, so they
	 * always point at the latest instance.
	 */
	public EditText edOldPassword,edNewPassword,edConfirmPassword;
	public TextView txtError;
	/**
	 * Views of the sign-in dialog; txtError also receives server replies through handle under code
	 * 4.
	 */
	public EditText edEmail,edPassword;
	public TextView txtUserEmail,txtUserLogin;
	/**
	 * Checkboxes of the notifications dialog, read both by the worker thread in
	 * callNotificationOnOffWS and by handle when the reply arrives, from whichever notifications
	 * dialog was built last.
	 */
	public CheckBox chkNews,chkBONews,chkReviews,chkTrailers;
	public RelativeLayout llSocial;
	public ImageView imgDownArrow,imgBODownArrow,imgUserDownArrow,imgSignUp,imgVDownArrow;
	public LinearLayout llMoviesChildren,llMoviesParent,llBoxOffice,llBOChild,llUserAccount,llUserAccountDown,llVideoesChildren,llVideoesParent;
	public LinearLayout llSocailChildren;
	public Button btnChangePassword;
	public RelativeLayout  rlLinePopParent;
	/**
	 * dialog holds whichever popup is current (menu, dots, sign-in, notifications or change
	 * password), and building a new one replaces the reference; pgDialog is the blocking progress
	 * dialog that handle dismisses on every message.
	 */
	public Dialog dialog,pgDialog;
	LinearLayout rltxtNews,rltxtSignIn,rltxtHome,rltxtLogout,rltxtLatest,rltxtChangePassword,rltxtBO1,rltxtBO,rltxtRatingList,rltxtWatchList,rltxtTopMovies,rltxtParties,rltxtNewRelease,rltxtUpComing,rltxtReviews,rltxtTrailers,rltxtshowtime,rltxtCelebrities,rltxtBoxOffice,rltxtVideos,rltxtSongs,rltxtTopBSongs;
	public TextView txtShareWith,txtGiveRating,txtFeedBack,txtFollowFacebook,txtFollowGoogle,txtFollowTwitter,txtSignIn;
	public TextView txtHome,txtNewRealease,txtUpComing,txtParties,txtSongs,txtVideos,txtCelebrities,txtShowTimes,txtTrailers,txtLatesMovie,txtReviews,txtFeedback;
	public TextView txtNotifications,txtAboutUs,txtNews,txtExit,txtChangePassword;
	/**
	 * Name of the preferences file shared by the sign-in flow, the notification choices and the
	 * menu's account row.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	public SharedPreferences sharedpreferences;
	Login login;
	/**
	 * Show/hide state of the password toggles: the first three belong to the change password
	 * dialog, showPassflagLogin to the sign-in dialog.
	 */
	public boolean showPassFlag = false;
	public boolean showNewPassFlag = false;
	public boolean showConfirmPassFlag = false;
	public boolean showPassflagLogin = false;
	/**
	 * Only flagLogin gets the initialiser; flag starts false. flagLogin is true in login or
	 * registration mode and false in password recovery mode, and the login button reads it to pick
	 * the request.
	 */
	public boolean flag,flagLogin = true;
	ImageView imgmenu;
	WebView webview;
	DisplayImageOptions options;
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Expanded state of the collapsible sections; mainMenuCode and the dots case reset them to
	 * false because each popup is rebuilt with its sections collapsed.
	 */
	public boolean showHideFlag = false,showVHideFlag=false,showBOHideFlag = false;
	public boolean showHideFlagUSerAcc = false,showHideFlagSocial = false;
	String name = this.getClass().getSimpleName();
	private CharSequence mTitle;
	float downXValue,downYValue,currentX,currentY;
	/**
	 * Password typed in login mode, held only until sendParamterInRegistration copies it into a
	 * local and clears this field.
	 */
	String loginPassword;
	/**
	 * Posts the pairs to url through HTTPPoster and returns the reply; any exception is printed
	 * and the empty string is returned, so callers see "" rather than null on failure. The request
	 * blocks, and in this class it is called from worker threads only.
	 */
	public static String placeOrderWebService(String url,List<NameValuePair> nameValuePairs) 
	{	
		String temp1 = new String();
		try 
		{
			temp1=HTTPPoster.makeRequest(url, nameValuePairs);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return temp1;
	}
	
	/**
	 * Sets up image loading and wires the icons inside one try; an exception is printed and stops
	 * setup at the step that threw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			ImageLoader imageLoader = ImageLoader.getInstance();
			// The ImageLoader singleton must be initialised before any displayImage call elsewhere
			// uses it.
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Shows the no_posters drawable while loading, for an empty URI and on failure, caches
			// in memory and on disk, follows EXIF orientation, and draws with corners rounded by
			// 10 pixels.
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.no_posters)
			.showImageForEmptyUri(R.drawable.no_posters)
			.showImageOnFail(R.drawable.no_posters)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(10))
			.build();
			ImageView img=(ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					onSearchRequested();
				}
			});
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			imgmenu = (ImageView) findViewById(R.id.mainMenu);
			imgmenu.setOnClickListener(this);
			// Placeholder progress dialog with a transparent background; each network path
			// replaces it with a Dialog using the progressdialog layout before showing it.
			pgDialog = new ProgressDialog(this);
			pgDialog.getWindow().setBackgroundDrawableResource(R.color.transparent); 
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
			int count = MainActivity.count;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	

	public void loadHomePage()
	{
		Toast.makeText(getApplicationContext(), "ddddd", Toast.LENGTH_LONG).show();
		
	}
   
	/**
	 * Only the first back press event finishes the activity; repeated events from a held key and
	 * all other keys fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Handle the back-button
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
	    {
	        finish();
	            return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	
	/**
	 * Shows the network error dialog with a shortcut to the settings.
	 * @param context
	 */
	public void NetworkError(Context context)
	{
		// With setCancelable(false) the back key does not close the dialog, so only its two
		// buttons do.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(R.string.networkerror);
		alertDialogBuilder.setMessage(R.string.network).setCancelable(false).setPositiveButton(R.string.networkbtn,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) 
				{ 
					// Opens the general system Settings screen so the user can turn on a
					// connection.
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					startActivity(intent);
				}
			}).setNegativeButton(R.string.networkbtncancel,new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{ 
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	@Override
	public void onStart()
	{
	    super.onStart();
	    // Paired with activityStop in onStop, so the analytics tracker sees this activity's
	    // visible period.
	    EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop()
	{
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this); 
	  
	}
	
	
	/**
	 * Handles clicks from the activity's own views and from the views in the menu and dots popups,
	 * all of which register this activity as their listener. Any open popup is dismissed first,
	 * and the window's brightness, dim and alpha are reset, so the screen returned to is not left
	 * dimmed. The screen brightness is read from the system setting (0 to 255, -1 as the default)
	 * and scaled to the window's 0 to 1.
	 */
	@Override
	public void onClick(View v)
	{
		try
		{
			// A click coming from any popup row first closes that popup, so each route below
			// starts from a bare screen.
			if(dialog!=null)
			{ 
				dialog.dismiss();
				Window window = getWindow();  // Get the Window object
				WindowManager.LayoutParams wlp = window.getAttributes(); // Get the LayoutParams as follows:
				wlp = window.getAttributes();
				int curBrightnessValue = Settings.System.getInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
				// Example: a system brightness of 128 gives 128/255 ≈ 0.50; the -1 fallback gives
				// a negative value, which the window treats as using the preferred brightness.
				wlp.screenBrightness = curBrightnessValue / 255f;
				wlp.dimAmount = 1f;
				wlp.alpha = 1f; // Don't fade out, or dim out, but keep full brightness
				window.setAttributes(wlp); // Then apply it to the current screen
			}
			switch (v.getId()) {
			
			case R.id.rltxtHome:
			{
				movies.bollywood.gallery.Utils.callHome(MasterActivity.this);
			}
			break;
			case R.id.rltxtSignIn:
			{
				// Sign-in is offered only while loggedin is false; when already logged in this
				// item does nothing.
				if (!sharedpreferences.getBoolean("loggedin", false)) 
				{
					if(dialog!=null){ 
						dialog.dismiss();
					}
						// Full-screen dialog without a title; the fields assigned below are
						// rebound to this new instance, and the listeners read them through those
						// fields.
						dialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.signin);
						TextView txtEmail= (TextView) dialog.findViewById(R.id.txtEmail);
						TextView txtPassword= (TextView) dialog.findViewById(R.id.txtPasword);
						TextView txtForget = (TextView) dialog.findViewById(R.id.txtForget);
						txtError = (TextView) dialog.findViewById(R.id.txtError);
						txtUserLogin = (TextView) dialog.findViewById(R.id.txtUserLogin);
						edEmail = (EditText) dialog.findViewById(R.id.edEmail);
						edPassword = (EditText) dialog.findViewById(R.id.edPassword);
						Button btnGoogle = (Button) dialog.findViewById(R.id.btnGoogle);
						Button btnFacebook = (Button) dialog.findViewById(R.id.btnFacebook);
						TextView btnRegister = (TextView) dialog.findViewById(R.id.btnRegister);
						final Button btnLogin = (Button) dialog.findViewById(R.id.btnLogin);
						Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
						final Button btnShowPass = (Button) dialog.findViewById(R.id.showPassword);
						btnClose.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								if(dialog!=null)
									dialog.dismiss();
								// Resetting flagLogin matters because a rebuilt dialog starts with
								// login texts; a leftover false would make the login button send a
								// password recovery request.
								flagLogin=true;
							}
						});
						btnShowPass.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								// Flips showPassflagLogin and swaps the eye icon and the input
								// type of the password box together.
								if(!showPassflagLogin)
								{
									btnShowPass.setBackgroundResource(R.drawable.ic_custom_hide);
									edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
									showPassflagLogin = true;
								}
								else
								{
									btnShowPass.setBackgroundResource(R.drawable.ic_custom_show);
									edPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
									showPassflagLogin = false;
								}
								flagLogin = true;
							}
						});
						btnGoogle.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								
								// The sign-in dialog closes before leaving; Google sign-in comes
								// back through onActivityResult with request code 3.
								if(dialog!=null){ 
									dialog.dismiss();
								}
								if(Networking.isNetworkAvailable(MasterActivity.this))
								{
									flag = true;
									Intent intent = new Intent(MasterActivity.this, GoogleSignIn.class);
									startActivityForResult(intent, 3);
								}
								else
									NetworkError(MasterActivity.this);
							}
						});
						// The link text doubles as mode state: "Need an Account ?" means login
						// mode, and clicking it switches to registration; any other text ("Already
						// Registered ?" or "Back to Login") returns to login mode. The checks
						// ignore case only, so layout text must match these literals otherwise.
						btnRegister.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if(Networking.isNetworkAvailable(MasterActivity.this))
								{
									// The password views are hidden first on every click; the
									// return-to-login branches show the password box, its toggle
									// and the forgot link again.
									txtPassword.setVisibility(View.GONE);
									edPassword.setVisibility(View.GONE);
									btnShowPass.setVisibility(View.GONE);
									txtForget.setVisibility(View.GONE);
									edEmail.setError(null);
									if (btnRegister.getText().toString().equalsIgnoreCase("Need an Account ?"))
									{
										btnRegister.setText("Already Registered ?");
										btnLogin.setText("Register");
										txtUserLogin.setText("New Registration");
									}
									else
									{
										if (btnRegister.getText().toString().equalsIgnoreCase("Back to Login")) 
										{
											flagLogin = true;
											btnRegister.setText("Need an Account ?");
											btnLogin.setText("Login");
											txtUserLogin.setText("Login in BollywoodMDB");
											edPassword.setVisibility(View.VISIBLE);
											btnShowPass.setVisibility(View.VISIBLE);
											txtForget.setVisibility(View.VISIBLE);
										}
										else
										{
											flagLogin = true;
											btnRegister.setText("Need an Account ?");
											btnLogin.setText("Login");
											txtUserLogin.setText("Login in BollywoodMDB");
											edPassword.setVisibility(View.VISIBLE);
											btnShowPass.setVisibility(View.VISIBLE);
											txtForget.setVisibility(View.VISIBLE);
										}
									}	
								}
								else 
									NetworkError(MasterActivity.this);
									
							}
						});
						txtForget.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								// Switches the dialog into password recovery: only the email box
								// stays, and flagLogin false makes the login button send action
								// type fpass.
								if (Networking.isNetworkAvailable(MasterActivity.this))
								{
									txtPassword.setVisibility(View.GONE);
									edPassword.setVisibility(View.GONE);
									btnShowPass.setVisibility(View.GONE);
									txtForget.setVisibility(View.GONE);
									btnLogin.setText("Reset Password");
									txtUserLogin.setText("Password Recovery");
									btnRegister.setText("Back to Login");
									flagLogin = false;
								}
								else
									NetworkError(MasterActivity.this);
							}
						});
						btnLogin.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								
								// Picks the request from two pieces of state: flagLogin false
								// means recovery (fpass); otherwise the register link's text picks
								// login (logintype 1, action login, email and password required)
								// or registration (action regisnew, email only). Each branch first
								// writes the request fields to the preferences with loggedin
								// false, because sendParamterInRegistration reads them back from
								// there.
								if (Networking.isNetworkAvailable(MasterActivity.this)) 
								{
									InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
									// Hides the soft keyboard so the progress dialog and any error
									// text are not covered.
									mgr.hideSoftInputFromWindow(btnLogin.getWindowToken(), 0);
									if (flagLogin)
									{
										if (btnRegister.getText().toString().equalsIgnoreCase("Need an Account ?")) 
										{
											Editor editor = sharedpreferences.edit();
											editor.putString("googleName", "");
											editor.putString("googleplusProfile", "");
											editor.putString("googleemail", edEmail.getText().toString());
											editor.putString("password", "");
											editor.putString("googleImage", "");
											editor.putString("gender", "");
											editor.putString("logintype", "1");
											editor.putString("actiontype", "login");
											editor.putString("socialuserid", "");
											editor.putBoolean("loggedin", false);
											// commit writes synchronously, so the values are
											// stored before the worker thread started below reads
											// them.
											editor.commit();
											if(checkValidation(1))
											{
												// Only login mode keeps the typed password, passed
												// in memory; the stored password key stays empty.
												loginPassword = edPassword.getText().toString();
												// A non-cancelable progress dialog blocks the screen
												// until handle dismisses it when the reply or
												// failure message arrives.
												pgDialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
												pgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												pgDialog.setContentView(R.layout.progressdialog);
												pgDialog.show();
												pgDialog.setCancelable(false);
												sendParamterInRegistration();
											}
										}
										else
										{
											Editor editor = sharedpreferences.edit();
											editor.putString("googleName", "");
											editor.putString("googleplusProfile", "");
											editor.putString("googleemail", edEmail.getText().toString());
											editor.putString("password", "");
											editor.putString("googleImage", "");
											editor.putString("gender", "");
											editor.putString("logintype", "");
											editor.putString("actiontype", "regisnew");
											editor.putString("socialuserid", "");
											editor.putBoolean("loggedin", false);
											editor.commit();
											// Registration needs only an email; no typed password
											// is held, so the request falls back to the stored
											// password key, set to empty just above.
											if(checkValidation(2))
											{
												pgDialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
												pgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
												pgDialog.setContentView(R.layout.progressdialog);
												pgDialog.show();
												pgDialog.setCancelable(false);
												sendParamterInRegistration();
											}
										}
									}
									else
									{
										// Recovery sends the email with action type fpass and the
										// same empty fields, validated like registration.
										Editor editor = sharedpreferences.edit();
										editor.putString("googleName", "");
										editor.putString("googleplusProfile", "");
										editor.putString("googleemail", edEmail.getText().toString());
										editor.putString("password", "");
										editor.putString("googleImage", "");
										editor.putString("gender", "");
										editor.putString("logintype", "");
										editor.putString("actiontype", "fpass");
										editor.putString("socialuserid", "");
										editor.putBoolean("loggedin", false);
										editor.commit();
										if(checkValidation(2))
										{
											pgDialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
											pgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											pgDialog.setContentView(R.layout.progressdialog);
											pgDialog.show();
											pgDialog.setCancelable(false);
											sendParamterInRegistration();
										}
									}
								}
								else
									NetworkError(MasterActivity.this);
							}
						});
						btnFacebook.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								// Facebook sign-in comes back through onActivityResult with
								// request code 2.
								if(dialog!=null)
								{ 
									dialog.dismiss();
								}
								if(Networking.isNetworkAvailable(MasterActivity.this))
								{
									Intent intent = new Intent(MasterActivity.this, MainFragment.class);
									startActivityForResult(intent, 2);
								}
								else
									NetworkError(MasterActivity.this);
							}
						});	
					
						// Shown only after every listener is attached.
						dialog.show();
					
				}
			}
			
			break;
			case R.id.txtNotifications:
			{
				// Each box starts from its stored choice and is checked when nothing is stored
				// yet.
				dialog = new Dialog(MasterActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.notifications);
				Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
				Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
				chkBONews = (CheckBox) dialog.findViewById(R.id.chkBoxOfficeNews);
				chkNews = (CheckBox) dialog.findViewById(R.id.chkNews);
				chkReviews = (CheckBox) dialog.findViewById(R.id.chkReviews);
				chkTrailers = (CheckBox) dialog.findViewById(R.id.chkTrailers);
				chkBONews.setChecked(sharedpreferences.getBoolean("bonews", true));
				chkNews.setChecked(sharedpreferences.getBoolean("news", true));
				chkReviews.setChecked(sharedpreferences.getBoolean("reviews", true));
				chkTrailers.setChecked(sharedpreferences.getBoolean("trailers", true));
				btnSubmit.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// With no connection it shows the network dialog; otherwise it sends the
						// choices to the server.
						if(!Networking.isNetworkAvailable(MasterActivity.this))
							NetworkError(MasterActivity.this);
						else
							callNotificationOnOffWS();
					}
				});
				btnCancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// Cancel closes the dialog without touching the stored choices.
						if(dialog!=null)
							dialog.dismiss();
					}
				});
				dialog.show();
			}
			break;
			case R.id.txtFeedBack:
			{
				Intent intent = new Intent(MasterActivity.this,FeedBack.class);
				startActivity(intent);
			}
			break;
			// The follow, share and rating items hand this activity to gallery.Utils helpers as
			// the context to start from.
			case R.id.txtFollowFacebook:
			{
				movies.bollywood.gallery.Utils.callFacebookPage(MasterActivity.this);
			}
			break;
			case R.id.txtFollowTwitter:
			{
				movies.bollywood.gallery.Utils.callTwitterPage(MasterActivity.this);
			}
			break;
			case R.id.txtFollowGoogle:
			{
				movies.bollywood.gallery.Utils.callGooglePlus(MasterActivity.this);
			}
			break;
			case R.id.txtAboutUs:
			{
				Intent abt = new Intent(this,AboutUs.class);
				startActivity(abt);
			}
			break;
			case R.id.txtShareWith:
			{
				movies.bollywood.gallery.Utils.callShareWith(MasterActivity.this);
			}
			break;
			case R.id.txtGiveRating:
			{
				movies.bollywood.gallery.Utils.callGoogleRating(MasterActivity.this);
			}
			break;
			// Builds the dots popup; its rows register this activity as listener, so their clicks
			// come back through this switch and first dismiss the popup.
			case R.id.imgdots:
			{
				dialog = new Dialog(MasterActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dotpopup);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				RelativeLayout rlInvisible1 = (RelativeLayout) dialog.findViewById(R.id.rlInvisible1);
				rlInvisible1.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) 
					{
						if(dialog!=null)
						{ 
							dialog.dismiss();
						}
					}});
				txtFollowTwitter = (TextView) dialog.findViewById(R.id.txtFollowTwitter);
				txtFollowTwitter.setOnClickListener(this);
				txtFollowGoogle = (TextView) dialog.findViewById(R.id.txtFollowGoogle);
				txtFollowGoogle.setOnClickListener(this);
				txtFollowFacebook = (TextView) dialog.findViewById(R.id.txtFollowFacebook);
				txtFollowFacebook.setOnClickListener(this);
				txtAboutUs = (TextView) dialog.findViewById(R.id.txtAboutUs);
				txtAboutUs.setOnClickListener(this);
				txtNotifications = (TextView) dialog.findViewById(R.id.txtNotifications);
				txtNotifications.setOnClickListener(this);
				txtShareWith = (TextView) dialog.findViewById(R.id.txtShareWith);
				txtShareWith.setOnClickListener(this);
				txtGiveRating = (TextView) dialog.findViewById(R.id.txtGiveRating);
				txtGiveRating.setOnClickListener(this);
				txtFeedback = (TextView) dialog.findViewById(R.id.txtFeedBack);
				txtFeedback.setOnClickListener(this);
				
				
				// The social section starts collapsed on every open, with its flag reset to match.
				llSocailChildren = (LinearLayout) dialog.findViewById(R.id.llSocialChildren);
				llSocial = (RelativeLayout) dialog.findViewById(R.id.llSocial);
				imgDownArrow = (ImageView) dialog.findViewById(R.id.imgDownArrow);
				llSocailChildren.setVisibility(View.GONE);
				showHideFlagSocial = false;
				llSocial.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) 
					{
						if(!showHideFlagSocial)
						{
							llSocailChildren.setVisibility(View.VISIBLE);
							imgDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_up));
							showHideFlagSocial = true;
						}
						else
						{
							llSocailChildren.setVisibility(View.GONE);
							imgDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_down));
							showHideFlagSocial = false;
						}
					}
				});
				// Anchors the popup at the top right with width Constants.DIALOG_WIDTH, clears the
				// dim behind it and makes its background transparent so only the layout's content
				// shows.
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
					wlp.gravity = Gravity.TOP|Gravity.RIGHT;
					wlp.width=Constants.DIALOG_WIDTH;
					wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				dialogWindow.setAttributes(wlp);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
				// The fullscreen flag hides the status bar while the popup is up.
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dialog.show();
			}
			break;
			case R.id.mainMenu:
			{
				mainMenuCode();
			}
			break;
			case R.id.rltxtBO1:
			{
				Intent i = new Intent(MasterActivity.this, BoxOfficeCollection.class);
				startActivity(i);
			}
			break;
			case R.id.rltxtUpComing:
			{
				// New releases and upcoming share one helper, told apart by the title string.
				movies.bollywood.gallery.Utils.callUpcoming("UpComing", this);
			}
			break;
			case R.id.rltxtNewRelease:
			{
				movies.bollywood.gallery.Utils.callUpcoming("New Releases", this);
			}
			break;
			case R.id.rltxtReviews:
			{
				movies.bollywood.gallery.Utils.callReviews(MasterActivity.this);
			}
			break;
			case R.id.rltxtTrailers:
			{
				// Trailers, songs and videos share callSongsVideo; these cases pass 3, 1 and 2.
				movies.bollywood.gallery.Utils.callSongsVideo(MasterActivity.this, 3);
			}
			break;
			case R.id.rltxtLatest:
			{
				movies.bollywood.gallery.Utils.callLatest(MasterActivity.this);
			}
			break;
			case R.id.rltxtTopMovies:
			{
				// Resets the shared Constants.upComingDTO to null before opening NewUpcoming with
				// the top movies title.
				Constants.upComingDTO=null;
				Intent i = new Intent(MasterActivity.this, NewUpcoming.class);
				i.putExtra("str", Constants.TOP_BOLLYWOOD_SONGS);
				i.putExtra("text", getString(R.string.topmovies));
				startActivity(i);
			}
			break;
			case R.id.rltxtSongs:
			{
				movies.bollywood.gallery.Utils.callSongsVideo(MasterActivity.this, 1);
			}
			break;
			case R.id.rltxtVideos:
			{
				movies.bollywood.gallery.Utils.callSongsVideo(MasterActivity.this, 2);
			}
			break;
			case R.id.rltxtTopBSongs:
			{
				// Resets the shared Constants.videoDTO to null before opening NewClipsActivity
				// with the top songs title.
				Constants.videoDTO=null;
				Intent i = new Intent(MasterActivity.this, NewClipsActivity.class);
				i.putExtra("parameter", Constants.TOP_BOLLYWOOD_SONGS);
				i.putExtra("text", getString(R.string.topsongs));
				startActivity(i);
			}
			break;
			case R.id.rltxtNews:
			{
				// Both news items reset the shared news lists and differ only in the "News" or
				// "bNews" argument.
				Constants.newsDTOs=null;
				Constants.newNewsDTO=null;
				movies.bollywood.gallery.Utils.callNews(MasterActivity.this, "News");
			}
			break;
			case R.id.rltxtBO:
			{
				Constants.newsDTOs=null;
				Constants.newNewsDTO=null;
				movies.bollywood.gallery.Utils.callNews(MasterActivity.this, "bNews");
			}
			break;
			case R.id.rltxtshowtime:
			{
				movies.bollywood.gallery.Utils.callShowTimes(MasterActivity.this);
			}
			break;
			case R.id.rltxtCelebrities:
			{
				movies.bollywood.gallery.Utils.callCelebrityList(MasterActivity.this);
			}
			break;
			case R.id.rltxtParties:
			{
				Constants.eventsDTO=null;
				movies.bollywood.gallery.Utils.callParties(MasterActivity.this);
			}
			break;
			case R.id.rltxtWatchList:
			{
				// Watch list and rating list open only when a passcode is stored (set by a
				// successful login, emptied by logout); otherwise the click does nothing.
				if (!movies.bollywood.gallery.Utils.isEmptyOrNull(sharedpreferences.getString("passcode", null))) 
				{
					Intent i = new Intent(MasterActivity.this, NewUpcoming.class);
					i.putExtra("str", "Watchlist");
					startActivity(i);
				}
			}
			break;
			case R.id.rltxtRatingList:
			{
				if (!movies.bollywood.gallery.Utils.isEmptyOrNull(sharedpreferences.getString("passcode", null))) 
				{
					Intent i = new Intent(MasterActivity.this, NewUpcoming.class);
					i.putExtra("str", "RatingList");
					startActivity(i);
				}
			}
			break;
			case R.id.rltxtLogout:
			{
				// Logs out by overwriting every account key, including passcode and both stored
				// lists, with empty values and loggedin false; txtSignIn belongs to the menu just
				// dismissed, and the next mainMenuCode rebuilds the row from these values.
				txtSignIn.setText("Signup/Register");
				Editor editor = sharedpreferences.edit();
				editor.putString("googleName", "");
				editor.putString("googleplusProfile", "");
				editor.putString("googleemail", "");
				editor.putString("password", "");
				editor.putString("googleImage", "");
				editor.putString("gender", "");
				editor.putString("logintype", "");
				editor.putString("actiontype","");
				editor.putString("socialuserid","");
				editor.putBoolean("loggedin", false);
				editor.putString("passcode","");
				editor.putString("userwatchlistData","");
				editor.putString("userratingData","");
				editor.commit();
			}
			break;
			
			}
			
		}
		catch (Exception e)
		{
			// Any exception from a route, including those mainMenuCode does not catch, is printed
			// here and the click is dropped.
			e.printStackTrace();
		}
	}
	
	/**
	 * Main Menu Dialog is prepared by this method.
	 */
	public void mainMenuCode()
	{
		// Builds the menu on every open, so sections start collapsed and the account row shows the
		// stored state. Most rows register this activity and are routed by onClick; the section
		// headers, the box office row and the change password row get their own listeners. Only
		// Resources.NotFoundException is caught here; other exceptions reach onClick's try.
		try
		{
			dialog= new Dialog(MasterActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.linepopupnewwithicon);
			// Applies the DialogAnimation style to the menu's open and close transitions.
			dialog.getWindow().getAttributes().windowAnimations =	R.style.DialogAnimation;
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			RelativeLayout rlInvisible = (RelativeLayout) dialog.findViewById(R.id.rlInvisible);
			rlInvisible.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) 
				{ 
					if(dialog!=null)
					{ 
						dialog.dismiss();
					}
				}});
				// The key listener returns true for every key, so the dialog's default key
				// handling never runs; back closes the menu and resets flagLogin.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) 
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						flagLogin=true;
						dialog.dismiss();
					}
				
				 return true;
				}
			});
				// Taps on the transparent area or on the popup's root close the menu.
				rlLinePopParent = (RelativeLayout) dialog.findViewById(R.id.rlLinePopParent);
			
			rlLinePopParent.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view)
				{ 
					if(dialog!=null)
					{ 
						dialog.dismiss();
					}
				}});
			rltxtCelebrities = (LinearLayout) dialog.findViewById(R.id.rltxtCelebrities);
			rltxtCelebrities.setOnClickListener(this);
			
			rltxtChangePassword = (LinearLayout) dialog.findViewById(R.id.rltxtChangePassword);
			rltxtHome = (LinearLayout) dialog.findViewById(R.id.rltxtHome);
			rltxtHome.setOnClickListener(this);
			rltxtLatest = (LinearLayout) dialog.findViewById(R.id.rltxtLatest);
			rltxtLatest.setOnClickListener(this);
			rltxtLogout = (LinearLayout) dialog.findViewById(R.id.rltxtLogout);
			rltxtLogout.setOnClickListener(this);
			rltxtNewRelease = (LinearLayout) dialog.findViewById(R.id.rltxtNewRelease);
			rltxtNewRelease.setOnClickListener(this);
			rltxtNews = (LinearLayout) dialog.findViewById(R.id.rltxtNews);
			rltxtNews.setOnClickListener(this);
			rltxtBO = (LinearLayout) dialog.findViewById(R.id.rltxtBO);
			rltxtBO.setOnClickListener(this);
			rltxtBO1 = (LinearLayout) dialog.findViewById(R.id.rltxtBO1);
			rltxtBO1.setOnClickListener(this);
			rltxtTopMovies = (LinearLayout) dialog.findViewById(R.id.rltxtTopMovies);
			rltxtTopMovies.setOnClickListener(this);
			rltxtTopBSongs = (LinearLayout) dialog.findViewById(R.id.rltxtTopBSongs);
			rltxtTopBSongs.setOnClickListener(this);
			rltxtParties = (LinearLayout) dialog.findViewById(R.id.rltxtParties);
			rltxtParties.setOnClickListener(this);
			rltxtReviews = (LinearLayout) dialog.findViewById(R.id.rltxtReviews);
			rltxtReviews.setOnClickListener(this);
			rltxtshowtime = (LinearLayout) dialog.findViewById(R.id.rltxtshowtime);
			rltxtshowtime.setOnClickListener(this);
			rltxtWatchList = (LinearLayout) dialog.findViewById(R.id.rltxtWatchList);
			rltxtWatchList.setOnClickListener(this);
			rltxtWatchList = (LinearLayout) dialog.findViewById(R.id.rltxtWatchList);
			rltxtWatchList.setOnClickListener(this);
			rltxtRatingList = (LinearLayout) dialog.findViewById(R.id.rltxtRatingList);
			rltxtRatingList.setOnClickListener(this);
			// rltxtBoxOffice is registered with this activity here, but the listener set further
			// down replaces it, so that row toggles its section instead of reaching onClick.
			rltxtBoxOffice = (LinearLayout) dialog.findViewById(R.id.rltxtBoxOffice);
			rltxtBoxOffice.setOnClickListener(this);
			rltxtVideos = (LinearLayout) dialog.findViewById(R.id.rltxtVideos);
			rltxtVideos.setOnClickListener(this);
			rltxtSongs = (LinearLayout) dialog.findViewById(R.id.rltxtSongs);
			rltxtSongs.setOnClickListener(this);
			rltxtTrailers = (LinearLayout) dialog.findViewById(R.id.rltxtTrailers);
			rltxtTrailers.setOnClickListener(this);
			rltxtUpComing = (LinearLayout) dialog.findViewById(R.id.rltxtUpComing);
			rltxtUpComing.setOnClickListener(this);
			rltxtSignIn = (LinearLayout) dialog.findViewById(R.id.rltxtSignIn);
			rltxtSignIn.setOnClickListener(this);
			llMoviesChildren = (LinearLayout) dialog.findViewById(R.id.llMoviesChild);
			llMoviesParent = (LinearLayout) dialog.findViewById(R.id.llMoviesParent);
			llVideoesChildren = (LinearLayout) dialog.findViewById(R.id.llVideosChild);
			llVideoesParent = (LinearLayout) dialog.findViewById(R.id.llVideoesParent);
			llBoxOffice = (LinearLayout) dialog.findViewById(R.id.llBoxOffice);
			llBOChild = (LinearLayout) dialog.findViewById(R.id.llBOChild);
			imgDownArrow = (ImageView) dialog.findViewById(R.id.imgDownArrow);
			imgVDownArrow = (ImageView) dialog.findViewById(R.id.imgVDownArrow);
			imgBODownArrow = (ImageView) dialog.findViewById(R.id.imgBODownArrow);
			imgUserDownArrow = (ImageView) dialog.findViewById(R.id.imgUserDownArrow);
			llMoviesChildren.setVisibility(View.GONE);
			// Only the movies section is hidden in code; all four flags are reset so the first tap
			// on any header shows its children.
			showHideFlag = showVHideFlag = showBOHideFlag = showHideFlagUSerAcc = false;
			// Each header toggles its child list and swaps the arrow between menu_up and
			// menu_down, with its flag tracking which one is showing.
			llMoviesParent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view)
				{
					if(!showHideFlag)
					{
						llMoviesChildren.setVisibility(View.VISIBLE);
						imgDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_up));
						showHideFlag = true;
					}
					else
					{
						llMoviesChildren.setVisibility(View.GONE);
						imgDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_down));
						showHideFlag = false;
					}
				}
			});
			llVideoesParent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(!showVHideFlag)
					{
						llVideoesChildren.setVisibility(View.VISIBLE);
						imgVDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_up));
						showVHideFlag = true;
					}
					else
					{
						llVideoesChildren.setVisibility(View.GONE);
						imgVDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_down));
						showVHideFlag = false;
					}
				}
			});
			rltxtBoxOffice.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) 
				{
					if(!showBOHideFlag)
					{
						llBOChild.setVisibility(View.VISIBLE);
						imgBODownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_up));
						showBOHideFlag = true;
					}
					else
					{
						llBOChild.setVisibility(View.GONE);
						imgBODownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_down));
						showBOHideFlag = false;
					}
				}
				});
			// This row is not routed through onClick, so it repeats the
			// dismiss-and-restore-brightness step itself before building the change password
			// dialog.
			rltxtChangePassword.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) 
				{
					if(dialog!=null)
					{ 
						dialog.dismiss();
						Window window = getWindow();  // Get the Window object
						WindowManager.LayoutParams wlp = window.getAttributes(); // Get the LayoutParams as follows:
						wlp = window.getAttributes();
						int curBrightnessValue = Settings.System.getInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
						wlp.screenBrightness = curBrightnessValue / 255f;
						wlp.dimAmount = 1f;
						wlp.alpha = 1f; // Don't fade out, or dim out, but keep full brightness
						window.setAttributes(wlp); // Then apply it to the current screen
					}
					dialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.changepassword);
					
					edNewPassword = (EditText) dialog.findViewById(R.id.edNewPassword);
					edOldPassword = (EditText) dialog.findViewById(R.id.edOldPassword);
					edConfirmPassword = (EditText) dialog.findViewById(R.id.edConfirmPassword);
					Button btnChangePassword = (Button) dialog.findViewById(R.id.btnChangePassword);
					Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
					final Button showPassword = (Button) dialog.findViewById(R.id.showPassword);
					final Button showNewPassword = (Button) dialog.findViewById(R.id.showNewPassword);
					final Button showConfirmPassword = (Button) dialog.findViewById(R.id.showConfirmPassword);
					showPassword.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							// Each eye button flips its own flag and swaps the icon and the input
							// type of its box together.
							if(showPassFlag)
							{
								showPassword.setBackgroundResource(R.drawable.ic_custom_hide);
								edOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
								showPassFlag = false;
							}
							else
							{
								showPassword.setBackgroundResource(R.drawable.ic_custom_show);
								showPassFlag = true;
								edOldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
							}
						}
					});
					showNewPassword.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							if (!showNewPassFlag) 
							{
								showNewPassword.setBackgroundResource(R.drawable.ic_custom_hide);
								edNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
								showNewPassFlag = true;
							}
							else
							{
								showNewPassword.setBackgroundResource(R.drawable.ic_custom_show);
								showNewPassFlag = false;
								edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
							}
						}
					});
					showConfirmPassword.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							if (!showConfirmPassFlag) 
							{
								showConfirmPassword.setBackgroundResource(R.drawable.ic_custom_hide);
								edConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
								showConfirmPassFlag = true;
							}
							else
							{
								showConfirmPassword.setBackgroundResource(R.drawable.ic_custom_show);
								showConfirmPassFlag = false;
								edConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
							}
						}
					});
					
					btnClose.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							if(dialog!=null)
								dialog.dismiss();
						}
					});
					btnChangePassword.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							// Sends the request only after all four field checks pass.
							if (checkChangePasswordValidation()) 
							{
								callChangePasswordWS();
							}	
						}
					});
					dialog.show();
				}
			});
			
			imgSignUp = (ImageView) dialog.findViewById(R.id.imgSignUp);
			txtSignIn = (TextView) dialog.findViewById(R.id.txtSignIn);
			
			llUserAccount = (LinearLayout) dialog.findViewById(R.id.llUserAccount);
			// The account row shows the stored email; when not logged in it is replaced by the
			// Signup/Register label, and when logged in the user account section and the user icon
			// are shown.
			txtSignIn.setText(sharedpreferences.getString("googleemail", null));
				if(sharedpreferences.getBoolean("loggedin", false)) 
				{
					llUserAccount.setVisibility(View.VISIBLE);
					imgSignUp.setBackgroundDrawable(getResources().getDrawable(R.drawable.user));
				}
				else 
				{	
					txtSignIn.setText("Signup/Register");
				}
			
			llUserAccountDown = (LinearLayout) dialog.findViewById(R.id.llUserAccountDown);
			llUserAccount.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view)
				{
					if (!showHideFlagUSerAcc) 
					{
						llUserAccountDown.setVisibility(View.VISIBLE);
						imgUserDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_up));
						showHideFlagUSerAcc = true;
					}
					else
					{
						llUserAccountDown.setVisibility(View.GONE);
						imgUserDownArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_down));
						showHideFlagUSerAcc = false;
					}
				}
			});	
			// Anchors the menu at the top left with width Constants.DIALOG_WIDTHLINE, without
			// dimming and with a transparent background.
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
				wlp.gravity = Gravity.LEFT|Gravity.TOP;
					wlp.width=Constants.DIALOG_WIDTHLINE;
					wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			dialogWindow.setAttributes(wlp);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			dialog.show();
		}
		catch (Resources.NotFoundException e) 
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Sends the notification choices of this device to the server and passes its reply to the handler.
	 */
	public void callNotificationOnOffWS()
	{
			// Sends each checkbox as "1" or "0" through checkTrueOrFalse with the key and the
			// device's ANDROID_ID on a new thread. The reply is parsed into arg1 and posted with
			// code 2; handle saves the choices only when that number is 1, so a reply of "0" shows
			// the failure toast and leaves the stored choices unchanged.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String json = "";
						Looper.prepare();
						Gson gson = new Gson();
						String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
						params.add(new BasicNameValuePair("deviceid", android_id));
						params.add(new BasicNameValuePair("bonews", ""+checkTrueOrFalse(chkBONews.isChecked())));
						params.add(new BasicNameValuePair("news", ""+checkTrueOrFalse(chkNews.isChecked())));
						params.add(new BasicNameValuePair("reviews", ""+checkTrueOrFalse(chkReviews.isChecked())));
						// Request names differ from the preference keys: the trailers box is sent
						// as videos.
						params.add(new BasicNameValuePair("videos", ""+checkTrueOrFalse(chkTrailers.isChecked()))); 
						// placeOrderWebService gives "" when the request fails, which takes the
						// NumberFormatException path below.
						json = placeOrderWebService(Constants.NOTIFICATION_PHP_URL,params);
						Message msg = new Message();
						// A reply that is not a number throws NumberFormatException; that
						// exception is caught below and no message reaches the handler.
						msg.arg2 = 2;
						msg.arg1 = Integer.parseInt(json);
						handle.sendMessage(msg);
						Looper.myLooper().quitSafely();
						Looper.loop();
						}
						catch (NumberFormatException e) 
						{
							e.printStackTrace();
						}	
					}
				});
				thread.start();
		}
	
	/**
	 * Maps a flag to "1" or "0".
	 * @param b
	 * @return "1" if b is true, otherwise "0"
	 */
	public String checkTrueOrFalse(boolean b)
	{
		return b?"1":"0";
	}
	/**
	 * Handler is used to perform operation like dismiss/show dialog and display the Succesdialog/failDialog 
	 */
	
	public Handler handle = new Handler()
	{
		// Runs on the thread that created the activity, since the Handler was built without a
		// looper argument during field initialisation; worker threads reach the UI only through
		// it. Each message first closes the progress dialog, then arg2 selects: 4 shows msg.obj as
		// an error, 3 completes a login, 2 reports the notification result, 5 stops there, any
		// other value closes the current dialog.
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			try
			{
				if (pgDialog!=null) {
					pgDialog.dismiss();
				}
				if (msg.arg2 == 4)
				{
					// Prefers the sign-in dialog's error line when Utils reports txtError as set,
					// so registration and recovery replies appear inside the open dialog;
					// otherwise a toast carries the text.
					if(!movies.bollywood.gallery.Utils.isEmptyOrNull(txtError))
					{
						txtError.setText(""+msg.obj);
					}
					else
						Toast.makeText(MasterActivity.this, ""+msg.obj, Toast.LENGTH_SHORT).show();
				}
				
				else if (msg.arg2 == 3) 
				{
					if (dialog!=null) {
						dialog.dismiss();
					}
					// The lists are stored before the finish and restart, so the new instance
					// reads the full account state from the preferences.
					replaceInFav();
					finish();
					startActivity(getIntent());
				}
				else if(msg.arg2 == 2)
				{
					if (dialog!=null) {
						dialog.dismiss();
					}
					if (msg.arg1 == 1) 
					{
						// Choices are saved only after the server answers 1, reading the
						// checkboxes again here; a failed request leaves the previous choices
						// stored.
						sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						Editor editor = sharedpreferences.edit();
						editor.putBoolean("news", chkNews.isChecked());
						editor.putBoolean("bonews", chkBONews.isChecked());
						editor.putBoolean("reviews", chkReviews.isChecked());
						editor.putBoolean("trailers", chkTrailers.isChecked());
						editor.commit();
						Toast.makeText(MasterActivity.this, Constants.notificationSucceess, Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(MasterActivity.this, Constants.notificationFailed, Toast.LENGTH_LONG).show();
					}
				}
				
				else if (msg.arg2 != 5)
				{
					if (dialog!=null)
					{
						dialog.dismiss();
					}
					// The connection warning appears only while the shared Constants.home is null.
					if (Constants.home== null) 
					{
						Toast.makeText(MasterActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
					}
				}
				// After one message is handled, any other pending messages and callbacks of this
				// handler are dropped.
				handle.removeCallbacksAndMessages(null);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
	};
   
	/**
	 * Checking if EditText are empty or not in  login Dialog 
	 * @param mode
	 * @return true/false
	 */
	
	public boolean checkValidation(int mode)
	{
		// Mode 1 (login) needs email and password; any other mode (registration, recovery) needs
		// only email. Whitespace-only input counts as empty: "  " trims to length 0. The first
		// empty field gets the error and focus and false is returned; if reading the fields
		// throws, the exception is printed and true is returned.
		try{
			String strEmail = edEmail.getText().toString();
			String strPassword = edPassword.getText().toString();
			if (mode == 1) {
				if (strEmail.trim().length() == 0) 
				{
					edEmail.setError("Please enter email.");
					edEmail.requestFocus();
					return false;
				}
				if(strPassword.trim().length() == 0)
				{
					edPassword.setError("Please enter password.");
					edPassword.requestFocus();
					return false;
				}
			}
			else
			{
				if (strEmail.trim().length() == 0) 
				{
					edEmail.setError("Please enter email.");
					edEmail.requestFocus();
					return false;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	/**
	 * EditText for Change Password Dialog
	 * @return true/false
	 */
	
	public boolean checkChangePasswordValidation()
	{
		try{
			// Checks old, new and confirm for emptiness in that order, then that new and confirm
			// match after trimming; for example "abc " and "abc" match. The first failing field
			// gets the error and focus. callChangePasswordWS trims the same way, so the values
			// compared here are the ones sent.
			String strOldPass = edOldPassword.getText().toString().trim();
			String strNewPass = edNewPassword.getText().toString().trim();
			String strConfirmPass = edConfirmPassword.getText().toString().trim();
			if (strOldPass.trim().length() == 0) 
			{
				edOldPassword.setError("Please enter old password.");
				edOldPassword.requestFocus();
				return false;
			}
			if (strNewPass.trim().length() == 0) 
			{
				edNewPassword.setError("Please enter new password.");
				edNewPassword.requestFocus();
				return false;
			}
			if (strConfirmPass.trim().length() == 0) 
			{
				edConfirmPassword.setError("Please enter confirm password.");
				edConfirmPassword.requestFocus();
				return false;
			}
			if (!strNewPass.equals(strConfirmPass)) 
			{
				edConfirmPassword.setError("New Password and confirm password are different.");
				edConfirmPassword.requestFocus();
				return false;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}	
		return true;
	}
	/**
	 * Sends the change password request to the server.
	 */
	
	public void callChangePasswordWS()
	{
			// Sends the stored passcode with the trimmed old and new passwords and action type
			// cpassword on a new thread; the reply is printed to standard output, and this path
			// posts nothing to handle.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try
					{
						Looper.prepare();
						Gson gson = new Gson();
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
						params.add(new BasicNameValuePair("passcode", sharedpreferences.getString("passcode", null)));
						params.add(new BasicNameValuePair("old_password", edOldPassword.getText().toString().trim()));
						params.add(new BasicNameValuePair("new_password", edNewPassword.getText().toString().trim()));
						params.add(new BasicNameValuePair("action_type", "cpassword"));
						String json=placeOrderWebService(Constants.USER_AUTH_PHP_URL,params);
						System.out.println(json);
						Looper.myLooper().quitSafely();
						Looper.loop();
					}	
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			thread.start();
		}
	
	public void sendParamterInRegistration()
	{
		// The typed password is copied into a local and the field cleared at once, so it serves
		// one request only; without one, the stored password key is sent. googleName fills both
		// the first and the last name.
		final String enteredPassword = loginPassword;
		loginPassword = null;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// callRegistration starts its own thread, so this outer thread only reads the
					// preferences and hands them over.
					sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
					String password = enteredPassword != null ? enteredPassword : sharedpreferences.getString("password", "");
					callRegistration(sharedpreferences.getString("googleName", ""), sharedpreferences.getString("googleName", ""), sharedpreferences.getString("gender", ""), sharedpreferences.getString("googleemail", ""), password, sharedpreferences.getString("logintype", ""), sharedpreferences.getString("socialuserid", ""), sharedpreferences.getString("actiontype", ""));
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}
	/**
	 * Ends a screen's loading text with the warning that its request got no answer.
	 */
	protected void warnNoConnection(TextView txtLoading)
	{
		// Changes a view and shows a toast, so callers must be on the UI thread.
		txtLoading.setVisibility(View.GONE);
		Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
	}

	/**
	 *  Login / registration / password recovery request for the application.
	 *  The parsed response is passed on to the handler.
	 */
	
	private void callRegistration(final String firstName, final String lastName, final String sex
			, final String email,final String password, final String loginType, final String socialUserId, final String actionType) 
	{
		// Posts all fields with the key to the user auth URL and parses the reply into the login
		// field, which replaceInFav reads later. For action login, isSuccess "false" gives code 4
		// and any other value gives code 3 after storing loggedin true and the passcode, with
		// error_message attached either way. Registration and recovery always post their message
		// with code 4, so they never log the user in.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try 
				{
					Looper.prepare();
					Gson gson = new Gson();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
					params.add(new BasicNameValuePair("firstname", firstName));
					params.add(new BasicNameValuePair("lastname", lastName));
					params.add(new BasicNameValuePair("sex", sex));
					params.add(new BasicNameValuePair("email", email));
					params.add(new BasicNameValuePair("password", password));
					params.add(new BasicNameValuePair("login_type", loginType));
					params.add(new BasicNameValuePair("social_user_id", socialUserId));
					params.add(new BasicNameValuePair("action_type", actionType));
					String json=placeOrderWebService(Constants.USER_AUTH_PHP_URL,params);
					login=gson.fromJson(json, Login.class);
					Message msg = new Message();
					if (actionType.equalsIgnoreCase("login"))
					{
						if (login.getIsSuccess().equalsIgnoreCase("false")) 
						{
							msg.arg2 = 4;
						}
						else
						{
							msg.arg2 = 3;
							Editor editor = sharedpreferences.edit();
							editor.putBoolean("loggedin", true);
							// The passcode stored here is what the watch list, rating list and
							// change password request rely on.
							editor.putString("passcode", login.getPasscode());
							editor.commit();
						}
						msg.obj = login.getError_message();
					}
					else
					{
						msg.arg2 = 4;
						msg.obj = login.getMessage();
					}
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					// A failed or empty reply leaves login null; code 5 still closes the progress
					// dialog.
					handle.sendMessage(handle.obtainMessage(0, 0, 5));
				}
				}
		});
		thread.start();
	}
	
	/**
	 * Stores the user's rating list and watch list from the login response in the SharedPreferences.
	 */
	
	 private void replaceInFav()
		{	
			// Flattens each list into one string, joining fields with "#" and entries with ",%".
			// For example ratings (m 12, name A, r 4, img a.jpg) and (m 15, name B, r 3, img
			// b.jpg) give "12#A#4#a.jpg,%15#B#3#b.jpg". The rating list is written only when Utils
			// reports it non-empty; the watch list whenever it is non-null.
			try
			{
				Editor editor = sharedpreferences.edit();
				UserRatingData[] userRatingData=login.getUserratingData(); 
				if(!movies.bollywood.gallery.Utils.isEmptyOrNull(userRatingData))
				{
					String str=null;
					for (int i = 0; i < userRatingData.length; i++)
					{
						// While str is still null the first entry starts the string; every later
						// entry is appended after the ",%" separator.
						if (!movies.bollywood.gallery.Utils.isEmptyOrNull(str)) {
							str=str+",%"+userRatingData[i].getM()+"#"
									+userRatingData[i].getMname()+"#"+
									userRatingData[i].getR()+"#"+
									userRatingData[i].getImg();
						}
						else
						{
							str=userRatingData[i].getM()+"#"+
								userRatingData[i].getMname()+"#"+
								userRatingData[i].getR()+"#"+
								userRatingData[i].getImg();
						}
					}
					editor.putString("userratingData", str);
				}
				UserWatchList[] userWatchList = login.getUserwatchlist();
				if(userWatchList != null)
				{	
					String str=null;
					for (int i = 0; i < userWatchList.length; i++)
					{
						if (!movies.bollywood.gallery.Utils.isEmptyOrNull(str))
						{
							str=str+",%"+userWatchList[i].getMid()+"#"
									+userWatchList[i].getMname()+"#"+
									userWatchList[i].getRdate()+"#"+
									userWatchList[i].getImg();
						}
						else
						{
							str=userWatchList[i].getMid()+"#"+
								userWatchList[i].getMname()+"#"+
								userWatchList[i].getRdate()+"#"+
								userWatchList[i].getImg();
						}
					}
					editor.putString("userwatchlistData", str);
				}
				// One commit writes both lists together after they are built.
				editor.commit();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	 
	  @Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
			try
			{
				super.onActivityResult(requestCode, resultCode, data);
				// A non-OK result from either sign-in screen does nothing.
				if(resultCode == RESULT_OK)  {
					// 2: Facebook sign-in, 3: Google sign-in
					if(requestCode == 2 || requestCode == 3)  {
					// Shows the blocking progress dialog and rebuilds the request from the
					// preferences; no typed password is held here, so the stored password key is
					// sent.
					pgDialog = new Dialog(MasterActivity.this,android.R.style.Theme_NoTitleBar);
					pgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					pgDialog.setContentView(R.layout.progressdialog);
					pgDialog.show();
					pgDialog.setCancelable(false);
					sendParamterInRegistration();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}	

	  /**
	   * Fades an image in over 500 ms only the first time its URI is displayed; the static
	   * synchronized list is shared by every instance, so a URI shown once in the process is set
	   * without animation afterwards.
	   */
	  public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

			static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				try
				{
					// A null bitmap is skipped without recording the URI, so a later successful
					// load still animates.
					if (loadedImage != null) {
						ImageView imageView = (ImageView) view;
						boolean firstDisplay = !displayedImages.contains(imageUri);
						if (firstDisplay) {
							FadeInBitmapDisplayer.animate(imageView, 500);
							displayedImages.add(imageUri);
						}
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
}
