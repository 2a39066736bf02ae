/*
 * Reads and writes a local SQLite chat store: tbChatHistory rows are turned into JSON objects and
 * back, tbInbox rows are counted, and both tables can be emptied. Each method opens its own
 * read-write connection at the static DB_PATH and keeps it in the shared db field, so DB_PATH must
 * be set before any call. Inserting messages also updates the static lastId and message_id of
 * ChatUserDetailActivity. Apart from the count, failures are caught and logged rather than thrown.
 */
package com.y.theone.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.y.theone.activity.ChatUserDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteAssetHelper {

        /**
         * Built once, when the class loads, from the external storage root plus a fixed relative
         * folder.
         */
        public static final String DB_FIX_PATH = Environment.getExternalStorageDirectory()
                + "/Android/data/com.y.theone/SQLITE/";
        public static String DB_NAME = "";
        /**
         * Read at two different times: the constructor passes its value to SQLiteAssetHelper once,
         * while every query method reads it again on each call. A later change therefore affects
         * the queries but not the helper.
         */
        public static String DB_PATH = "";
        public static final int DB_VERSION = 1;
        private Context mcontext;
        /**
         * Every method overwrites this with a fresh connection on entry, so it only holds the
         * connection of the most recent call.
         */
        private SQLiteDatabase db;

        public DatabaseHelper(Context context) {
            super(context, DB_NAME, DB_PATH, null, DB_VERSION);
            this.mcontext = context;
        }


        /**
         * Counts all rows in tbInbox and returns 0 if the cursor has no row. No exception is
         * caught here, so a failure to open or query reaches the caller.
         */
        public  int getNumberOfRecord() {

            int total = 0;
            db = SQLiteDatabase.openDatabase(DB_PATH,
                    null,
                    SQLiteDatabase.OPEN_READWRITE);
            String sql = "SELECT COUNT (*) FROM tbInbox";

            Cursor cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    total = cursor.getInt(0);
                }

                cursor.close();
            }

            db.close();

            return total;
        }
        /**
         * Returns each tbChatHistory row whose group_id equals message_id, ordered by ascending
         * id, as a JSONArray of objects with the eight columns copied by name. For example,
         * matching rows with ids 7, 3 and 5 come back as 3, 5, 7. If anything throws, the
         * exception is logged and the rows gathered so far are returned, so the caller may get a
         * partial or empty array.
         */
        public JSONArray getMessages(int message_id)
        {
            Log.d("GetMsg","message_id :"+message_id);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            Cursor cursor = null;
            try
            {
                db = SQLiteDatabase.openDatabase(DB_PATH, null,SQLiteDatabase.OPEN_READWRITE);
                String query="SELECT * FROM tbChatHistory WHERE group_id = " + message_id +" ORDER BY id ASC ";

                cursor = db.rawQuery(query, null);

                try {
                    if (cursor.moveToFirst()) {
                        do {

                            jsonObject = new JSONObject();
                            jsonObject.put("add_date", cursor.getString(cursor.getColumnIndex("add_date")));
                            jsonObject.put("id", cursor.getInt(cursor.getColumnIndex("id")));
                            jsonObject.put("image_thumbnail", cursor.getString(cursor.getColumnIndex("image_thumbnail")));
                            jsonObject.put("message", cursor.getString(cursor.getColumnIndex("message")));
                            jsonObject.put("type", cursor.getInt(cursor.getColumnIndex("type")));
                            jsonObject.put("group_id", cursor.getInt(cursor.getColumnIndex("group_id")));
                            jsonObject.put("user_id", cursor.getInt(cursor.getColumnIndex("user_id")));
                            jsonObject.put("is_uploaded", cursor.getInt(cursor.getColumnIndex("is_uploaded")));

                            jsonArray.put(jsonObject);
                            Log.d("GetMsg","get message :"+jsonArray);
                        }
                        while (cursor.moveToNext());
                    }
                }
                finally
                {
                    // A close failure is swallowed here, so it never reaches the outer catch and
                    // is never logged as a read error.
                    try
                    {
                        cursor.close();
                    }
                    catch (Exception ignore)
                    {

                    }
                }

            }
            catch(Exception ex)
            {
                Log.d("db","Exception get messages: "+ ex.getLocalizedMessage());
            }
            finally
            {
                try
                {
                    db.close();
                }
                catch (Exception ignore)
                {

                }
            }
            return jsonArray;
        }

    /**
     * Inserts each object of jsonArray as a tbChatHistory row, reading the eight keys by name. The
     * two static ids are set before each insert, so after the loop both hold the id of the last
     * element: for ids 10, 11 and 12 they end as 12. An empty array leaves them unchanged. A
     * missing key jumps to the catch, and rows already inserted stay because no transaction wraps
     * them.
     */
    public  void InsertMessageInDb(JSONArray jsonArray) {
        Log.d("InserMethod","insert message: "+jsonArray);
        try {

            db = SQLiteDatabase.openDatabase(DB_PATH,
                    null,
                    SQLiteDatabase.OPEN_READWRITE);

            for (int i = 0; i < jsonArray.length(); i++) {
                ContentValues values = new ContentValues();
                values.put("add_date", jsonArray.getJSONObject(i).getString("add_date"));
                values.put("id", jsonArray.getJSONObject(i).getInt("id"));
                values.put("image_thumbnail", jsonArray.getJSONObject(i).getString("image_thumbnail"));
                values.put("message", jsonArray.getJSONObject(i).getString("message"));
                values.put("type", jsonArray.getJSONObject(i).getInt("type"));
                values.put("group_id", jsonArray.getJSONObject(i).getInt("group_id"));
                values.put("user_id", jsonArray.getJSONObject(i).getInt("user_id"));
                values.put("is_uploaded", jsonArray.getJSONObject(i).getInt("is_uploaded"));

                // remember the id of the last stored message
                ChatUserDetailActivity.lastId =jsonArray.getJSONObject(i).getInt("id");
                ChatUserDetailActivity.message_id =jsonArray.getJSONObject(i).getInt("id");
                // When the table rejects a row, insert returns -1 instead of throwing, so the loop
                // goes on to the next element.
                db.insert("tbChatHistory", null, values);
            }
            db.close();

            Log.d("db", "insertMessages tbChatHistory: transaction done : " );

        } catch (Exception ex) {
            Log.d("db", "insertMessages Transaction: Exception : " + ex.getLocalizedMessage());
            if (db != null && db.isOpen()) db.close();
        }

    }

        /**
         * Inserts one message object with the same column mapping as InsertMessageInDb. All eight
         * keys are read before the static ids are assigned, so a missing key leaves both the table
         * and the ids untouched.
         */
        public  void InsertMessageInDbSingle(JSONObject object) {
            try {

                db = SQLiteDatabase.openDatabase(DB_PATH,
                        null,
                        SQLiteDatabase.OPEN_READWRITE);

                ContentValues values = new ContentValues();
                values.put("add_date", object.getString("add_date"));
                values.put("id", object.getInt("id"));
                values.put("image_thumbnail", object.getString("image_thumbnail"));
                values.put("message", object.getString("message"));
                values.put("type", object.getInt("type"));
                values.put("group_id", object.getInt("group_id"));
                values.put("user_id", object.getInt("user_id"));
                values.put("is_uploaded", object.getInt("is_uploaded"));

                // remember the id of the last stored message
                ChatUserDetailActivity.lastId = object.getInt("id");
                ChatUserDetailActivity.message_id = object.getInt("id");
                db.insert("tbChatHistory", null, values);
                db.close();

                Log.d("db", "insert send message  Transaction: transaction done : ");

            } catch (Exception ex) {
                Log.d("db", "insert send message Transaction: Exception : " + ex.getLocalizedMessage());
                if (db != null && db.isOpen()) db.close();
            }

        }

        //method to delete all details from table

    public void clearTable() {

        //call the db to open
        try {
            // tbInbox is emptied before tbChatHistory. If the second statement fails, the first
            // deletion still stands, since no transaction covers both.
            db = SQLiteDatabase.openDatabase(DB_PATH,
                    null,
                    SQLiteDatabase.OPEN_READWRITE);

            String sqlDeleteNotificationTable = "DELETE FROM tbInbox";
            String sqlDeleteMessageTable = "DELETE FROM tbChatHistory";
            db.execSQL(sqlDeleteNotificationTable);
            db.execSQL(sqlDeleteMessageTable);
            Log.d("deleteRecored", "table clear");

            db.close();
        } catch (Exception ex) {
            Log.d("deleteRecored", "Exception: table clear" + ex.getLocalizedMessage());
        }


    }


}
