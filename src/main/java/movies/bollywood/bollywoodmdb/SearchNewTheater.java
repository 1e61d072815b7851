/*
 * Shows one theater's showtimes and lets the user mark the theater as a favorite or jump to a
 * nearby theater. onCreate reads the theater id from the "thid" extra and labels the favorite
 * footer button from the saved comma-separated id list. When the network is up, it starts
 * getUpComingWS on a worker thread, which posts the request, parses the JSON into
 * searchShowTimeDTO and messages handle. handle runs on the main thread and calls set() to fill
 * the header, the showtime list and the nearby-theater spinner. setAddToFav and removeToFav keep
 * the searchshowtime field and the "searchshowtime" preference equal, and choosing a spinner entry
 * restarts this screen for that theater.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.NearBy;
import movies.bollywood.dto.SearchShowTimeDTO;
import movies.bollywood.dto.ShowTimes;
import movies.bollywood.dto.Theater;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class SearchNewTheater extends MasterActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
	/**
	 * Id of the theater shown, taken from the "thid" extra; it is sent with the request and
	 * matched case-insensitively against the saved favorites.
	 */
	String								theaterid;
	/**
	 * In-memory copy of the saved favorites, a comma-separated list of theater ids such as
	 * "3,7,9", or null when none are saved.
	 */
	String								searchshowtime;
	private CustomListAdapterSerachTheater				adapter;
	public Gson							gson;
	public ListView						listMovieTh;
	public TextView						txtThName, txtLoading;
	public Spinner						spinner1;
	public String							loc, name, phone, address;
	/**
	 * Parsed response, written by the worker thread just before it messages handle and then read
	 * by set() on the main thread.
	 */
	public SearchShowTimeDTO				searchShowTimeDTO;
	public ArrayAdapter<String>			spinnerArrayAdapter;
	/**
	 * thearters and thid are parallel arrays whose index 0 holds a placeholder, so an index equals
	 * the spinner position.
	 */
	public String[]						thearters;
	/**
	 * movieItems and dateShowTime are parallel: entry i of each describes showtime i of the
	 * response.
	 */
	public String[]						movieItems;
	public String[]						thid;
	public String[]						dateShowTime;
	public Dialog							dialog;
	public TextView						txtPhone, txtThAddress, txtThLandmark;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public SharedPreferences sharedpreferences;
	Button addToFav;
	Button removeFav;
	/**
	 * Assigned in onCreate and read by the static placeOrderWebService, so it must be set before
	 * the fetch starts; it holds the most recently created instance.
	 */
	public static Activity context;
	public RelativeLayout rlalertlayoutbelow;
	public ImageView imageView1;
	/**
	 * Created while the activity is constructed, which Android does on the main thread, so this
	 * handler's messages run there and set() may touch views.
	 */
	public Handler	handle	= new Handler()
							{
								@Override
								public void handleMessage(Message msg)
								{
									super.handleMessage(msg);
									try
									{
										// A failed request leaves the result null; the user is told instead of waiting.
										if (searchShowTimeDTO != null)
											set();
										else
											warnNoConnection(txtLoading);
										// Drops any other queued messages or callbacks for this
										// handler once the result has been handled.
										handle.removeCallbacksAndMessages(null);

									}
									catch (Exception e1)
									{
										e1.printStackTrace();
									}
								}

							};

		/**
		 * Posts the parameters through HTTPPoster and returns the response body. On a
		 * ClientProtocolException or IOException it returns an empty string, which Gson parses to
		 * null, so the handler shows the no-connection warning.
		 */
		public static String placeOrderWebService(String url, List<NameValuePair> param)
		{
			String temp = new String();
			try
			{
				temp = HTTPPoster.dogetProduct(url, param, context);

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return temp;
		}

		/**
		 * Sets the list's height to fit every row so it can sit inside a scrolling parent without
		 * scrolling itself. It returns false when there is no adapter or the measuring throws.
		 * After addFooterView the adapter that is returned wraps the footers, so the count
		 * includes the favorite button and disclaimer rows.
		 */
		public static boolean setListViewHeightBasedOnItems(ListView listView)
		{
			try
			{

				ListAdapter listAdapter = listView.getAdapter();
				if (listAdapter != null)
				{

					int numberOfItems = listAdapter.getCount();

					// Get total height of all items.
					int totalItemsHeight = 0;
					for (int itemPos = 0; itemPos < numberOfItems; itemPos++)
					{
						View item = listAdapter.getView(itemPos, null, listView);
						// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural
						// height whatever the list's width.
						item.measure(0, 0);
						totalItemsHeight += item.getMeasuredHeight();
					}

					// Get total height of all item dividers.
					int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);

					// Set list height.
					ViewGroup.LayoutParams params = listView.getLayoutParams();
					// A fixed 200 px is added on top of the measured content. Example: 5 rows of
					// 100 px with 2 px dividers give 500 + 8 + 200 = 708. With no rows the divider
					// term is negative, so 2 px dividers give 198.
					params.height = totalItemsHeight + totalDividersHeight + 200;
					listView.setLayoutParams(params);
					listView.requestLayout();

					return true;

				}
				else
				{
					return false;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			return false;

		}


		@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.searchshowtimes);
			context = this;
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout)findViewById(R.id.rlalertlayoutbelow);
			txtPhone = (TextView) findViewById(R.id.thPhone);
			txtThAddress = (TextView) findViewById(R.id.thAdd);
			txtThLandmark = (TextView) findViewById(R.id.thLandMark);
			txtThName = (TextView) findViewById(R.id.thName);
			listMovieTh = (ListView) findViewById(R.id.listViewMovieTh);
			spinner1 = (Spinner) findViewById(R.id.spinner1);
			imageView1 = (ImageView)findViewById(R.id.imageView1);
			imageView1.setOnClickListener(this);
			theaterid=getIntent().getStringExtra("thid");
			listMovieTh.setOnTouchListener(new View.OnTouchListener() {
			    // Setting on Touch Listener for handling the touch inside ScrollView
			    public boolean onTouch(View v, MotionEvent event) {
			    // Disallow the touch request for parent scroll on touch of child view
			        v.getParent().requestDisallowInterceptTouchEvent(true);
			        // Returning false lets the list still handle the event itself after the parent
			        // has been told not to intercept it.
			        return false;
			    }
			});


			// The saved favorites are read once here; later changes go through setAddToFav and
			// removeToFav, which update this field and the preference together.
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			searchshowtime = sharedpreferences.getString("searchshowtime", null);
			addToFav = new Button(this);
			addToFav.setTextSize(15);
			addToFav.setPadding(10, 10, 10, 10);

			// Footers are added here, before set() attaches the adapter.
			listMovieTh.addFooterView(addToFav);
			TextView tv = new TextView(this);
			tv.setText(Html.fromHtml("<font color='#EE0000'><b>Disclaimer</b></font>"+getResources().getString(R.string.disclaimer)));
			tv.setPadding(10, 5, 10, 5);
			listMovieTh.addFooterView(tv);
			addToFav.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					// Toggle: with no saved favorites the theater is added and the button switches
					// to the remove label in red. Otherwise the saved list is searched: a theater
					// that is found is removed (add label, green), and one that is not found is
					// appended (remove label, red).
					if(Utils.isEmptyOrNull(searchshowtime)){
                        setAddToFav();
                        addToFav.setText(getResources().getString(R.string.removefav));
                        addToFav.setTextColor(getResources().getColor(R.color.white));
                        Drawable d = addToFav.getBackground();
                        addToFav.invalidateDrawable(d);
                        d.clearColorFilter();
                        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                        d.setColorFilter(filter);
					}else
					{

						boolean flag = false;
						// Ids are compared case-insensitively; a list without a comma is a single
						// id and is compared whole.
						if(searchshowtime.contains(",")) {

							String[] theaterIds = searchshowtime.split(",");
							for(int i=0; i < theaterIds.length; i++) {
								if(theaterIds[i].equalsIgnoreCase(theaterid)) {
									flag = true;
									break;
								}
							}
						} else {
								if(searchshowtime.equalsIgnoreCase(theaterid))
									flag = true;
						}

						if(flag) {
							removeToFav();
                            addToFav.setText(getResources().getString(R.string.addtofav));
                            addToFav.setTextColor(getResources().getColor(R.color.white));
                            Drawable d = addToFav.getBackground();
                            addToFav.invalidateDrawable(d);
                            d.clearColorFilter();
                            PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                            d.setColorFilter(filter);
						} else{
                            setAddToFav();
                            addToFav.setText(getResources().getString(R.string.removefav));
                            addToFav.setTextColor(getResources().getColor(R.color.white));
                            Drawable d = addToFav.getBackground();
                            addToFav.invalidateDrawable(d);
                            d.clearColorFilter();
                            PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                            d.setColorFilter(filter);
						}
					}
				}
			});
			
			
			// Sets the button's first state from the saved list: the remove label in red when this
			// theater is already saved, the add label in green otherwise.
			if(Utils.isEmptyOrNull(searchshowtime))
			{
                addToFav.setText(getResources().getString(R.string.addtofav));
                addToFav.setTextColor(getResources().getColor(R.color.white));
                Drawable d = addToFav.getBackground();
                addToFav.invalidateDrawable(d);
                d.clearColorFilter();
                PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                d.setColorFilter(filter);
			}
			else
			{
				// search for theater id already exist
				// if exist set
				boolean flag = false;
				if(searchshowtime.contains(",")) {

					String[] theaterIds = searchshowtime.split(",");
					for(int i=0; i < theaterIds.length; i++) {
						if(theaterIds[i].equalsIgnoreCase(theaterid)) {
							flag = true;
							break;
						}
					}
				} else {
					if(searchshowtime.equalsIgnoreCase(theaterid))
						flag = true;
				}

				if(flag) {
                    addToFav.setText(getResources().getString(R.string.removefav));
                    addToFav.setTextColor(getResources().getColor(R.color.white));
                    Drawable d = addToFav.getBackground();
                    addToFav.invalidateDrawable(d);
                    d.clearColorFilter();
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    d.setColorFilter(filter);
				} else {
                    addToFav.setText(getResources().getString(R.string.addtofav));
                    addToFav.setTextColor(getResources().getColor(R.color.white));
                    Drawable d = addToFav.getBackground();
                    addToFav.invalidateDrawable(d);
                    d.clearColorFilter();
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                    d.setColorFilter(filter);
				}
			}

			txtLoading.setVisibility(View.VISIBLE);
			// Without a network the request and the ad are skipped and NetworkError is called
			// instead, so set() never runs and the list stays empty.
			if (Networking.isNetworkAvailable(this))
			{
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
		    	// The request names the theater by thid; the secure and type values come from
		    	// Constants.
		    	params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
		    	params.add(new BasicNameValuePair("type", Constants.THEATER));
				params.add(new BasicNameValuePair("thid", theaterid));
				
				// Returns at once; the response is applied later by handle.
				getUpComingWS(Constants.SHOWTIME_JSON_PHP_URL, "1", params);
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
				.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
				.build();
				mAdView.loadAd(adRequest); 
				
				
			}
			else
			{
				NetworkError(this);
			}
			 
			ImageView img = (ImageView)findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onSearchRequested();
						
				}
		    });
			
			ImageView img1 = (ImageView)findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);
			
		    ImageView imgDots = (ImageView)findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		}
		catch (Exception ex)
		{			
			System.out.println(ex);
		}
	}

	private void getUpComingWS(final String url, final String type, final List<NameValuePair> params)
	{
		// Fetch the stream
		Thread timerThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Gives the worker thread a looper. It is quit before Looper.loop(), so this
					// thread ends after the message is sent.
					Looper.prepare();
					gson = new Gson();
					// Runs off the main thread because the network call blocks; the parsed result
					// is stored in the shared field before the message is sent.
					String json = placeOrderWebService(url, params);
					searchShowTimeDTO = gson.fromJson(json, SearchShowTimeDTO.class);
						
					Message msg = new Message();
					// The empty message only signals completion; handle reads searchShowTimeDTO,
					// not the message contents.
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});
		timerThread.start();
	}

	/**
	 * Fills the screen from searchShowTimeDTO. The header, and the phone, address and location
	 * used by the popup, come from the first theater. The showtimes become two parallel string
	 * arrays for the list adapter, and nearby theaters, if any, fill the spinner. An exception at
	 * any step leaves the loading text showing and the details panel hidden.
	 */
	private void set()
	{
		int count = 0;
		NearBy nearBy[] = null;
		try
		{
			// Arrays.asList wraps the single response in a one-element list, so the loop below
			// runs once.
			List<SearchShowTimeDTO> searchShowTimeObjList = Arrays.asList(searchShowTimeDTO);
			Theater[] theater = searchShowTimeObjList.get(0).getTheater();
			txtThName.setText(theater[0].getThname().trim());
			name = theater[0].getThname().trim();
			phone = theater[0].getTHPHONE().trim();
			loc = theater[0].getThlocation().trim();
			address = theater[0].getThaddress().trim();
			
			for(SearchShowTimeDTO dto:searchShowTimeObjList)
			{
				
				ShowTimes[] showtime = dto.getShowtimes();
				count=0;
				movieItems = new String[showtime.length];
				dateShowTime = new String[showtime.length];
				for(ShowTimes dto1:showtime)
				{	
					// Each present part is wrapped in parentheses, for example
					// "Name(Hindi)(Drama)(U)"; an empty movie name adds nothing.
					String tempString = "";
					if(!Utils.isEmptyOrNull(dto1.getMoviename()))
						tempString=dto1.getMoviename().trim();
					if(!Utils.isEmptyOrNull(dto1.getLanguage()))
						tempString+="("+dto1.getLanguage().trim()+")";
					if(!Utils.isEmptyOrNull(dto1.getGenre()))
						tempString+="("+dto1.getGenre().trim()+")";
					if(!Utils.isEmptyOrNull(dto1.getCer()))
						tempString+="("+dto1.getCer().trim()+")";
					movieItems[count] = tempString;
					// Each row text is "datetime:showtime" and matches movieItems by index.
					dateShowTime[count] = dto1.getDatetime() + ":" + dto1.getShowtime();
					count++;
				}
				nearBy = dto.getNearby();
				if (!Utils.isEmptyOrNullArray(nearBy))
				{
					// Counting starts at 1 because slot 0 holds the placeholder. Example: 2 nearby
					// theaters give arrays of length 3 with names and ids at 1 and 2.
					count = 1;
					thearters = new String[nearBy.length + 1];
					thearters[0] = "Select Theater(s)";
					thid = new String[nearBy.length + 1];
					thid[0] = "Select id(s)";
					for (NearBy dto1 : nearBy)
					{
						thearters[count] = dto1.getThname();
						thid[count] = dto1.getThid();
						count++;
					}
				} 
				
			}
			
			adapter = new CustomListAdapterSerachTheater(this, movieItems,dateShowTime);
			listMovieTh.setAdapter(adapter);
			// Called after setAdapter so that the rows it measures are the new ones, footers
			// included.
			setListViewHeightBasedOnItems(listMovieTh);
			
			if (!Utils.isEmptyOrNullArray(nearBy))
			{
				spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, thearters);

				spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner1.setAdapter(spinnerArrayAdapter);
				spinner1.setOnItemSelectedListener(this);
			}

			// Reached only when every step above succeeded: the loading text is hidden and the
			// panel below is shown.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		}
		catch (Exception ex)
		{			
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Menu and navigation ids are passed to MasterActivity's onClick; imageView1 opens the
			// theater details popup.
			switch (v.getId())
			{
				case R.id.txtNotifications:
				case R.id.txtShareWith:
				case R.id.txtGiveRating:
				case R.id.txtFeedBack:
				case R.id.txtFollowFacebook:
				case R.id.txtFollowTwitter:
				case R.id.txtFollowGoogle:
				case R.id.txtAboutUs:
				case R.id.imgdots:
				case R.id.mainMenu:
				case R.id.rltxtHome:
				case R.id.rltxtSignIn:
				case R.id.rltxtUpComing:
				case R.id.rltxtNewRelease:
				case R.id.rltxtReviews:
				case R.id.rltxtTrailers:
				case R.id.rltxtLatest:
				case R.id.rltxtTopMovies:
				case R.id.rltxtSongs:
				case R.id.rltxtVideos:
				case R.id.rltxtTopBSongs:
				case R.id.rltxtNews:
				case R.id.rltxtBoxOffice:
                case R.id.rltxtBO:
                case R.id.rltxtBO1:
				case R.id.rltxtshowtime:
				case R.id.rltxtCelebrities:
				case R.id.rltxtParties:
				case R.id.rltxtWatchList:
				case R.id.rltxtRatingList:
				case R.id.rltxtLogout:
					super.onClick(v);
					break;
				case R.id.imageView1:
					dialog = new Dialog(this);
					dialog.getWindow();
					// requestWindowFeature has to come before setContentView, or the dialog
					// throws.
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.popup);

					// These fields are repointed to the popup's views, so after the first popup
					// they no longer refer to the views found in onCreate. phone, address and loc
					// stay null until set() has run.
					txtPhone = (TextView) dialog.findViewById(R.id.thPhone);
					txtThAddress = (TextView) dialog.findViewById(R.id.thAdd);
					txtThLandmark = (TextView) dialog.findViewById(R.id.thLandMark);
					
					txtPhone.setText(phone);
					txtThAddress.setText(address);
					txtThLandmark.setText(loc);
					
					TextView btnOk = (TextView) dialog.findViewById(R.id.btnOk);
					btnOk.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

							if (dialog != null)
								dialog.dismiss();
						}
					});
					dialog.show();
					break;
				case R.id.btnAddToFav:
					setAddToFav();
					break;
				default:
					break;
			}
			
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Appends theaterid to both the saved list and the field, or starts the list with it when
	 * nothing is saved; for example "3,9" becomes "3,9,7". Only a list containing a comma is
	 * searched for a match before appending, and the toggle calls this only after finding the
	 * theater absent.
	 */
	private void setAddToFav()
	{
		try
		{ 
			
			//if recorded is null or search show time is null then add
			//if record is there then check whether theater is already exist or not
			
			//case 1
			SharedPreferences.Editor editor = sharedpreferences.edit();
			if (Utils.isEmptyOrNull(searchshowtime))
			{
				editor.putString("searchshowtime", theaterid);
				searchshowtime = theaterid;
			}
			else
			{
				// case 2
				boolean flag = false;
				if(searchshowtime.contains(",")) {

					String[] theaterIds = searchshowtime.split(",");
					for(int i=0; i < theaterIds.length; i++) {
						if(theaterIds[i].equalsIgnoreCase(theaterid)) {
							flag = true;
							break;
						}
					}
				}
				if(!flag) {
					if(!Utils.isEmptyOrNull(searchshowtime)) {
						editor.putString("searchshowtime", searchshowtime+","+theaterid);
						searchshowtime = searchshowtime + "," + theaterid;
					} else{
						editor.putString("searchshowtime", theaterid);
						searchshowtime = theaterid;
					}
				}
			}
			// commit writes the preference synchronously before returning.
			editor.commit();
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	/**
	 * Rebuilds the saved list without theaterid and keeps the other ids in order; for example
	 * "3,7,9" without "7" becomes "3,9". When no other id remains, including when a single id is
	 * saved with no comma, the entry is cleared: putString with null removes the key and the field
	 * becomes null.
	 */
	private void removeToFav()
	{
		try
		{ 
			//if only one record then remove whole entry
			SharedPreferences.Editor editor = sharedpreferences.edit();
			String updatedString = null;
			boolean flag = false;
			if (!Utils.isEmptyOrNull(searchshowtime))
			{
				if (searchshowtime.contains(","))
				{
					String[] theaterIds = searchshowtime.split(",");
					for(int i=0; i < theaterIds.length; i++) {
						if(!theaterIds[i].equalsIgnoreCase(theaterid)) {
							flag = true;
							if(Utils.isEmptyOrNull(updatedString)) {
								updatedString = theaterIds[i];
							} else{
								updatedString = updatedString+","+theaterIds[i];
							}
						}
					}
				}
			}
			if(flag) {
				editor.putString("searchshowtime", updatedString);
				searchshowtime = updatedString;
			} else {
				editor.putString("searchshowtime", null);
				searchshowtime = null;
			}
				
			editor.commit();
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Position 0 is the placeholder and is also reported when the spinner first gets its
		// adapter, so it is ignored. Any other position reopens this screen with the thid entry at
		// that same index.
		if (position != 0)
		{
			try
			{
				Intent intent = new Intent(this, SearchNewTheater.class);
				intent.putExtra("thid", thid[position]);
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);				
			}
			catch (Exception ex) 
			{ 
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
