/*
 * A single-method hook the application calls when it starts.
 */
package app.download2;

/**
 * Told to set up the app's own SDK parts (the download manager's listeners and limits) once the
 * application starts.
 */
public interface InitCallback {
    void initSdk();
}
