package vma.maxvideoplayer.com.jsmp;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class PermissionHelper {
	public static boolean enabled = true;

	/**
	 * On API 23 and above, when a permission is missing, it asks for all of them and returns false
	 * if the app can already write settings. In every other case it returns true.
	 */
	public static boolean checkAndRequestPermissions(Activity activity) {
		boolean result = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& activity.checkSelfPermission(Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED
					&& activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("Locale", "Permission is granted");
			} else {
				result = !Settings.System.canWrite(activity);
				// The request uses code 2000 and includes READ_EXTERNAL_STORAGE, although that
				// permission is not checked above.
				activity.requestPermissions(
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_SETTINGS,Manifest.permission.CALL_PHONE},
						2000
				);
			}
		}
		return result;
	}
}
