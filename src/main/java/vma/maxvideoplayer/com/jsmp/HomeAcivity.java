/*
 * Lists the device's video folders. On create it asks for the settings-write and storage
 * permissions and shows a banner ad only when a network is connected. It then writes a preference
 * default and queries the media store for one row per folder, binding the result to a list. The
 * cursor is kept in a field until onDestroy closes it, and taps on a folder row go to a click
 * listener built with this activity.
 */
package vma.maxvideoplayer.com.jsmp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class HomeAcivity extends Activity {

	/**
	 * Static, so it is shared across instances and replaced with a new empty list on each
	 * onCreate.
	 */
	static ArrayList videoList;
	/**
	 * Static handle to the preferences file named by AppState.lastPath, assigned in onCreate.
	 */
	static SharedPreferences prefs;
	Cursor videoCursor;
	int videoCount;
	Cursor secondaryCursor;
	ListView videoGrid;
	int folderNameColumn;
	int folderVideoCount;
	String gmSetting;
	Context activityContext;
	int loadCount=0;
	int flag=0;
	int retryCount=0;
	
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		finish();
	}
	
	LinearLayout nativeAdLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext=this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.homeactivity);
		// On API 23 and above, writing system settings needs a separate user grant. When canWrite
		// is false, the system settings screen for this package is opened with request code 200.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			boolean canWrite = android.provider.Settings.System.canWrite(getApplicationContext());

			if (!canWrite){
				Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, 200);
			}
		}
		
		// Its boolean result is ignored here, and this request is made right after the settings
		// screen is launched, not after it returns.
		PermissionHelper.checkAndRequestPermissions(this);
		
		nativeAdLayout=(LinearLayout)findViewById(R.id.natad);
		
		// The banner loads only with a live connection; otherwise its container is set to GONE so
		// it takes no space.
		if(isNetworkAvailable()){
		
			NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView1);
		    AdRequest adRequest =
			           new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		
		}else{
			nativeAdLayout.setVisibility(View.GONE);	

		}
		videoList=new ArrayList();
		
		prefs = getSharedPreferences(AppState.lastPath, MODE_PRIVATE);
		gmSetting = prefs.getString("gm","");
		
					// When "gm" has no stored value, getString returns the given default. In that
					// case "0" is written with commit(), which saves synchronously, and is then
					// read back. flag stays 0 throughout this class.
					if(flag==0 && gmSetting.equals("")){
						SharedPreferences.Editor editor= prefs.edit();
						editor.putString("gm", "0");
						editor.commit();
						gmSetting=prefs.getString("gm","");
	
				
					}
			loadVideos();

	}

	private void loadVideos(){
		System.gc();
		
		
		// If the query or list setup throws, the error is logged and the list is left empty.
		try{
			String[] projection = {MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATA};
			Uri allvideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			// the selection closes the WHERE clause early to group the rows by folder
			videoCursor = getContentResolver().query(allvideosuri, projection,"1) GROUP BY 1,(2", null, "MAX(datetaken) DESC");
			// Because of the grouping in the selection, this is the number of folders, not the
			// number of videos.
			videoCount = videoCursor.getCount();
			videoGrid = (ListView) findViewById(R.id.gridviewlist1);
			videoGrid.setAdapter(new VideoIconAdapter(this,HomeAcivity.this,getApplicationContext()));
			videoGrid.setOnItemClickListener(itemClickListener);

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Built as a field initializer, so the listener exists before onCreate attaches it to the
	 * list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new FolderClickListener(this);
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Each check calls getActiveNetworkInfo again. Short-circuit evaluation stops at a null
	    // result, so the later calls never dereference null.
	    return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onDestroy() {
		// The cursor stays null when the query or getCount threw inside loadVideos, so it is
		// checked before closing.
		if (videoCursor != null) {
			videoCursor.close();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

}
