/*
 * Checks the home screen: one row per media store folder, ordered by each folder's newest video;
 * the ad container shown only while a network is active; and the requests it starts. The two
 * request tests differ only in the write-settings app op, which must be set before home() builds
 * the activity.
 */
package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class HomeTest extends AppTestBase {

	@Test
	public void listsOneRowPerFolderNewestFirst() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// MODE_ERRORED denies this app the write-settings op, so the requests asserted at the end
		// are the ones made when settings are not writable.
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
		video("Camera", "a.mp4", 1000, 10);
		video("Movies", "b.mp4", 2000, 10);
		// Camera's newest video (3000) beats Movies' only one (2000), so Camera is row 0 even
		// though Movies was added between Camera's two videos.
		video("Camera", "c.mp4", 3000, 10);
		HomeAcivity home = home();

		ListView list = home.findViewById(R.id.gridviewlist1);
		assertEquals(2, list.getAdapter().getCount());
		View row = null;
		// Passing the previous row back as convertView checks that a recycled row is refilled with
		// the second folder's name.
		for (int i = 0; i < 2; i++) {
			row = list.getAdapter().getView(i, row, list);
			assertEquals(i == 0 ? "Camera" : "Movies",
					((TextView) row.findViewById(R.id.filename)).getText().toString());
		}
		assertEquals(View.VISIBLE, home.findViewById(R.id.natad).getVisibility());
		assertEquals("0", HomeAcivity.prefs.getString("gm", ""));
		List<Integer> asked = new ArrayList<>();
		// Each call pops the next request in start order and gives null once none is left, so the
		// list holds every request code in order.
		for (ShadowActivity.IntentForResult r; (r = shadowOf(home).getNextStartedActivityForResult()) != null;) {
			asked.add(r.requestCode);
		}
		assertEquals(Arrays.asList(2000, 200, -1), asked);
	}

	@Test
	public void hidesTheAdContainerWithoutANetwork() {
		// Null active network info means no connection at all.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, home().findViewById(R.id.natad).getVisibility());
	}

	@Test
	public void asksForMissingPermissionsWhenSettingsAreWritable() {
		// With the default app ops, settings count as writable.
		assertEquals(2000, shadowOf(home()).getLastRequestedPermission().requestCode);
	}
}
