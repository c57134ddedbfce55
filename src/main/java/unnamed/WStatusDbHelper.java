/*
 * SQLite helper for the "WSTATUS" database, with a favourites table fav and a watch-history table
 * whistory; each table has an auto-increment id and a video_id column. The constructor opens one
 * writable connection and keeps it for isFavorite and markVideoViewed, so the database is created
 * or upgraded when the helper is built. Both methods print and swallow any exception.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WStatusDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public WStatusDbHelper( Context context) {
        // Version 1; raising it makes SQLiteOpenHelper call onUpgrade with the old version number.
        super(context, "WSTATUS", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate( SQLiteDatabase db) {
        db.execSQL("create table fav(id INTEGER PRIMARY KEY AUTOINCREMENT,video_id int,video_data text)");
        db.execSQL("create table whistory(id INTEGER PRIMARY KEY AUTOINCREMENT,video_id int,video_data text,video_time text)");
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void onOpen( SQLiteDatabase db) {
        super.onOpen(db);
    }

    public boolean isFavorite(String videoId) {
        try {
            boolean isFavExists;
            // The limit "1" stops at the first match, so the count is 0 or 1; any exception
            // returns false.
            Cursor cursor = database.query("fav", new String[]{"video_id"}, "video_id=?", new String[]{videoId}, null, null, null, "1");

            isFavExists = cursor.getCount() != 0;
            cursor.close();
            return isFavExists;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records that the video was shown: its whistory row gets the current time, and a first view
     * inserts the row.
     */
    public void markVideoViewed(String videoId) {
        try {
            ContentValues values = new ContentValues();
            values.put("video_id", videoId);
            values.put("video_time", String.valueOf(System.currentTimeMillis()));
            // update changes every row with this video_id and returns how many; insert runs only
            // when none matched, so repeated views keep one row. video_data is not set here and
            // stays null on inserted rows.
            if (database.update("whistory", values, "video_id=?", new String[]{videoId}) == 0) {
                database.insert("whistory", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
