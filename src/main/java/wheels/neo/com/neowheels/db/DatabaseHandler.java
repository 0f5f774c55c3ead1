package wheels.neo.com.neowheels.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Stores NewsCount values in a one-column local table. Every public method catches and logs its
 * own failures, so callers never see an exception; the readers fall back to 0 or an empty string
 * instead.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // NewsCount table name
    private static final String TABLE_NWS_COUNT = "NewsCount";
    // Database Name
    private static final String DATABASE_NAME = "NewsNotification";

    // NewsCount table column name
    private static final String NEWS_COUNT_KEY = "nck";


    /**
     * Constructing the helper does not open the database. onCreate runs on first access, and
     * raising DATABASE_VERSION later runs onUpgrade, which drops every stored row.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Single TEXT column with no key or constraint, so repeated values are kept as separate
        // rows.
        String CREATE_NEWS_COUNT_TABLE = "CREATE TABLE " + TABLE_NWS_COUNT + "("
                + NEWS_COUNT_KEY + " TEXT" + ")";
        db.execSQL(CREATE_NEWS_COUNT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NWS_COUNT);

        // Create tables again
        onCreate(db);
    }

    // Getting the number of stored rows
    public int getNewsCount() {
        // This is the number of rows, not a stored value. It stays 0 when the table is empty or
        // the query fails.
        int count = 0;
        try {
            String countQuery = "SELECT  * FROM " + TABLE_NWS_COUNT;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SSSSSS", "startCommunication count error getNewsCountData" + e.getLocalizedMessage());
        }
        return count;
    }

    // Adding new count row
    public void addNewsCount(String count) {
        // Always appends a new row, even when the same value is already stored.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(NEWS_COUNT_KEY, count);
            // Inserting Row
            db.insert(TABLE_NWS_COUNT, null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            Log.e("SSSSSS", "startCommunication count error addNewsCountPAPA" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    // Updating the stored count to the given one
    public int updateNewsCount(String count) {
        int effectedRows = 0;
        try {
            String storedCount = getNewsCountValue();
            SQLiteDatabase db = this.getWritableDatabase();

            // The WHERE argument is the stored value, so the rows holding it take the new count.
            // The result is the number of rows updated, and 0 when the write fails.
            ContentValues values = new ContentValues();
            values.put(NEWS_COUNT_KEY, count);

            // updating row
            effectedRows = db.update(TABLE_NWS_COUNT, values, NEWS_COUNT_KEY + " = ?",
                    new String[]{storedCount});
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SSSSSS", "startCommunication count error updateNewsCount" + e.getLocalizedMessage());
        }
        return effectedRows;
    }

    // Getting the count value of the last row
    public String getNewsCountValue() {
        // Returns "" when the table is empty or reading fails.
        String news_count_value = "";
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_NWS_COUNT;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // Walks every row and overwrites the result each time, so the last row the cursor
            // yields wins.
            if (cursor.moveToFirst()) {
                do {

                    // Index 0 is NEWS_COUNT_KEY, the table's only column.
                    news_count_value = cursor.getString(0);

                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e("SSSSSS", "startCommunication count error getNewsCountValue" + e.getLocalizedMessage());
            news_count_value = "";
        }
        return news_count_value;
    }

}
