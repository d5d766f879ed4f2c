/*
 * Receives statistics events from other apps through an Intent, hands them to StatisSdk on a
 * worker thread, then hides and closes itself. onCreate checks the "key_event" extra and allows
 * "event_app_start" at most once per five minutes, using a timestamp kept in SdkSettings. It then
 * starts handleEvent on a new Thread. handleEvent picks the statistics channel from the caller's
 * user JSON, dispatches on the event name, and posts two main-thread tasks: move the task to the
 * back after 1 s and finish after 6 s.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.statis.StatisSdk;

import log.Logger;

import app.util2.SdkSettings;

public class CollectionActivity extends Activity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.app_activity_collection);
    Log.d("sdkstatis","--CA onCreate");

    Intent intent = getIntent();
    // Without an event there is nothing to report, so the screen closes at once rather than
    // staying open.
    if (intent != null && intent.hasExtra("key_event")) {
      //打开app 5分钟内不再上报start事件
      if ("event_app_start".equals(intent.getStringExtra("key_event"))) {
        long lastTime = SdkSettings.getAppInstance().getLastReportAppStartTime();
        long now = System.currentTimeMillis();
        // The window is 5 * 60 * 1000 = 300000 ms. A start reported 120000 ms ago is dropped and
        // the activity finishes; one reported 300000 ms or more ago goes through.
        if (System.currentTimeMillis() - lastTime < 5 * 60 * 1000) {
          Log.d("sdkstatis","--CA finish,time over ");

          finish();
          return;
        }
        // The timestamp is stored before the background report runs, so the five-minute window
        // starts even if the report itself fails.
        SdkSettings.getAppInstance().setLastReportAppStartTime(now);
      }
      new Thread(() ->{
        handleEvent(intent);
      }).start();

    }else{
      Log.d("sdkstatis","--CA finish,intent is empty");

      finish();
    }

  }

  public final void handleEvent(Intent intent){
    String event = intent.getStringExtra("key_event");
    UserInfo userInfo = null;
    if (intent.hasExtra("userInfo")) {
      String userJson = intent.getStringExtra("userInfo");
      userInfo = UserInfo.parseJson(userJson);
    }
    // When the extra is missing or parses to null, reports go to this app's own channel id instead
    // of the caller's.
    if (userInfo != null) {
      StatisSdk.setStatisChannelId(userInfo.getUserChannelId());
      Logger.log("sdkstatis","--★游戏通过盒子上报[event= "+event+", userinfo= "+userInfo.toChannelJson()+"]");

    } else {
      StatisSdk.setStatisChannelId(String.valueOf(PackageUtils.getChannelId()));
      Logger.log("sdkstatis","--★旧版游戏通过盒子上报[event= "+event+", userinfo=null]，数据上报到盒子渠道号");

    }
    StatisSdk.setFromSdk(true);

    // An unrecognised event name reaches none of these branches but still gets the delayed
    // move-to-back and finish below.
    if("event_login".equals(event)){
      boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
      StatisSdk.onLogin(isSuccess);
    }else if("event_register".equals(event)){
      boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
      StatisSdk.onRegister(isSuccess);
    }else if("event_check_out".equals(event)){
      boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
      int money = intent.getIntExtra("currencyAmount",0);
      StatisSdk.skipReport(isSuccess,money);
    }else if("event_purchase".equals(event)){
      int payType = intent.getIntExtra("payType",0);
      boolean isSuccess = intent.getBooleanExtra("isSuccess",false);
      int money = intent.getIntExtra("currencyAmount",0);
      StatisSdk.setPayType(payType);
      StatisSdk.setRealMoney(money);
      StatisSdk.onPurchase(payType,isSuccess,money);
    }else if("event_update_level".equals(event)){
      int newlevel = intent.getIntExtra("newLevel",0);
      StatisSdk.onActivate(newlevel);
    }else if("event_app_start".equals(event)){
      StatisSdk.initSdks();
    }


    // Handlers bound to the main looper run these tasks on the UI thread, even though handleEvent
    // is called from the worker thread started in onCreate.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        Log.d("sdkstatis","--CA moveTaskToBack");

        moveTaskToBack(true);
      }
    }, 1000);

    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        Log.d("sdkstatis","--CA finish");

        finish();
      }
    }, 6000);
  }
}
