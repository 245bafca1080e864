/*
 * Lists the videos of one folder. On create it shows a banner ad when online, starts loading a
 * full-screen ad and wires the header back button. It then queries the media store for videos
 * whose path contains AppState.folderName and binds them to a list. Row taps go to a listener
 * built with this activity. The cursor comes from managedQuery, so the activity handles that
 * cursor's lifecycle.
 */
package vma.maxvideoplayer.com.jsmp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SubcategoyVideo extends Activity {

    ListView videoList;
    Cursor videoCursor;
    ImageButton backButton;
    LinearLayout nativeAdLayout;
    Animation slideAnimation;
    /**
     * Replaced on each loadInterstitialAd call; its ad events go to an AdCallback bound to this
     * activity.
     */
    InterstitialAd interstitialAd ;

    /**
     * onPause and onDestroy pause and destroy this banner only when it is non-null. onCreate loads
     * its banner through a separate local variable.
     */
    public AdView adView;
    /**
     * Field initializer, so the listener exists before onCreate attaches it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener(this);

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @SuppressWarnings("deprecation")
    public void loadInterstitialAd() {
        // Each call builds a new interstitial with the unit id from resources and starts an ad
        // request for it.
        interstitialAd = new InterstitialAd(SubcategoyVideo.this);
        interstitialAd.setAdUnitId(this.getResources().getString(
                R.string.full_screen_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdCallback(this));
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing folder list to the front and drops activities
        // above it. Finishing first keeps this screen out of the back stack.
        Intent intent=new Intent(this,HomeAcivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subcategory);
        nativeAdLayout=(LinearLayout)findViewById(R.id.natad);

        // The banner loads only with a live connection; otherwise its container is set to GONE.
        if(isNetworkAvailable()){
            NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView1);
            AdRequest adRequest =new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }else{
            nativeAdLayout.setVisibility(View.GONE);
        }

        loadInterstitialAd();
        backButton=(ImageButton)findViewById(R.id.btnvphederback);
        backButton.setOnClickListener(new BackButtonClick(this));
        try{
            String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
            // Return only video files whose path contains the selected folder
            String selection = MediaStore.Video.Media.DATA + " like?";
            // The folder name is wrapped in % wildcards for LIKE, so any path containing it
            // matches. For "Camera", both /DCIM/Camera/a.mp4 and /CameraBackup/b.mp4 match.
            String[] selectionArgs = {"%" + AppState.folderName + "%"};


                // Newest first by date taken. VideoView repeats this exact query, so a row index
                // here names the same video there while the media store is unchanged.
                videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken DESC");
                videoList = (ListView) findViewById(R.id.gridviewlist1);

                // Each row uses the video_icon layout, filled from the cursor.
                videoList.setAdapter(new VideoCursorAdapter(SubcategoyVideo.this, SubcategoyVideo.this, R.layout.video_icon, videoCursor));
                videoList.setOnItemClickListener(itemClickListener);


        }catch(Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {

        }


    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();


    }

}
