package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.widget.ListView;

import dalvik.system.CloseGuard;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import host.MediaStoreProvider;

/** Registers the media store stand-in and walks the app from the splash as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	MediaStoreProvider store;

	@Before
	public void startHost() {
		CloseGuard.setEnabled(false); // the app leaves its cursors to the activities; keeps the log short
		AppState.paused = 0;
		AppState.lockCode = 0;
		AppState.controlsShown = 0;
		AppState.screenMode = 0;
		store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	/** A video file of the given size in folder, added to the media store with its metadata. */
	File video(String folder, String name, long taken, long bytes) throws Exception {
		File dir = new File(temp.getRoot(), folder);
		dir.mkdirs();
		File file = new File(dir, name);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(bytes);
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Video.Media.DATA, file.getPath());
		row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		row.put(MediaStore.Video.Media.BUCKET_ID, folder.hashCode());
		row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder);
		row.put(MediaStore.Video.Media.DATE_TAKEN, taken);
		row.put(MediaStore.Video.Media.SIZE, bytes);
		row.put(MediaStore.Video.Media.DURATION, 65000);
		store.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
		return file;
	}

	HomeAcivity home() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeAcivity.class);
	}

	/** Starts the activity that from asked for last, which must be of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void tapRow(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.gridviewlist1);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	SubcategoyVideo folder(int position) {
		HomeAcivity home = home();
		tapRow(home, position);
		return next(home, SubcategoyVideo.class);
	}

	/** The player opened on a row of the first folder, its video prepared with a 125 s duration. */
	VideoView playing(int row) {
		SubcategoyVideo list = folder(0);
		tapRow(list, row);
		VideoView player = next(list, VideoView.class);
		prepare(player);
		return player;
	}

	static void prepare(VideoView player) {
		shadowOf(player.videoView).setDuration(125000);
		shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
	}
}
