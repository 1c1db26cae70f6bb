/*
 * Stores favourite places as four text columns in the check_rank table of the sql_choice.db file.
 * FavouriteToggleListener opens it, inserts one row, keeps the returned id in result.index and
 * later deletes by that id. open builds the nested helper, takes its writable handle and then
 * tries a by-path open that can replace it. Every other method uses the database field, so open
 * has to come first. close releases the helper.
 */
package ishu.mygofinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no handle until open runs. openExistingDatabase may overwrite it.
 */
public class CheckRankDao { private SQLiteDatabase database;

    private final Context context;

    private DbHelper dbHelper;

    public CheckRankDao(Context context) {
        this.context = context;

    }




    public void close() {
        dbHelper.close();
    }

    public Cursor queryAll() {
        String[] columns = new String[]{"id","Name","Rank","Place","History"};

        // Null arguments mean no filter or ordering, so the result holds every favourite row.
        return database.query("check_rank", columns, null, null, null, null, null, null);
    }

    public CheckRankDao open() {
        dbHelper = new DbHelper(context);
        database = dbHelper.getWritableDatabase();
        dbHelper.openExistingDatabase();
        return this;
    }

    /**
     * The parameter names do not match the columns: latitudeVal goes to Name, longitudeVal to
     * Rank, placeid to Place and thename to History. The return value is the rowid, which is the
     * id column, or -1 on failure.
     */
    public long insert(String latitudeVal,String longitudeVal,String placeid,String thename) {
        ContentValues cv = new ContentValues();
        cv.put("Name",latitudeVal);
        cv.put("Rank",longitudeVal);
        cv.put("Place",placeid);
        cv.put("History",thename);



        return database.insert("check_rank", null, cv);
    }

    public boolean delete(long id)
    {
        // An id of 3 gives "id=3". The long type keeps the text numeric.
        String whereClause = "id" + "=" + id;
        int rowsAffected = database.delete("check_rank", whereClause, null);

        // Returns true once at least one row is removed, and false for an id that is not present.
        return rowsAffected != 0;


    }


    /**
     * Being an inner class, it writes to CheckRankDao's database field.
     */
    public class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            super(context, "sql_choice.db", null, 4);
        }

        public boolean databaseExists() {
            boolean exists = false;
            SQLiteDatabase db = null;

            try {

                // Only succeeds when the file opens read-write. Any exception maps to false.
                db = SQLiteDatabase.openDatabase("Context.getFilesDir().getPath()sql_choice.db", null, SQLiteDatabase.OPEN_READWRITE);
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
                // On failure the exception is printed and the writable handle stays in use.
                database = SQLiteDatabase.openDatabase("Context.getFilesDir().getPath()sql_choice.db", null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception x) {
                System.out.print(x);


            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs the CREATE only when databaseExists reports false.
            if(!databaseExists()) {
                String sql = "CREATE TABLE check_rank" +
                        "(id INTEGER PRIMARY KEY ," +
                        "Name TEXT NOT NULL ," +
                        "Rank TEXT NOT NULL,"+
                        "Place TEXT NOT NULL ,"+
                        "History TEXT NOT NULL  " +
                        ");";


                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading removes all saved favourites before the table is rebuilt.
            db.execSQL("DROP TABLE IF EXISTS " + "check_rank");
            onCreate(db);
        }
    }
}
