/*
 * Checks the splash screen's storage permission flow. It requests read and write storage with code
 * 1 and opens home when granted. After a denial it asks again while the rationale flag is set, and
 * once that flag is off it shows a toast and finishes. Each answer() call consumes one pending
 * request, so it fails when the splash has not asked again.
 */
package vma.maxvideoplayer.com.jsmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTestBase {
	private static final String[] STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/** Answers the splash's pending permission request as the system's dialog does. */
	private static void answer(SplashActivity splash, int result) {
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
		// The request is also pending as an activity started for a result. Replying with the
		// platform's permission names and results extras sends it to the activity's permission
		// callback.
		Intent asked = shadowOf(splash).getNextStartedActivityForResult().intent;
		shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] { result, result }));
	}

	@Test
	public void asksForStorageThenOpensHomeWhenGranted() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		answer(splash, PackageManager.PERMISSION_GRANTED);
		next(splash, HomeAcivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void asksAgainAfterADenialOnlyWhileItMayAsk() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// With the rationale flag on, each denial must lead to a new request, which the next
		// answer() needs; the splash stays open.
		shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
		answer(splash, PackageManager.PERMISSION_DENIED);
		answer(splash, PackageManager.PERMISSION_DENIED);
		assertFalse(splash.isFinishing());

		shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
		// With the flag off, a denial must end the flow: no new request, the storage_denied toast,
		// and the splash finishing.
		answer(splash, PackageManager.PERMISSION_DENIED);
		assertNull(shadowOf(splash).getNextStartedActivityForResult());
		assertEquals(splash.getString(R.string.storage_denied), ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
	}
}
