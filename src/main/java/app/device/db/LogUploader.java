/*
 * Queues analytics records in a SQLite table and then drains them into ReportClient. initHelper
 * has to run first: until it does, writes are dropped, countRecords gives 0 and flush does
 * nothing. Each row holds an event name and a JSON string. flush reads the rows in id order, puts
 * the event name into each JSON object, deletes the rows it read and enqueues them together as one
 * JSON array string. Every method is synchronized on the one shared instance.
 */
package app.device.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.upgrade.ReportClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the analytics records in a local database until they are handed to the report queue.
 */
public class LogUploader {
    private static final String TABLE = "records";

    private static LogUploader instance;

    private SQLiteOpenHelper helper;

    public static synchronized LogUploader getInstance() {
        if (instance == null) {
            instance = new LogUploader();
        }
        return instance;
    }

    /**
     * Only the first call builds the helper; later calls keep the existing one.
     */
    public synchronized void initHelper(Context context) {
        if (helper != null) {
            return;
        }
        // during Application.attachBaseContext the application context is not set yet
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = new SQLiteOpenHelper(appContext, "analytics_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The autoincrement ids only grow, which lets flush delete everything it read with
                // "_id <= lastId".
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void updateRecord(String event, String json) {
        if (helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("event", event);
        values.put("data", json);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized int countRecords() {
        if (helper == null) {
            return 0;
        }
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    // Hands every stored record to the report queue as one JSON array and removes them.
    public synchronized void flush() {
        if (helper == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        JSONArray batch = new JSONArray();
        long lastId = -1;
        // Ordering by _id makes lastId the highest id that was read.
        Cursor cursor = db.query(TABLE, new String[]{"_id", "event", "data"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                try {
                    JSONObject record = new JSONObject(cursor.getString(2));
                    record.put("event", cursor.getString(1));
                    batch.put(record);
                } catch (JSONException e) {
                    // A row whose data isn't a JSON object is left out of the batch but still
                    // deleted, because lastId has already moved past it.
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
        // An empty table deletes nothing and enqueues nothing.
        if (lastId < 0) {
            return;
        }
        db.delete(TABLE, "_id <= ?", new String[]{String.valueOf(lastId)});
        ReportClient.obtain().enqueue(batch.toString());
    }
}
