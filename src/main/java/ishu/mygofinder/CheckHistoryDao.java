/*
 * Keeps history rows of four text columns in the check_his table of the sql_his.db file, and
 * lists, adds and deletes them. open creates the nested helper, takes a writable handle from it,
 * and then lets the helper try to replace that handle with one opened by path. queryAll, insert
 * and delete all work through the database field, so call open before them and close when done.
 * The helper creates the table on first use and drops and rebuilds it on upgrade.
 */
package ishu.mygofinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Null until open runs. After that it may be swapped by DbHelper.openExistingDatabase.
 */
public class CheckHistoryDao { private SQLiteDatabase database;

    private final Context context;

    private DbHelper dbHelper;

    public CheckHistoryDao(Context context) {
        this.context = context;

    }




    public void close() {
        dbHelper.close();
    }

    public Cursor queryAll() {
        String[] columns = new String[]{"id","Name","Rank","Place","History"};

        // Selection, grouping, having and order are all null, so the cursor holds every row in the
        // order SQLite returns.
        return database.query("check_his", columns, null, null, null, null, null, null);
    }

    public CheckHistoryDao open() {
        dbHelper = new DbHelper(context);
        database = dbHelper.getWritableDatabase();
        dbHelper.openExistingDatabase();
        return this;
    }

    /**
     * Stores latitudeVal in Name, longitudeVal in Rank, placeid in Place and thename in History.
     * Returns the new row id, or -1 if the insert fails. Because id is INTEGER PRIMARY KEY, that
     * value is the id that delete takes.
     */
    public long insert(String latitudeVal,String longitudeVal,String placeid,String thename) {
        ContentValues cv = new ContentValues();
        cv.put("Name",latitudeVal);
        cv.put("Rank",longitudeVal);
        cv.put("Place",placeid);
        cv.put("History",thename);



        return database.insert("check_his", null, cv);
    }

    public boolean delete(long id)
    {
        // For id 12 this builds the text "id=12". The value is a long, so no bound arguments are
        // used.
        String whereClause = "id" + "=" + id;
        int rowsAffected = database.delete("check_his", whereClause, null);

        // Gives false when no row has that id.
        return rowsAffected != 0;


    }


    /**
     * An inner, non-static class, so openExistingDatabase sets the enclosing DAO's database field.
     */
    public class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            super(context, "sql_his.db", null, 5);
        }

        public boolean databaseExists() {
            boolean exists = false;
            SQLiteDatabase db = null;

            try {

                // Any exception leaves db null, which makes the result false.
                db = SQLiteDatabase.openDatabase("Context.getFilesDir().getPath()sql_his.db", null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception x) {
            }

            if (db != null) {
                db.close();
            }

            exists = db != null;

            return exists;
        }


        public void openExistingDatabase() {
            try {
                // A failed open is swallowed, and database keeps the handle from
                // getWritableDatabase.
                database = SQLiteDatabase.openDatabase("Context.getFilesDir().getPath()sql_his.db", null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception x) {}
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The table is created only when the open-by-path attempt fails.
            if(!databaseExists()) {
                String sql = "CREATE TABLE check_his" +
                        "(id INTEGER PRIMARY KEY ," +
                        "Name TEXT NOT NULL ," +
                        "Rank TEXT NOT NULL, "+
                        "Place TEXT NOT NULL ,"+
                        "History TEXT NOT NULL " +
                        ");";


                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every stored row is lost when the helper version rises.
            db.execSQL("DROP TABLE IF EXISTS " + "check_his");
            onCreate(db);
        }
    }
}
