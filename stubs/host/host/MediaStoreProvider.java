// Stand-in for the device's media store (authority "media"), which Robolectric does not have: a
// plain ContentProvider over an in-memory SQLite table, queried through SQLiteQueryBuilder as a
// device's media provider is. It holds only the rows it is given.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
				+ " _display_name TEXT, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER,"
				+ " date_added INTEGER, _size INTEGER, duration INTEGER, title TEXT, mime_type TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("video");
		return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// One row a file, as on a device: a path already in the store updates that row.
		try (Cursor row = db.query("video", new String[] { "_id" }, "_data=?",
				new String[] { values.getAsString("_data") }, null, null, null)) {
			if (row.moveToFirst()) {
				db.update("video", values, "_id=?", new String[] { row.getString(0) });
				return ContentUris.withAppendedId(uri, row.getLong(0));
			}
		}
		return ContentUris.withAppendedId(uri, db.insertOrThrow("video", null, values));
	}

	@Override
	public String getType(Uri uri) {
		return "video/*";
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the app deletes nothing");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the app updates nothing");
	}
}
