/*
 * Builds two server requests, one reading a game preference list and one reporting a preference
 * action, and offers async wrappers that run them off the caller's thread and post outcomes to the
 * event bus under fixed keys. The report request carries a type: 1 marks that the popup was shown
 * and sends no lists, while 2 submits the chosen type and label lists.
 */
package app.api2;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import model.GameList;
import app.sdk.AsyncHelper;

public class GamePreferenceApi {

  public static ResponseStore requestGamePreferenceList() {
    return buildGamePreferenceListRequest();
  }

  public static ResponseStore requestPreference(String typeList, String labelList, int type) {
    return buildPreferenceRequest(typeList, labelList, type);
  }

  public static void loadGamePreferenceList() {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        // The store is handed to the bus as is, with no success check made here.
        EventBus.postResult(requestGamePreferenceList(), "BUS_LOAD_GAME_PREFERENCE_LIST");
      }
    });
  }

  public static void reportPopupShown() {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        ResponseStore store = requestPreference("", "", 1);
        if (store.hasSuccessResponse()) {
          EventBus.postSuccess("BUS_REPORT_POPPED_UP");
        } else {
          EventBus.postError("BUS_REPORT_POPPED_UP", store.getCurrentMessage());
        }
      }
    });
  }

  public static void submitGamePreference(final String typeList, final String labelList) {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        ResponseStore store = requestPreference(typeList, labelList, 2);
        if (store.hasSuccessResponse()) {
          EventBus.postSuccess("BUS_SUBMIT_GAME_PREFERENCE");
        } else {
          EventBus.postError("BUS_SUBMIT_GAME_PREFERENCE", store.getCurrentMessage());
        }
      }
    });
  }

  public static ResponseStore buildGamePreferenceListRequest() {
    return new BusRequest(10230, GameList.class).build();
  }

  public static ResponseStore buildPreferenceRequest(String typeList, String labelList, int type) {
    BusRequest request = new BusRequest(13107);
    request.addParam("type", type);
    // Only type 2 sends the two lists; for type 1 they are ignored, which is why reportPopupShown
    // passes empty strings.
    if (type == 2) {
      request.addParam("classid", typeList);
      request.addParam("trait_classid", labelList);
    }
    return request.build();
  }
}
