/*
 * Wraps an SQLiteOpenHelper whose create and upgrade callbacks forward to abstract methods, so a
 * subclass supplies only the database name, the version and the table logic. The helper is built
 * in this constructor from getDatabaseName and getVersion, so those overrides run before any
 * subclass field is initialised and must not depend on such fields.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseManager {
    public Context context;
    public DatabaseManager.OpenHelper helper;

    public DatabaseManager(Context context) {
        this.context = context;
        // Passing a null cursor factory to SQLiteOpenHelper makes it use the default cursors.
        this.helper = new DatabaseManager.OpenHelper(context, this.getDatabaseName(), this.getVersion());
    }

    public abstract String getDatabaseName();

    public abstract int getVersion();

    public abstract void createTables(SQLiteDatabase db);

    public abstract void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * The helper opens or creates the database on the first call, so createTables or upgradeTables
     * runs inside this call rather than in the constructor.
     */
    public SQLiteDatabase getReadable() {
        return this.helper.getReadableDatabase();
    }

    public SQLiteDatabase getWritable() {
        return this.helper.getWritableDatabase();
    }

    public class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseManager.this.createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseManager.this.upgradeTables(db, oldVersion, newVersion);
        }

        // Downgrades are ignored
        @Override
        @SuppressLint({"Override"})
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
