/*
 * Shows cinema showtimes in steps: pick a city, pick a movie and search its theaters, or list
 * favourite theaters. Each step posts form fields to the showtime URL on a worker thread, parses
 * the JSON reply with Gson into an array field, and sends the main-thread handler a Message whose
 * arg2 is the step number; the handler then fills a spinner or the list. The last step requested
 * is saved under "call" in the "MyPrefs" preferences, and the chosen city under "city", so
 * onCreate can resume that step. spinner1Flag decides whether a spinner pick means a city or a
 * movie, and backpressed and set3 decide what the Back key restores.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.FavDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.ShowTimesDTO;
import movies.bollywood.dto.TheaterDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewShowtimes extends MasterActivity implements AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener,View.OnClickListener {


	/**
	 * Search fields for theater name, location and pincode; callThree reads and trims them for
	 * each theater search.
	 */
	private EditText edTh;
	private EditText edLoc;
	private EditText edPin;

	public Gson gson;
	public LinearLayout twoButtonLayout;
	public Button btnAddToFav;
	public Button btnSearchShowTime;
	public Spinner spinner;
	public Spinner spinner1;
	public TextView txtLoading;
	private ListView listView1;
	public LinearLayout spinnerlinerlayout;
	public LinearLayout outerSpinnerlayout;
	public ScrollView scrollView1;
	public Button btnChangeCity;
	public Button btnSearchShowtime;
	public ArrayAdapter<String> spinnerArrayAdapter;
	public String[] cityName ;
	public String[] language;
	public String[] movieName;
	public String[] movieName1;
	public String[] displayName;

	public String movie;
	/**
	 * Reply arrays for steps 1 to 4. The worker thread writes them before sending its message, and
	 * the handler reads them on the main thread.
	 */
	public ShowTimesDTO[] showTimeDTO;
	public ShowTimesDTO[] showTimeDTO1;
	public TheaterDTO[] theaterDTO;
	public FavDTO[] favDTO;
	/**
	 * False means a spinner selection names a city; true means it names a movie. callTwo and a
	 * city pick set it, and Change City clears it.
	 */
	public boolean spinner1Flag;
	/**
	 * Parallel lists built by set2: theater names and their ids, at matching indexes.
	 */
	public ArrayList<String> thearters;
	public ArrayList<String> thid;
	/**
	 * Set in onCreate so the static placeOrderWebService can pass a Context to HTTPPoster.
	 */
	public static Activity context;
	public SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs" ;
	/**
	 * True while a result list (search or favourites) is on screen; onKeyDown uses it to restore
	 * the form instead of passing Back on.
	 */
	private boolean backpressed = false;
	/**
	 * True while the favourites list is on screen; it sends Back and row taps to the favourite
	 * data instead of the search data.
	 */
	private boolean set3 = false;
	/**
	 * Parallel lists built by set3: favourite theater ids and names.
	 */
	public ArrayList<String> thidTheater;
	public ArrayList<String> thNameTheater;

	/**
	 * Runs on the worker thread. If the request throws ClientProtocolException or IOException, it
	 * returns the empty string. Gson parses an empty string to null, so the handler then shows the
	 * no-connection warning.
	 */
	public static String placeOrderWebService(String order_json_url,List<NameValuePair> nameValuePairs) {
		String temp = new String();
		try {
			temp = HTTPPoster.dogetProduct(order_json_url,nameValuePairs,context);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);

			setContentView(R.layout.showtimes);
			context = this;
			twoButtonLayout=(LinearLayout)findViewById(R.id.twobuttonlayout);
			btnAddToFav = (Button)findViewById(R.id.btnAddToFav);
			btnAddToFav.setOnClickListener(this);
			btnSearchShowTime = (Button)findViewById(R.id.btnShowSearchTime);
			btnSearchShowTime.setOnClickListener(this);
			spinner = (Spinner)findViewById(R.id.spinner1);
			spinner1 = (Spinner)findViewById(R.id.spinner2);
			txtLoading = (TextView)findViewById(R.id.txtLoading);
			listView1 = (ListView)findViewById(R.id.listView1);
			spinnerlinerlayout = (LinearLayout)findViewById(R.id.spinnerlinerlayout);
			outerSpinnerlayout = (LinearLayout)findViewById(R.id.outerSpinnerlayout);
			scrollView1 = (ScrollView)findViewById(R.id.scrollView1);
			btnChangeCity = (Button)findViewById(R.id.btnChangeCity);
			btnChangeCity.setOnClickListener(this);
			btnSearchShowtime = (Button)findViewById(R.id.btnSearchShowtime);
			btnSearchShowtime.setOnClickListener(this);
			spinner.setOnItemSelectedListener(this);
			edLoc = (EditText) findViewById(R.id.edLoc);
			edTh = (EditText) findViewById(R.id.edTh);
			edPin= (EditText) findViewById(R.id.edPin);
			txtLoading.setVisibility(View.VISIBLE);
			// Without a network the form is not loaded at all and only NetworkError runs; the ad
			// is also requested only when online.
			if(Networking.isNetworkAvailable(this)){
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("2CC9A00E5932A4ED14913E311318579C").addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();
				mAdView.loadAd(adRequest);
				// With saved favourite ids under "searchshowtime", a saved step other than "1" is
				// resumed. Otherwise the two-button choice is shown with the id count; for
				// example, "12,40,7" splits into three ids, giving "Favorite Theater(3)".
				if(!Utils.isEmptyOrNull(getSearchShowTime())){
					sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
					String s = sharedpreferences.getString("call", null);
					if(!Utils.isEmptyOrNull(s) && !s.equalsIgnoreCase("1")){
						callMethod(s);
					}else{
						String[] thid = getSearchShowTime().split(",");
						txtLoading.setVisibility(View.GONE);
						twoButtonLayout.setVisibility(View.VISIBLE);
						btnAddToFav.setText("Favorite Theater("+thid.length+")");		
					}
				}else{
					// With no favourite ids, the saved step is always resumed; a null value takes
					// callMethod's default branch.
					sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
					String s = sharedpreferences.getString("call", null);
					callMethod(s);
				}
			}else 
				NetworkError(this);
			ImageView img = (ImageView)findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView)findViewById(R.id.mainMenu);		
			img1.setOnClickListener(this);
			ImageView imgDots = (ImageView)findViewById(R.id.imgdots);		
			imgDots.setOnClickListener(this);
		}catch(Exception e){

		}
	}

	/**
	 * Maps the saved step to a request. Null, empty or "1" hides the two buttons and loads the
	 * city list, or the movie list when a city is already saved. "2", "3" and "4" call callTwo,
	 * callThree and callFour. Any other value does nothing.
	 */
	private void callMethod(String s) {
		try{
			if(!Utils.isEmptyOrNull(s)){
				if(s.equalsIgnoreCase("1")){
					twoButtonLayout.setVisibility(View.GONE);
					if(Utils.isEmptyOrNull(getCityName())){
						callOne();
					}else{
						callTwo();
					}
				}else if(s.equalsIgnoreCase("2")){
					callTwo();
				}else if(s.equalsIgnoreCase("3")){
					callThree();
				}else if(s.equalsIgnoreCase("4")){
					callFour();
				}
			}else{
				twoButtonLayout.setVisibility(View.GONE);
				if(Utils.isEmptyOrNull(getCityName())){
					callOne();
				}else{
					callTwo();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the list of cities and records step "1", so a restart returns to city selection.
	 */
	public void callOne(){
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
			nameValuePairs.add(new BasicNameValuePair("type",Constants.CITY));
			getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL,"1",nameValuePairs);
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("call", "1");
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Saves the city again, hides the city spinner and requests that city's movies. It also sets
	 * spinner1Flag, so the next spinner selection is taken as a movie, and records step "2".
	 */
	public void callTwo(){
		try {
			setCity(getCityName());
			txtLoading.setVisibility(View.VISIBLE);
			spinnerlinerlayout.setVisibility(View.GONE);	
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
			nameValuePairs.add(new BasicNameValuePair("type",Constants.MOVIES));
			nameValuePairs.add(new BasicNameValuePair("city",getCityName()));
			getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL,"2",nameValuePairs);
			btnChangeCity.setText("Change City("+getCityName()+")");
			spinner1Flag = true;
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("call", "2");
			editor.commit();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Theater search for the saved city, using the three search fields. The movie is sent only
	 * once one has been picked; it holds the "name##@##language" form built in set1.
	 */
	public void callThree(){
		try {
			new ArrayList<>();
			txtLoading.setVisibility(View.VISIBLE);
			scrollView1.setVisibility(View.GONE);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
			nameValuePairs.add(new BasicNameValuePair("type",Constants.SHOWTIME));
			nameValuePairs.add(new BasicNameValuePair("city",getCityName()));
			nameValuePairs.add(new BasicNameValuePair("thname",edTh.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("loc",edLoc.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("pincode",edPin.getText().toString().trim()));
			if(!Utils.isEmptyOrNull(movie)){
				nameValuePairs.add(new BasicNameValuePair("movies",movie.toString().trim()));
			}
			getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL,"3",nameValuePairs);
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("call", "3");
			editor.commit();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the favourite theaters for the comma-separated ids saved under "searchshowtime",
	 * sending "0" when none are saved. It records step "4".
	 */
	public void callFour(){
		try {
			new ArrayList<>();
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
			nameValuePairs.add(new BasicNameValuePair("type",Constants.FAVOURITE));
			if(Utils.isEmptyOrNull(getSearchShowTime())){
				nameValuePairs.add(new BasicNameValuePair("thid","0"));
			}else{
				nameValuePairs.add(new BasicNameValuePair("thid",getSearchShowTime()));
			}
			getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL,"4",nameValuePairs);
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("call", "4");
			editor.commit();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The param string selects both the array field to fill and the arg2 code. Any value other
	 * than "1", "2" or "3" is treated as the favourites step.
	 */
	private void getUpComingWS(final String order_json_url,final String param,final List<NameValuePair> nameValuePairs) {
		new Thread(new Runnable(){
			@Override
			public void run(){
				try{
					// Looper.prepare and Looper.loop give this worker thread a looper. It is quit
					// before loop, so the thread ends after the message has been sent.
					Looper.prepare(); 
					gson = new com.google.gson.Gson();
					String json = placeOrderWebService(order_json_url,nameValuePairs);
					Message msg = new Message();
					if(param.equalsIgnoreCase("1")){
						showTimeDTO = gson.fromJson(json,ShowTimesDTO[].class);
						msg.arg2 = 1;
					}else if(param.equalsIgnoreCase("2")){
						showTimeDTO1 = gson.fromJson(json,ShowTimesDTO[].class);
						msg.arg2 = 2;
					}else if(param.equalsIgnoreCase("3")){
						theaterDTO = gson.fromJson(json,TheaterDTO[].class);
						msg.arg2 = 3;
					}else{
						favDTO = gson.fromJson(json,FavDTO[].class);
						msg.arg2 = 4;
					}
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();	
	}




	/**
	 * Created as a field of the activity, so it is bound to the main thread's looper and
	 * handleMessage runs where views may be changed.
	 */
	public Handler handle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try{
				// The toast appears when the array of this reply's step is null, whatever the
				// earlier steps received.
				if((msg.arg2 == 1 ? showTimeDTO : msg.arg2 == 2 ? showTimeDTO1 : msg.arg2 == 3 ? theaterDTO : favDTO) == null){
					warnNoConnection(txtLoading);
				}else{
					if(msg.arg2 == 1){
						set();
					}else if(msg.arg2 == 2){
						set1();
					}else if(msg.arg2 == 3){
						set2();
					}else if(msg.arg2 == 4){
						set3();
					}
				}
				// Clears every message still queued on this handler, so a reply queued behind this
				// one is dropped.
				handle.removeCallbacksAndMessages(null);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * Fills the city spinner. Index 0 holds the prompt, so a spinner position is also the index
	 * into displayName; three cities give four entries, and position 2 is the second city.
	 */
	public void set(){
		try{
			List<ShowTimesDTO> showTimeObjList = Arrays.asList(showTimeDTO);
			int i=1;
			displayName = new String[showTimeObjList.size()+1];
			displayName[0] = "Select City";
			for (ShowTimesDTO showTimeObj : showTimeObjList){
				displayName[i]=showTimeObj.getDisplay();
				i=i+1;
			}
			spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, displayName);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerArrayAdapter);
			txtLoading.setVisibility(View.GONE);
			spinnerlinerlayout.setVisibility(View.VISIBLE);	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds two parallel arrays with the prompt at index 0. movieName1 is shown as "name
	 * (language)", while movieName keeps "name##@##language" for the request. The selection
	 * listener is attached to the movie spinner only here, once it has data.
	 */
	public void set1(){
		try{
			List<ShowTimesDTO> showTimeObjList = Arrays.asList(showTimeDTO1);
			int i=1;
			movieName = new String[showTimeObjList.size()+1];
			movieName[0] = "Select Movie";
			movieName1 = new String[showTimeObjList.size()+1];
			movieName1[0] = "Select Movie";
			for (ShowTimesDTO showTimeObj : showTimeObjList){
				movieName[i]=showTimeObj.getMoviename()+"##@##"+showTimeObj.getLanguage();
				movieName1[i]=showTimeObj.getMoviename()+" ("+showTimeObj.getLanguage()+")";
				i=i+1;
			}
			spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, movieName1);
			spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
			spinner1.setAdapter(spinnerArrayAdapter);
			spinner1.setOnItemSelectedListener(this);
			txtLoading.setVisibility(View.GONE);
			scrollView1.setVisibility(View.VISIBLE);	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows the theaters found. An empty reply opens the no-record dialog, whose OK button brings
	 * the search form back. backpressed is set either way, so Back restores the form.
	 */
	public void set2(){
		try{
			List<TheaterDTO> theaterObjList = Arrays.asList(theaterDTO);
			int i=0;
			thearters = new ArrayList<String>();
			thid = new ArrayList<String>();
			for (TheaterDTO theaterObj : theaterObjList){
				thearters.add(theaterObj.getTh());
				thid.add(theaterObj.getId());
				i=i+1;
			}
			_adapter = new ListViewCustomAdapter(this,thid,thearters);
			listView1.setAdapter(_adapter);
			listView1.setOnItemClickListener(this);
			txtLoading.setVisibility(View.GONE);
			if( thearters.size() > 0 ){
				scrollView1.setVisibility(View.GONE);
				spinnerlinerlayout.setVisibility(View.GONE);
				listView1.setVisibility(View.VISIBLE);
			}else{
				final Dialog dialog = new Dialog(this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.norecordpopup);
				TextView btnOk = (TextView)dialog.findViewById(R.id.btnOk);
				btnOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(dialog != null){
							dialog.dismiss();				
						}
						scrollView1.setVisibility(View.VISIBLE);	
					}
				});
				dialog.show();
			}
			backpressed=true;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows the favourite theaters, hiding the two buttons. With none, it shows the no-record
	 * dialog. It sets set3 so that Back returns to the two-button screen and row taps use
	 * thidTheater.
	 */
	public void set3(){
		try{
			List<FavDTO> favObjList = Arrays.asList(favDTO);
			int i=0;
			thidTheater = new ArrayList<String>();
			thNameTheater = new ArrayList<String>();
			for (FavDTO thObj : favObjList){
				thidTheater.add(thObj.getThid());
				thNameTheater.add(thObj.getThname());
				i=i+1;
			}
			_adapter = new ListViewCustomAdapter(this,thidTheater,thNameTheater);
			listView1.setAdapter(_adapter);
			listView1.setOnItemClickListener(this);
			txtLoading.setVisibility(View.GONE);
			if( thNameTheater.size() > 0 ){
				scrollView1.setVisibility(View.GONE);
				spinnerlinerlayout.setVisibility(View.GONE);
				twoButtonLayout.setVisibility(View.GONE);
				listView1.setVisibility(View.VISIBLE);
			}else{
				final Dialog dialog = new Dialog(this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.norecordpopup);
				TextView btnOk = (TextView)dialog.findViewById(R.id.btnOk);
				btnOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(dialog != null){
							dialog.dismiss();				
						}	
					}
				});
				dialog.show();
			}
			backpressed=true;
			set3=true;
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Analytics start and stop are paired with the activity's visible lifetime.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);	
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		try {
			if(!spinner1Flag){
				if(position != 0){
					// A city pick does the same as callTwo, except that it does not record step
					// "2" in preferences.
					setCity(displayName[position]);
					spinnerlinerlayout.setVisibility(View.GONE);
					txtLoading.setVisibility(View.VISIBLE);
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
					nameValuePairs.add(new BasicNameValuePair("type",Constants.MOVIES));
					nameValuePairs.add(new BasicNameValuePair("city",displayName[position]));
					getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL,"2",nameValuePairs);
					btnChangeCity.setText("Change City("+displayName[position]+")");
					spinner1Flag = true;
				}
			}else{
				if(position != 0){
					// Uses the unshown movieName form so callThree sends the "name##@##language"
					// value, not the display text.
					movie = movieName[position];
				}


			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Stores the city under the "city" key, which getCityName and the JavaScript interface also
	 * read.
	 */
	private void setCity(String city){
		try{
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("city", city);
			editor.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no city was ever stored. Change City stores "" instead.
	 */
	public String getCityName(){
		String cityName = "";
		try{
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			cityName = sharedpreferences.getString("city", null);
		}catch(Exception e){
			e.printStackTrace();
		}
		return cityName;
	}

	/**
	 * Comma-separated favourite theater ids. This class reads them but never writes them.
	 */
	public String getSearchShowTime(){
		String searchShowTime = null;
		try{
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			searchShowTime = sharedpreferences.getString("searchshowtime", null);
		}catch(Exception e){
			e.printStackTrace();
		}
		return searchShowTime;
	}

	/**
	 * Left empty so Back is handled only in onKeyDown.
	 */
	@Override
	public void onBackPressed(){
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(backpressed){
					if(set3){
						if(!Utils.isEmptyOrNull(getSearchShowTime())){
							String[] thid = getSearchShowTime().split(",");
							btnAddToFav.setText("Favorite Theater("+thid.length+")");
						}else{
							// No saved ids gives a count of 0.
							btnAddToFav.setText("Favorite Theater("+0+")");	
						}
						set3 = false;
						listView1.setVisibility(View.GONE);
						twoButtonLayout.setVisibility(View.VISIBLE);
						backpressed=false;
					}else{
						callMethod(null);
						scrollView1.setVisibility(View.VISIBLE);
						spinnerlinerlayout.setVisibility(View.GONE);
						listView1.setVisibility(View.GONE);
						backpressed=false;
					}
				}else{
					backpressed=true;
					super.onKeyDown(keyCode, event);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Back is always consumed here; other keys, such as volume, go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		try{
			switch(v.getId()){
			case R.id.txtNotifications:
				super.onClick(v);
				break;
			case R.id.txtShareWith:
				super.onClick(v);
				break;
			case R.id.txtGiveRating:
				super.onClick(v);
				break;
			case R.id.txtFeedBack:
				super.onClick(v);
				break;
			case R.id.txtFollowFacebook:
				super.onClick(v);
				break;
			case R.id.txtFollowTwitter:
				super.onClick(v);
				break;
			case R.id.txtFollowGoogle:
				super.onClick(v);
				break;
			case R.id.txtAboutUs:
				super.onClick(v);
				break;
			case R.id.imgdots:
				super.onClick(v);
				break;
			case R.id.mainMenu:
				super.onClick(v);
				break;
			case R.id.rltxtHome:
				super.onClick(v);
				break;
			case R.id.rltxtSignIn:
				super.onClick(v);
				break;
			case R.id.rltxtUpComing:
				super.onClick(v);
				break;
			case R.id.rltxtNewRelease:
				super.onClick(v);
				break;
			case R.id.rltxtReviews:
				super.onClick(v);
				break;
			case R.id.rltxtTrailers:
				super.onClick(v);
				break;
			case R.id.rltxtLatest:
				super.onClick(v);
				break;
			case R.id.rltxtTopMovies:
				super.onClick(v);
				break;
			case R.id.rltxtSongs:
				super.onClick(v);
				break;
			case R.id.rltxtVideos:
				super.onClick(v);
				break;
			case R.id.rltxtTopBSongs:
				super.onClick(v);
				break;
			case R.id.rltxtNews:
				super.onClick(v);
				break;
			case R.id.rltxtBoxOffice:
				super.onClick(v);
				break;
			case R.id.rltxtBO:
				super.onClick(v);
				break;
			case R.id.rltxtBO1:
				super.onClick(v);
				break;
			case R.id.rltxtshowtime:
				super.onClick(v);
				break;
			case R.id.rltxtCelebrities:
				super.onClick(v);
				break;
			case R.id.rltxtParties:
				super.onClick(v);
				break;
			case R.id.rltxtWatchList:
				super.onClick(v);
				break;
			case R.id.rltxtRatingList:
				super.onClick(v);
				break;
			case R.id.rltxtLogout:
				super.onClick(v);
				break;
			case R.id.btnShowSearchTime:
				callMethod(null);
				break;
			case R.id.btnAddToFav:
				callFour();
				break;
			case R.id.btnSearchShowtime:
				// Hides the soft keyboard from whichever view has focus before starting the
				// search.
				View view = getCurrentFocus();
				if (view != null) {  
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				callThree();
				break;
			case R.id.btnChangeCity:
				// Clears the saved city to "" and resets spinner1Flag, so the next spinner pick is
				// read as a city, then reloads the city list.
				sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
				Editor editor = sharedpreferences.edit();
				editor.putString("city", "");
				editor.commit();
				scrollView1.setVisibility(View.GONE);
				spinner1Flag =false;
				txtLoading.setVisibility(View.VISIBLE);
				callOne();
				break;
			}			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try{
			Intent intent = new Intent(this,SearchNewTheater.class);
			// While the favourites list is shown, its ids belong to thidTheater
			if(thid != null && !set3){
				intent.putExtra("thid",thid.get(position)
						.toString());
				startActivity(intent);
			}else{
				if(!Utils.isEmptyOrNull(thidTheater.get(position))){

					intent.putExtra("thid",thidTheater.get(position));
					startActivity(intent);
				}	
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Replaced by set2 and set3 each time a list is shown.
	 */
	private ListViewCustomAdapter _adapter = null;
	/**
	 * Shows a list of names, with a parallel id list at the same indexes. A row whose id is empty
	 * shows "Not Available".
	 */
	public class ListViewCustomAdapter extends BaseAdapter {
		public LayoutInflater inflater;
		public Activity context; 
		public ArrayList<String> movieid;
		public ArrayList<String> moviename;
		public ListViewCustomAdapter(Activity context,ArrayList<String> movieId,ArrayList<String> movieName){
			try{
				this.context = context;
				this.movieid = movieId;
				this.moviename = movieName;
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		@Override
		public int getCount() {
			// Returns 0 when the name list is null or empty.
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are not used; row taps index the lists by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try{
				ViewHolder holder;
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.rowfornotavailable, null);
					holder.rlParent =(RelativeLayout)convertView.findViewById(R.id.rlParent);
					holder.txtTitle =(TextView)convertView.findViewById(R.id.txtTitle);
					holder.txtViews = (TextView)convertView.findViewById(R.id.txtViews);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
				if(!Utils.isEmptyOrNullArrayList(moviename))
					if(!Utils.isEmptyOrNull(moviename.get(position)))
						holder.txtTitle.setText(moviename.get(position).toString());
				if(Utils.isEmptyOrNull(movieid.get(position))) {
					holder.txtViews.setText("Not Available");
					holder.txtViews.setVisibility(View.VISIBLE);
				} else
					holder.txtViews.setVisibility(View.GONE);

				if(position%2==0){
					holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line1));
				}
				else{
					holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line2));
				}
			}catch(Resources.NotFoundException e){
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder
		{
			RelativeLayout rlParent;
			TextView txtTitle;
			TextView txtViews;
		}
	}

	/**
	 * Lets JavaScript in a WebView read and write the "city" and "hall" preferences. "city" is the
	 * same key the activity's own setCity and getCityName use.
	 */
	public class MyJavaScriptInterface
	{
		@JavascriptInterface
		public void setCity(String cityName)
		{
			try{
				sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
				Editor editor = sharedpreferences.edit();
				editor.putString("city", cityName);
				editor.commit();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public String getCityName(){
			// Returns null when no city has been stored.
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			String s = sharedpreferences.getString("city", null);
			return s;
		}
		@JavascriptInterface
		public String getHall(){
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			String hall = sharedpreferences.getString("hall", null);
			return hall;
		}
		@JavascriptInterface
		public void setHall(String hall){
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			Editor editor = sharedpreferences.edit();
			editor.putString("hall", hall);
			editor.commit();	
		}	
	}
}
