/*
 * Checks the folder screen opened by tapping a home row: it should list only that folder's videos,
 * newest taken date first, fill each row from the store and the metadata retriever, and lead back
 * home from both its header button and the back key.
 */
package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FolderVideosTest extends AppTestBase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheTappedFoldersVideosNewestFirst() throws Exception {
		// Movies holds the newest video overall (taken 3000), so it is home row 0, which folder(0)
		// taps; Camera's video must stay out of the list.
		video("Movies", "old.mp4", 1000, 10);
		video("Camera", "other.mp4", 2000, 10);
		video("Movies", "new.mp4", 3000, 10);
		SubcategoyVideo folder = folder(0);

		assertEquals("Movies", AppState.folderName);
		ListView list = folder.findViewById(R.id.gridviewlist1);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("new.mp4", text(row, R.id.filename));
		// video() stores a 65000 ms duration: 65 s is 1 min 5 s, so the row shows 01:05.
		assertEquals("01:05", text(row, R.id.filesize));
		assertEquals("1920*1080", text(row, R.id.btnresolution));
		assertEquals("old.mp4", text(list.getAdapter().getView(1, null, list), R.id.filename));
		// The interstitial logs under the "Ads" tag when shown, so this line proves the folder
		// screen showed one.
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("interstitial")));

		folder.findViewById(R.id.btnvphederback).performClick();
		assertTrue(folder.isFinishing());
		Intent home = shadowOf(folder).getNextStartedActivity();
		assertEquals(HomeAcivity.class.getName(), home.getComponent().getClassName());
		// Exact equality also checks that no flag other than clear-top is set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

		SubcategoyVideo again = folder(0);
		again.onBackPressed();
		assertTrue(again.isFinishing());
		next(again, HomeAcivity.class);
	}
}
