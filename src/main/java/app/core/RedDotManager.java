package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivia.android.common.entity.RedDotInfo;

import app.api2.RedDotApi;
import app.sdk.AsyncHelper;
import app.util2.SdkSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

// 红点管理
public class RedDotManager {
    public static RedDotManager instance;
    public Hashtable<Integer, RedDotInfo> redDots = new Hashtable<>();
    public ArrayList<WeakRedDotListener> listeners = new ArrayList<>();

    /**
     * Lazily created process-wide instance.
     */
    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    /**
     * Sends the last-seen times and ids in the background. Only a successful result merges new
     * entries and notifies; on failure the current entries stay.
     */
    public void requestRedDots() {
        AsyncHelper.runAsync(new AsyncHelper.Task<RedDotApi.RedDotResult>() {
            @Override
            public RedDotApi.RedDotResult call() {
                SdkSettings sdkSettings = SdkSettings.getAppInstance();
                String systemMsgTime = String.valueOf(sdkSettings.getSystemMsgLastTime());
                String personalMsgTime = String.valueOf(sdkSettings.getPersonalMsgLastTime());
                String rebateListTime = sdkSettings.getRebateListLastPayTime();
                String commentMsgId = sdkSettings.getCommentMsgLastId();
                return new RedDotApi().fetchRedDots(systemMsgTime, personalMsgTime, rebateListTime, commentMsgId);
            }
        }, new AsyncHelper.ResultCallback<RedDotApi.RedDotResult>() {
            @Override
            public void onResult(RedDotApi.RedDotResult result) {
                if (result.isSuccess()) {
                    putRedDots(result.getRedDots());
                    notifyListeners();
                }
            }
        });
    }

    public boolean isRedDotShown(int modId) {
        boolean isRedVisible = false;
        if (redDots != null) {
            RedDotInfo redDot = redDots.get(modId);
            String cachedVersion = PromptPreference.getInstance().getRedDotVersion(modId);
            // Visible only when the state is 1 and the server version differs from the version
            // saved when the dot was last cleared.
            if (redDot != null && redDot.getState() == 1 && !TextUtils.equals(redDot.getVersion(), cachedVersion)) {
                isRedVisible = true;
            }
        }
        return isRedVisible;
    }

    public void clearRedDot(int modId) {
        if (redDots != null) {
            RedDotInfo redDot = redDots.get(modId);
            if (redDot != null) {
                // Persisting the version keeps this dot hidden if a later fetch returns the same
                // version.
                PromptPreference.getInstance().setRedDotVersion(modId, redDot.getVersion());
                redDots.remove(modId);
            }
            // Listeners are notified even when no entry existed for modId.
            notifyListeners();
        }
    }

    public int getRedDotCount(int modId) {
        int count = 0;
        if (redDots != null) {
            RedDotInfo redDot = redDots.get(modId);
            String cachedVersion = PromptPreference.getInstance().getRedDotVersion(modId);
            // Unlike isRedDotShown, the count ignores state and depends only on the version
            // differing.
            if (redDot != null && !TextUtils.equals(redDot.getVersion(), cachedVersion)) {
                count = redDot.getUnReadNum();
            }
        }
        return count;
    }

    public void putRedDot(RedDotInfo redDot) {
        if (redDots != null && redDot != null) {
            redDots.put(redDot.getModId(), redDot);
        }
    }

    public void putRedDots(List<RedDotInfo> redDotList) {
        RedDotInfo redDot;
        if (redDotList != null && redDotList.size() > 0) {
            // Each item is stored by modId, so a later item with the same modId replaces an
            // earlier one.
            for (Iterator<RedDotInfo> iterator = redDotList.iterator(); iterator.hasNext(); this.putRedDot(redDot)) {
                redDot = iterator.next();
            }
        }
    }

    public void notifyListeners() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
                Iterator<RedDotManager.WeakRedDotListener> iterator = listeners.iterator();

                while (iterator.hasNext()) {
                    RedDotManager.WeakRedDotListener listener = iterator.next();
                    // Entries whose referent has been cleared are skipped but left in the list.
                    if (listener != null && listener.get() != null) {
                        listener.get().onRedDotChanged();
                    }
                }

            }
        });
    }

    public void addListener(RedDotManager.RedDotListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(new RedDotManager.WeakRedDotListener(listener));
        }

    }

    public void removeListener(RedDotManager.RedDotListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }

    }

    public interface RedDotListener {
        void onRedDotChanged();
    }

    // 以被引用监听器的hashCode判等
    public static class WeakRedDotListener extends SoftReference<RedDotManager.RedDotListener> {
        public final int hash;

        public WeakRedDotListener(RedDotManager.RedDotListener referent) {
            super(referent);
            // referent must be non-null; its hashCode is read here.
            this.hash = referent.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            return hash == o.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
