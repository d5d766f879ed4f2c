/*
 * Base presenter that gives subclasses a message handler, a broadcast receiver built from the
 * actions they register, toast helpers and empty lifecycle hooks to override. The constructor
 * calls onRegisterActions, and if any action was added it registers one receiver whose broadcasts
 * reach onBroadcastReceived. release unregisters that receiver and removes the presenter from the
 * event bus. Messages sent through the helper methods come back to onMessage through WeakHandler.
 */
package app.page;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import util.BroadcastHelper;
import app.bus.EventBus;
import util.ToastUtil;

import context.AppContext;

import com.brivivia.framework.base.BaseBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 发消息、注册广播等通用方法，以便复用
 */
public class BaseReceiverPresenter<V> implements EventBus.BusListener {

    /**
     * WeakHandler uses the no-argument Handler constructor, so it binds to the looper of the
     * thread that builds the presenter; building on a thread with no looper throws.
     */
    public Handler handler;
    /**
     * Null when no actions were registered; release checks for that.
     */
    public BaseBroadcastReceiver receiver;
    public Context context;
    public V data;
    /**
     * The same view as data, under the name most presenters read it by.
     */
    public V view;
    public ArrayList<String> actions;

    public BaseReceiverPresenter() {
        this(null);
    }

    public BaseReceiverPresenter(V data) {
        this.data = data;
        this.view = data;
        context = AppContext.getContext();
        handler = new WeakHandler(this);
        actions = new ArrayList<>();
        // This runs from the base constructor, so a subclass override runs before the subclass's
        // own field initializers and should only add action strings to the list.
        onRegisterActions(actions);
        if (actions != null && actions.size() > 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            receiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    BaseReceiverPresenter.this.onBroadcastReceived(context, intent);
                }
            };
            BroadcastHelper.register(receiver, filter);
        }
    }

    public void release() {
        EventBus.unregister(this);
        if (receiver != null) {
            BroadcastHelper.unregister(receiver);
        }
    }

    @Override
    public void onBusCall(String key, Object... args) {
    }

    /**
     * Runs on the handler's thread for each message sent through the helpers below, unless the
     * presenter has already been garbage collected.
     */
    public void onMessage(Message msg) {
    }

    public void onBroadcastReceived(Context context, Intent intent) {
    }

    public Message obtainMessage() {
        return handler.obtainMessage();
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void post(Runnable action) {
        handler.post(action);
    }

    /**
     * 注册广播
     */
    public void onRegisterActions(ArrayList<String> actions) {
    }

    // Activity和Fragment生命周期会调用的一些接口

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * A server or input message for the user (presenters call it on a failed request).
     */
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showLongToast(String msg) {
        ToastUtil.showLong(msg);
    }

    /**
     * Shows the same short toast as showToast.
     */
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The presenter is held weakly so queued messages do not keep it alive; messages that arrive
     * after it is collected are dropped.
     */
    public static class WeakHandler extends Handler {

        public final WeakReference<BaseReceiverPresenter> ref;

        public WeakHandler(BaseReceiverPresenter proxy) {
            ref = new WeakReference<>(proxy);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ref.get() != null) {
                ref.get().onMessage(msg);
            }
        }
    }

}
