/*
 * Asks the server for the home screen's tab list on a background task, so the caller never blocks.
 * The answer goes to the event bus under the key the caller passes in.
 */
package home;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.sdk.AsyncHelper;

/**
 * The home screen's top tabs (cmd 10239), requested off the main thread and posted to the bus key
 * the caller names; the result's data is the ArrayList of HomeTabInfo.
 */
public class HomeTabBus {

    public static void request(final String target) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The anonymous TypeToken subclass keeps the full generic type at run time, which
                // a class literal would lose, so the answer can be read as a list of HomeTabInfo.
                EventBus.postResult(new BusRequest(10239, new TypeToken<ArrayList<HomeTabInfo>>() {
                }.getType()).build(), target);
            }
        });
    }
}
