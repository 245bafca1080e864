// The start: plays the host's part for the app under Robolectric and no more. It registers the
// media store stand-in, fills it from the video files under -Dvideos=DIR as a media scanner would,
// grants storage access, starts SplashActivity and the home screen it asks for, prints the folder
// rows shown and writes target/home.png. Run: mvn -B test -Dtest=StartApp -Dvideos=DIR
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.mp4.Mp4Directory;
import com.drew.metadata.mp4.media.Mp4VideoDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import vma.maxvideoplayer.com.jsmp.HomeAcivity;
import vma.maxvideoplayer.com.jsmp.R;
import vma.maxvideoplayer.com.jsmp.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private static final String VIDEO_TYPES = ".*\\.(mp4|m4v|3gp|mov|mkv|webm|avi)";

	@Test
	public void start() throws Exception {
		MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		File dir = new File(System.getProperty("videos", ".")).getAbsoluteFile();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(dir.toPath())) {
			files = walk.filter(p -> p.toString().toLowerCase().matches(VIDEO_TYPES))
					.collect(Collectors.toList());
		}
		for (Path path : files) {
			scan(store, path.toFile());
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent home = shadowOf(splash).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(HomeAcivity.class, home).setup().get();

		ListView list = activity.findViewById(R.id.gridviewlist1);
		ListAdapter adapter = list.getAdapter();
		System.out.println(files.size() + " videos under " + dir + "; the home screen shows:");
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			System.out.println("  folder " + ((TextView) row.findViewById(R.id.filename)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen written to " + png.getAbsolutePath());
	}

	/** Adds one row for the file, with what a media scanner reads from it. */
	private static void scan(MediaStoreProvider store, File file) throws Exception {
		String width = null, height = null;
		long duration = 0;
		try {
			// Only MP4-family metadata is read, so an mkv or webm file gets no width or height and
			// a duration of 0, whereas a device's media scanner reads these from those containers
			// too.
			Metadata metadata = ImageMetadataReader.readMetadata(file);
			for (Directory d : metadata.getDirectoriesOfType(Mp4VideoDirectory.class)) {
				width = d.getString(Mp4VideoDirectory.TAG_WIDTH);
				height = d.getString(Mp4VideoDirectory.TAG_HEIGHT);
			}
			for (Mp4Directory d : metadata.getDirectoriesOfType(Mp4Directory.class)) {
				if (d.containsTag(Mp4Directory.TAG_DURATION_SECONDS)) {
					duration = Math.round(d.getRational(Mp4Directory.TAG_DURATION_SECONDS).doubleValue() * 1000);
				}
			}
		} catch (Exception e) {
			System.out.println("no metadata read from " + file + ": " + e.getMessage());
		}
		String path = file.getPath();
		if (width != null && height != null) {
			ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
			ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
		}
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
				String.valueOf(duration));
		File folder = file.getParentFile();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Video.Media.DATA, path);
		row.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
		row.put(MediaStore.Video.Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
		row.put(MediaStore.Video.Media.BUCKET_ID, String.valueOf(folder.getPath().toLowerCase().hashCode()));
		row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder.getName());
		row.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
		row.put(MediaStore.Video.Media.DATE_ADDED, file.lastModified() / 1000);
		row.put(MediaStore.Video.Media.SIZE, file.length());
		row.put(MediaStore.Video.Media.DURATION, duration);
		// The type is made from the extension, so a .mkv file is stored as video/mkv and a .mov as
		// video/mov, whereas a device's media store records registered types such as
		// video/x-matroska and video/quicktime.
		row.put(MediaStore.Video.Media.MIME_TYPE, "video/" + path.substring(path.lastIndexOf('.') + 1));
		store.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
		System.out.println("scanned " + path + ": " + width + "*" + height + ", " + duration + " ms");
	}
}
