/*
 * Checks the player activity: the file it opens from the folder list, what it shows once prepared,
 * and how the progress runnable, play/pause, next/previous, seek bar, screen lock and touches
 * behave. It also checks where back leads. Every test but the first opens the player through
 * playing(), which taps a row of folder 0 and prepares the video with a 125 s duration.
 * progressRunnable is run by hand wherever its timing is not under test.
 */
package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class PlayerTest extends AppTestBase {

	/**
	 * A single ACTION_DOWN at (5, 5) counts as one touch that toggles the bars.
	 */
	private static void touch(VideoView player) {
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	private static void assertBars(VideoView player, int visibility) {
		assertEquals(visibility, player.topLayout.getVisibility());
		assertEquals(visibility, player.bottomLayout.getVisibility());
	}

	@Test
	public void playsTheTappedVideo() throws Exception {
		// A sticky battery broadcast is there for the player to read on start; level 57 should
		// show as "57%".
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		File older = video("Camera", "older.mp4", 1000, 10);
		video("Camera", "newer.mp4", 2000, 10);
		SubcategoyVideo list = folder(0);
		// Rows are newest first, so row 1 is older.mp4 (taken 1000), and the intent carries that
		// index as "songpostion".
		tapRow(list, 1);
		assertEquals(1, shadowOf(list).peekNextStartedActivity().getIntExtra("songpostion", -1));
		VideoView player = next(list, VideoView.class);

		assertEquals(older.getPath(), shadowOf(player.videoView).getVideoPath());
		assertEquals("older.mp4", player.songNameText.getText().toString());
		assertEquals("57%", player.batteryText.getText().toString());
		prepare(player);
		assertTrue(player.videoView.isPlaying());
		assertEquals(125000, player.seekBar.getMax());
		// The seek bar's max is the duration in ms. 125000 ms is 125 s, or 2 min 5 s, shown as
		// 02:05.
		assertEquals("02:05", player.endTimeText.getText().toString());
		assertFalse(player.timeText.getText().toString().isEmpty());
		// A freshly prepared video fills the full display height.
		assertEquals(player.getResources().getDisplayMetrics().heightPixels, player.videoView.videoHeight);

		player.videoView.seekTo(3000);
		// Idling one second lets the posted progress update run. 3000 ms shows as 00:03.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(3000, player.seekBar.getProgress());
		assertEquals("00:03", player.startTimeText.getText().toString());
	}

	@Test
	public void progressUpdaterLoopsAStoppedVideoUnlessPaused() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// Seeking to the end and pausing without the button leaves AppState.paused at 0, so the
		// runnable restarts the video from 0. Once the button has set the flag, the same call
		// leaves the video paused.
		player.videoView.seekTo(125000);
		player.videoView.pause();
		player.progressRunnable.run();
		assertTrue(player.videoView.isPlaying());
		assertEquals(0, player.videoView.getCurrentPosition());

		player.playPauseButton.performClick();
		player.progressRunnable.run();
		assertFalse(player.videoView.isPlaying());
	}

	@Test
	public void playPauseTogglesPlaybackAndIcon() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		player.playPauseButton.performClick();
		assertFalse(player.videoView.isPlaying());
		assertEquals(1, AppState.paused);
		// getCreatedFromResId tells which drawable resource the background was built from.
		assertEquals(R.drawable.playicon, shadowOf(player.playPauseButton.getBackground()).getCreatedFromResId());
		player.playPauseButton.performClick();
		assertTrue(player.videoView.isPlaying());
		assertEquals(0, AppState.paused);
		assertEquals(R.drawable.pauseicon, shadowOf(player.playPauseButton.getBackground()).getCreatedFromResId());
	}

	/** Taps a button that switches video, checks the video chosen, then prepares it. */
	private static void skip(VideoView player, View button, File expected) {
		button.performClick();
		assertEquals(expected.getPath(), shadowOf(player.videoView).getVideoPath());
		assertEquals(expected.getName(), player.songNameText.getText().toString());
		// A device's VideoView stops the old video when given a new path; the shadow does not.
		player.videoView.stopPlayback();
		shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
		assertTrue(player.videoView.isPlaying());
	}

	@Test
	public void nextAndPreviousSwitchVideos() throws Exception {
		// second.mp4 is older, so it is row 1 and first.mp4 is row 0: next from row 0 reaches
		// second, and previous returns to first.
		File second = video("Camera", "second.mp4", 1000, 10);
		File first = video("Camera", "first.mp4", 2000, 10);
		VideoView player = playing(0);
		skip(player, player.nextButton, second);
		skip(player, player.previousButton, first);
	}

	@Test
	public void nextAndPreviousWrapAroundAtBothEnds() throws Exception {
		// Rows run first (0), middle (1), last (2). Next from row 2 wraps to 0, and previous from
		// 0 wraps back to 2, as cursorPosition shows.
		File last = video("Camera", "last.mp4", 1000, 10);
		video("Camera", "middle.mp4", 2000, 10);
		File first = video("Camera", "first.mp4", 3000, 10);
		VideoView player = playing(2);
		skip(player, player.nextButton, first);
		assertEquals(0, player.cursorPosition);
		skip(player, player.previousButton, last);
		assertEquals(2, player.cursorPosition);
	}

	@Test
	public void seeksOnUserDragsOnly() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// Only a change with fromUser true seeks. setProgress reports fromUser false, so the
		// position stays at 4000.
		shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 4000, true);
		assertEquals(4000, player.videoView.getCurrentPosition());
		player.seekBar.setProgress(9000);
		assertEquals(4000, player.videoView.getCurrentPosition());
	}

	@Test
	public void screenLockHidesTheBarsAndIgnoresTouchesUntilUnlocked() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		player.screenLockButton.performClick();
		assertBars(player, View.GONE);
		assertEquals(View.VISIBLE, player.unlockButton.getVisibility());
		assertNotNull(player.topLayout.getAnimation());
		// While locked, a touch must leave the bars hidden.
		touch(player);
		assertBars(player, View.GONE);

		player.unlockButton.performClick();
		assertBars(player, View.VISIBLE);
		assertEquals(View.GONE, player.unlockButton.getVisibility());
	}

	@Test
	public void touchesToggleTheBarsAndTapsShowThem() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// The text is cleared first to show that the touch hiding the bars writes the clock text
		// again.
		player.timeText.setText("");
		touch(player);
		assertBars(player, View.GONE);
		assertFalse(player.timeText.getText().toString().isEmpty());
		touch(player);
		assertBars(player, View.VISIBLE);

		// This touch hides the bars. performClick runs the bars' click listeners even while they
		// are hidden, and tapping them brings both bars back.
		touch(player);
		player.topLayout.performClick();
		player.bottomLayout.performClick();
		assertBars(player, View.VISIBLE);
	}

	@Test
	public void backOpensTheFolderList() throws Exception {
		video("Camera", "a.mp4", 1000, 10);
		VideoView player = playing(0);
		// The header back button starts the folder list with an animation but leaves the player
		// open; the system back key also finishes the player.
		player.backButton.performClick();
		assertNotNull(player.backButton.getAnimation());
		assertFalse(player.isFinishing());
		next(player, SubcategoyVideo.class);

		player.onBackPressed();
		assertTrue(player.isFinishing());
		next(player, SubcategoyVideo.class);
	}
}
