/*
 * Full-screen player activity. onCreate repeats the folder query, moves the cursor to the position
 * passed in the intent, and starts preparing that file. Each control is wired to a helper listener
 * that holds this activity. Those helpers and the prepared listener read and write this activity's
 * fields directly, so the cursor, views and size fields act as shared state for the whole player.
 * Lock and unlock are handled here through AppState.lockCode and the visibility of the two control
 * bars. A battery receiver is registered in onCreate and unregistered in onDestroy.
 */
package vma.maxvideoplayer.com.jsmp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

@SuppressWarnings("deprecation")
public class VideoView extends Activity implements android.view.View.OnClickListener{
	Cust_Video_View videoView;
	LinearLayout topLayout,bottomLayout;
	ImageButton backButton,unlockButton,additionalButton,playPauseButton,nextButton,previousButton,volumeButton,brightnessButton,shareButton,zoomButton,screenLockButton;
	TextView timeText,batteryText,songNameText,startTimeText,endTimeText;
	SeekBar seekBar;
	LayoutInflater layoutInflater;
	View view;
	DisplayMetrics displayMetrics;
	String currentPath;
	public AudioManager audioManager;
	/**
	 * Index of the last pick in the audio dialog. It starts at 0, so that dialog first shows
	 * "Enabled" checked.
	 */
	public  int selectedAudioTrack;
	public  BroadcastReceiver batteryReceiver=new BatteryReceiver(this);
	/**
	 * Holds the current file path; onCreate hands it to the player through getName().
	 */
	public MediaItem pathHolder =new MediaItem();
	Cursor videoCursor;
	/**
	 * cursorPosition is a row index into videoCursor, taken from the "songpostion" extra. The
	 * properties dialog moves the cursor here to read the current file's path.
	 */
	int cursorPosition,videoCount;
	int videoWidth,videoHeight;
	public  int lockTimeout=5000,overlayTimeout=5000;
	/**
	 * Posted one second after prepare by VideoPreparedListener.
	 */
	public Runnable progressRunnable=new ProgressUpdater(this);
	public int savedPosition=-1,savedDuration=-1;


	int screenSizeIndex=0,volumeIndex=-1;

	
	Animation animation;
	AlertDialog brightnessDialog, volumeDialog;

	/**
	 * Splits milliseconds into whole minutes and seconds, dropping any leftover milliseconds;
	 * minutes are never folded into hours. For 125,400 ms: minutes 2, seconds (125400 - 120000) /
	 * 1000 = 5, giving "02:05" when padded and "2:05" when not. 3,725,000 ms gives "62:05".
	 */
	public static String formatTime(int millis, boolean padMinutes) {
		String converted = new String();

		int minutes = millis / (60 * 1000);
		int seconds = (millis - (minutes * 60 * 1000)) / 1000;

		if (padMinutes && minutes < 10) { converted += "0"; }
		converted += minutes + ":";
		if (seconds < 10) { converted += "0" + seconds; }
		else { converted += seconds; }

		return converted;
	}
	/**
	 * Width follows the screen. Height is a fixed pixel count (500, 800 or 1500 across these three
	 * methods), whatever the density or the video's aspect ratio.
	 */
	public void setSmallSize(){
		DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
		videoView.setVideoSize(metrics.widthPixels, 500);
		
	}
	public void setMediumSize(){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		videoView.setVideoSize(metrics.widthPixels,800);
	
	}
	public void setLargeSize(){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		videoView.setVideoSize(metrics.widthPixels,1500);
		              		
	}
	/**
	 * With AppState.screenMode 1, the height is the screen height minus 500 pixels; any other mode
	 * uses the full screen height. On a 1080 by 1920 display, mode 1 gives 1080 by 1420.
	 */
	public void setFullScreenSize(){
		if(AppState.screenMode==1){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int heightOfedge = 500;
		videoView.setVideoSize(metrics.widthPixels, metrics.heightPixels-heightOfedge);
		}else{
			displayMetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			videoWidth = displayMetrics.heightPixels;
		    videoView.setVideoSize(displayMetrics.widthPixels,videoWidth);
			
		}

	}
	
	@Override
	public void onBackPressed() {
		// super finishes this activity; then a new folder-video screen is started, which runs its
		// own query again.
		super.onBackPressed();
		Intent intent=new Intent(getApplicationContext(),SubcategoyVideo.class);
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_view);
		// Its boolean result is ignored; the request only runs on API 23 and above when a
		// permission is missing.
		PermissionHelper.checkAndRequestPermissions(this);
		topLayout=(LinearLayout)findViewById(R.id.linearlayouttop);
		bottomLayout=(LinearLayout)findViewById(R.id.linearlayoutbottm);
		topLayout.setOnClickListener(new ShowTopBarClick(this));
		bottomLayout.setOnClickListener(new ShowBottomBarClick(this));
		// getExtras() is used directly, so the starting intent must carry extras; a missing
		// "songpostion" key yields 0.
		cursorPosition = getIntent().getExtras().getInt("songpostion");


		// Same projection, selection and sort as SubcategoyVideo, so cursorPosition points at the
		// row tapped there.
		String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
		String selection = MediaStore.Video.Media.DATA + " like?";
		String[] selectionArgs = {"%" + AppState.folderName + "%"};

		videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken DESC");
		videoCount=videoCursor.getCount();
		videoCursor.getColumnNames();
		int columnIndex = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA);
		// The move's result is not checked. getString two lines below needs the position to lie in
		// 0..videoCount-1.
		videoCursor.moveToPosition(cursorPosition);
		currentPath=videoCursor.getString(columnIndex);
		pathHolder.setName(currentPath);

		seekBar=(SeekBar)findViewById(R.id.seekBar1);
		songNameText=(TextView)findViewById(R.id.songname);
		zoomButton=(ImageButton)findViewById(R.id.zoominout);
		songNameText.setText(new File(currentPath).getName());
		screenLockButton=(ImageButton)findViewById(R.id.screenlock);

		
		videoView = (Cust_Video_View) findViewById(R.id.video_view);
		// Runs after videoView is found, because it sizes that view.
		setFullScreenSize();

		playPauseButton=(ImageButton)findViewById(R.id.puaseplay);
		playPauseButton.setOnClickListener(new PlayPauseClick(this));

		nextButton=(ImageButton)findViewById(R.id.btnnext);
		nextButton.setOnClickListener(new NextVideoClick(this));
		previousButton=(ImageButton)findViewById(R.id.btnprevise);
		previousButton.setOnClickListener(new PreviousVideoClick(this));
		batteryText=(TextView)findViewById(R.id.bettrycharger);
		// Delivers the current battery state and later changes for the battery text. It is paired
		// with unregisterReceiver in onDestroy.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		shareButton=(ImageButton)findViewById(R.id.btnshare);
		shareButton.setOnClickListener(new ShareVideoClick(this));
		volumeButton=(ImageButton)findViewById(R.id.btnplaervolume);
		volumeButton.setOnClickListener(new VolumeDialogClick(this));
		brightnessButton=(ImageButton)findViewById(R.id.btnplayerbrithness);
		brightnessButton.setOnClickListener(new BrightnessDialogClick(this));
		backButton=(ImageButton)findViewById(R.id.btnback);
		backButton.setOnClickListener(new OpenFoldersClick(this));
		zoomButton=(ImageButton)findViewById(R.id.zoominout);
		zoomButton.setOnClickListener(new ScreenSizeDialogClick(this));
		additionalButton=(ImageButton)findViewById(R.id.additionfuncanality);
		additionalButton.setOnClickListener(new AdditionalFunctionsClickListener(this,this));
		timeText = (TextView) findViewById(R.id.time);
		startTimeText = (TextView) findViewById(R.id.start);
		endTimeText = (TextView) findViewById(R.id.end);

		// Set before setVideoPath, so this file's prepare drives playback start, the seek bar
		// range and the time labels.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setVideoPath(pathHolder.getName());



		
	
		// set progress listener
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		

		// Touches on the video surface go to a listener that holds this activity.
		videoView.setOnTouchListener(new TouchToggleListener(this));

		
		unlockButton=(ImageButton)findViewById(R.id.unsreecnlock);
		// Both lock buttons use this activity as listener; onClick tells them apart by view id.
		unlockButton.setOnClickListener(this);
		screenLockButton=(ImageButton)findViewById(R.id.screenlock);
		screenLockButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		  // Locking hides both bars with slide animations, shows the unlock button and sets
		  // AppState.lockCode to 55.
		  case R.id.screenlock:
			  Log.d("rr.class","down and up");
		      topLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_slide_up));
		      topLayout.setVisibility(View.GONE);
		      bottomLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
		      bottomLayout.setVisibility(View.GONE);
		      unlockButton.setVisibility(View.VISIBLE);
		      AppState.lockCode=55;
		      break;

		  // Unlocking reverses the lock: the lock button and both bars reappear, lockCode returns
		  // to 0 and controlsShown becomes 1, the value also set when a video is prepared.
		  case R.id.unsreecnlock:
			  Log.d("s.class","up and down");
			  screenLockButton.setVisibility(View.VISIBLE);
			  unlockButton.setVisibility(View.GONE);
			  topLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_slide_down));
			  topLayout.setVisibility(View.VISIBLE);
			  bottomLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
			  bottomLayout.setVisibility(View.VISIBLE);
			  AppState.lockCode=0;
			  AppState.controlsShown=1;
			  break;
		}
	}

	
}
