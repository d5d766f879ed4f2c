/*
 * Sends report records to the backend through ErrorReportRequest on a shared cached thread pool,
 * so callers never block on the network. The activation report (type 23) and the privacy-agreement
 * report (type 25) record success in SdkSettings. When they fail, they post a delayed message to
 * the shared handler, whose callback runs the same report method again, bounded by one static
 * counter per report. The other send methods make one attempt and only print exceptions.
 */
package app.statis;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.api.ErrorReportRequest;

import app.util2.SdkSettings;

import log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上报数据
 */
public class StatisReporter {
    //------------------static变量-----------------------------
    public static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Per-report retry counters shared by every call. They start at 1 and nothing in this class
     * resets them, so the retry limit covers the whole process lifetime.
     */
    public static int activateRetries = 1;
    public static int privacyRetries = 1;
    /**
     * Message 1001 re-runs reportActivate and 1002 re-runs reportPrivacyAgreement. Returning false
     * for any other code lets the Handler fall back to its own handleMessage.
     */
    public static final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1001://重试上报激活
                    reportActivate();
                    return true;
                case 1002://重试上报同意隐私协议
                    reportPrivacyAgreement();
                    return true;
            }
            return false;
        }
    });
    //------------------public方法-----------------

    /**
     * 上报游戏下载失败日志
     */
    public static void reportDownloadFailLog(final String errorLog) {
        Logger.info("上报游戏下载失败日志 -->");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Type 2 with id "0" carries the error text as the report data. A failed
                    // response or an exception is not retried; exceptions are only printed.
                    if (new ErrorReportRequest().report(2, "0", errorLog).isSuccess()) {
                        Logger.info("上报游戏下载失败日志成功");
                        //已上报
                        SdkSettings.getAppInstance().setHasReportedAgreePrivacy(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报同意隐私协议
     */
    public static void reportPrivacyAgreement() {
        Logger.info("同意隐私协议上报 -->");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int type = 25;//同意隐私协议给后台上报
                    if (new ErrorReportRequest().report(type, "0", "").isSuccess()) {
                        Logger.info("同意隐私协议上报成功");
                        //已上报
                        SdkSettings.getAppInstance().setHasReportedAgreePrivacy(true);
                    } else {
                        // nextPrivacyRetry returns the counter and then increments it. The first
                        // failure yields 1 and the second yields 2, both below 3, so two retries
                        // are queued. The third failure yields 3 and stops, giving three attempts
                        // in total.
                        if (nextPrivacyRetry() < 3) {//尝试3次
                            //5s之后重试
                            getHandler().sendEmptyMessageDelayed(1002, 5 * 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Post-increment returns the value before adding one, and that value is what the retry check
     * compares against 3.
     */
    public static int nextActivateRetry() {
        return activateRetries++;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int nextPrivacyRetry() {
        return privacyRetries++;
    }

    /**
     * 发消息请求上报
     */
    public static void report(int pathId) {
        // Uses "0" as the id and empty data, the same values the typed reports pass.
        reportAsync(pathId, "0", "");
    }

    public static void report(int pathId, String dataId) {
        reportAsync(pathId, dataId, "");
    }

    /**
     * Fire-and-forget send. The response is ignored and exceptions are printed, so the caller
     * never learns of a failure and nothing is retried.
     */
    public static void reportAsync(final int type, final String id, final String data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new ErrorReportRequest().report(type, id, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报应用激活信息
     */
    public static void reportActivate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int type = 23;//上报激活信息
                    if (new ErrorReportRequest().report(type, "0", "").isSuccess()) {
                        Logger.info("应用激活上报成功");
                        //已上报
                        SdkSettings.getAppInstance().setHasReportedActivation(true);
                    } else {
                        // Same counting as the privacy report: failures 1 and 2 schedule message
                        // 1001 after 5 s, and the third failure stops.
                        if (nextActivateRetry() < 3) {//尝试3次
                            //5s之后重试
                            getHandler().sendEmptyMessageDelayed(1001, 5 * 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
