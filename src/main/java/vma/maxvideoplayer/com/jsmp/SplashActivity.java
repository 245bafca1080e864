/*
 * Splash screen that asks for whichever of the two storage permissions are still missing, then
 * moves to the folder list. requestStoragePermissions and onRequestPermissionsResult call each
 * other. The screen therefore stays until the first requested permission is granted, or is denied
 * in a way that no longer allows asking.
 */
package vma.maxvideoplayer.com.jsmp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    private void requestStoragePermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        List<String> permissionsToRequest = new ArrayList<>();
        // Collects only permissions not yet granted, so a repeat call asks for fewer. With none
        // missing, it opens the folder list and finishes, so the splash is not left on the back
        // stack.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        } else {
            startActivity(new Intent(this, HomeAcivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        requestStoragePermissions();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request in requestStoragePermissions; other request codes are
        // ignored.
        if (requestCode == 1) {
            // Only the first result is checked; on a denial it asks again while it may, else it
            // tells the user and closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, HomeAcivity.class));
                finish();
            } else if (grantResults.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                requestStoragePermissions();
            } else {
                Toast.makeText(this, R.string.storage_denied, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
