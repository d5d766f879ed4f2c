package data.db;

import com.qiyukf.nimlib.g.b.b_2;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;

/**
 * 数据库损坏处理类
 */
public final class CorruptionHandler implements DatabaseErrorHandler {
    public final b_2 connection;
    public final String databasePath;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public CorruptionHandler(b_2 connection, String databasePath) {
        this.connection = connection;
        this.databasePath = databasePath;
    }

    /**
     * The corrupted database file is deleted, so it is made anew the next time it is opened.
     */
    @Override
    public void onCorruption(SQLiteDatabase database) {
        new File(databasePath).delete();
    }
}
