/*
 * Abstract base for data-access classes that keeps the Android Context given at construction for
 * subclasses to use.
 */
package app.database;

import android.content.Context;

public abstract class BaseDao<TableEntity> {
    public Context context;


    public BaseDao(Context context) {
        this.context = context;

    }

    public Context getContext() {
        return this.context;
    }


}
