/*
 * Drives the player's dialogs once a video is prepared: the volume and brightness seek bars, the
 * screen size choices, sharing, and the "more" dialog's audio track and properties entries. Each
 * test adds its file with video(), then opens the player on row 0 with playing(). It then fetches
 * the dialog that just opened through ShadowAlertDialog or ShadowDialog. Those lookups return
 * whichever dialog opened last, so each lookup has to follow the click that opens its dialog.
 */
package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class PlayerDialogsTest extends AppTestBase {

	/**
	 * The volume and brightness dialogs both hold their bar under the id seekBar12.
	 */
	private static SeekBar seekBarOf(AlertDialog dialog) {
		return dialog.findViewById(R.id.seekBar12);
	}

	private static AudioManager audio(VideoView player) {
		return (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Opens the "more" dialog and taps one of its buttons; returns the dialog that opens. */
	private static AlertDialog more(VideoView player, int button) {
		player.additionalButton.performClick();
		// The "more" dialog is a plain Dialog, so ShadowDialog finds it. The dialog its button
		// opens is an AlertDialog, fetched after the click, by which time "more" must have closed.
		Dialog more = ShadowDialog.getLatestDialog();
		more.findViewById(button).performClick();
		assertFalse(more.isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void volumeDialogSetsTheMusicVolumeAndClosesOnRelease() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		player.volumeButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = seekBarOf(dialog);
		// The bar's max follows the music stream's max volume, so progress maps one to one onto
		// volume steps: progress 3 gives volume 3.
		assertEquals(audio(player).getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		bar.setProgress(3);
		assertEquals(3, audio(player).getStreamVolume(AudioManager.STREAM_MUSIC));
		// Lifting the finger is sent to the listener directly, as setProgress fires no
		// stop-tracking event.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void brightnessDialogWritesTheSettingOnRelease() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// Brightness starts at 80, so the first pass sets the same value again and must still
		// write it and close the dialog.
		Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 80);
		for (int value : new int[] { 80, 120 }) { // a touch that leaves the bar as it was, then a move
			player.brightnessButton.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			SeekBar bar = seekBarOf(dialog);
			SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
			listener.onStartTrackingTouch(bar);
			bar.setProgress(value);
			listener.onStopTrackingTouch(bar);
			assertEquals(value, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void screenSizeDialogResizesTheVideoAndRemembersTheChoice() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// Expected video heights for items 0 to 3 (25%, 50%, 75% and full): 500, 800 and 1500 px,
		// then the whole display height.
		int[] heights = { 500, 800, 1500, player.getResources().getDisplayMetrics().heightPixels };
		for (int item = 0; item < 4; item++) {
			player.zoomButton.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// ScreenSizeChoiceListener stores the picked index in screenSizeIndex, so each opening
			// checks the previous pick. The first opening checks 0, and the pick before item k was
			// k-1. For items 0, 1, 2 and 3 that gives 0, 0, 1 and 2.
			assertEquals(Math.max(item - 1, 0), dialog.getListView().getCheckedItemPosition());
			shadowOf(dialog).clickOnItem(item);
			assertFalse(dialog.isShowing());
			assertEquals(heights[item], player.videoView.videoHeight);
		}
		player.zoomButton.performClick();
		// After the last pick, the full size, the dialog reopens with item 3 checked.
		assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void fullScreenSizeLeavesAnEdgeInScreenModeOne() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// With screenMode 1, full size leaves 500 px of the display height unused.
		AppState.screenMode = 1;
		player.setFullScreenSize();
		assertEquals(player.getResources().getDisplayMetrics().heightPixels - 500, player.videoView.videoHeight);
	}

	@Test
	public void sharePausesAndOffersTheVideoThroughTheMediaStore() throws Exception {
		File file = video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		player.shareButton.performClick();
		assertFalse(player.videoView.isPlaying());
		// Sharing pauses playback and sets the shared pause flag before the chooser starts.
		assertEquals(1, AppState.paused);

		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// video() wrote no MIME_TYPE, so "video/mp4" here comes from the row the share wrote.
		// MediaStoreProvider.insert updates the row already stored for a path, so the count stays
		// 1 and the shared Uri ends in that row's _id.
		Cursor row = player.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
				"_data=?", new String[] { file.getPath() }, null);
		assertEquals(1, row.getCount()); // the file's own row, not a second one
		assertTrue(row.moveToFirst());
		assertEquals(uri.getLastPathSegment(), row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
		assertEquals("a.mp4", row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
		assertEquals("video/mp4", row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
	}

	@Test
	public void moreDialogMutesTheAudioTrackAndShowsProperties() throws Exception {
		// 5490000 bytes / 1048576 = 5.2357, which the properties text should show as "5.24 MB":
		// binary megabytes with two decimals.
		File file = video("Camera", "a.mp4", 1000, 5490000);
		VideoView player = playing(0);
		// Item 1 of the audio track list mutes the music stream.
		shadowOf(more(player, R.id.btnaudiotrack)).clickOnItem(1);
		assertTrue(audio(player).isStreamMute(AudioManager.STREAM_MUSIC));

		AlertDialog properties = more(player, R.id.btnproperties);
		// The properties text is the second child of the dialog's own view.
		String text = ((TextView) ((ViewGroup) shadowOf(properties).getView()).getChildAt(1)).getText().toString();
		assertTrue(text, text.contains("a.mp4") && text.contains(file.getParent()) && text.contains("5.24 MB")
				&& text.contains(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(file.lastModified())));
		properties.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog's button handler dismisses the dialog through a message on the main looper,
		// so the looper has to run before the check.
		ShadowLooper.idleMainLooper();
		assertFalse(properties.isShowing());
	}

	@Test
	public void audioTrackDisableThenEnabledUnmutesAndIsRemembered() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		AlertDialog first = more(player, R.id.btnaudiotrack);
		// The first opening checks item 0. After item 1 is picked, the next opening checks 1, so
		// the choice is kept across openings; picking item 0 then unmutes.
		assertEquals(0, first.getListView().getCheckedItemPosition());
		shadowOf(first).clickOnItem(1);
		assertFalse(first.isShowing());
		AlertDialog second = more(player, R.id.btnaudiotrack);
		assertEquals(1, second.getListView().getCheckedItemPosition());
		shadowOf(second).clickOnItem(0);
		assertFalse(audio(player).isStreamMute(AudioManager.STREAM_MUSIC));
	}
}
