/*
 * Provides the touch, key and orientation handling shared by the input components that attach to a
 * video view. The subclasses in this package implement bindView to attach acsInput as key listener
 * and this object as touch listener. onTouch then passes each event to an optional UICallback and
 * to acsInput. The "changeOrientation" command stores a packed orientation value and, if a view is
 * bound, recomputes the display size through updateSize, which feeds ScreenAdapter and AcsInputEx.
 * enqueue rejects all data.
 */
package com.cylara.acsdk.media.play;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.acsdk.SdkSettings;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.ScreenAdapter;
import com.cylara.acsdk.media.CommandHandler;
import com.cylara.acsdk.media.StreamComponent;
import com.cylara.acsdk.player.UICallback;

public abstract class BaseInput extends StreamComponent implements View.OnTouchListener {
    public View view;
    /**
     * Packed value: the low byte is the mode and the next byte the type, so 0x0201 gives mode 1,
     * type 2. The initial -1 decodes to 255 for both, which matches neither size branch.
     */
    public int orientation = -1;
    public final AcsInputEx acsInput;
    /**
     * Read once at construction from SdkSettings, so later changes to that setting do not affect
     * this instance.
     */
    public final boolean acsInputEnabled;

    public UICallback uiCallback;

    public BaseInput(String name) {
        super(name, 2, null);

        acsInput = new AcsInputEx();
        acsInputEnabled = !SdkSettings.getAppInstance().isInputDisabled();

        registerCommands();
    }

    @Override
    public boolean enqueue(Object msg) {
        return false;
    }

    public abstract void bindView(View v);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (uiCallback != null) {
            uiCallback.onTouch(v, event);
        }

        // Returns true (event consumed) when ACS input is disabled; otherwise acsInput decides.
        // The UI callback sees the event first in both cases.
        return !acsInputEnabled || acsInput.onTouch(v, event);
    }

    public void updateSize(int w, int h) {
        int mode = getMode();
        int type = getType();

        // mode 1 passes the shorter side first, mode 2 the longer side first
        if (mode == 1) {
            int width = (w > h) ? h : w;
            int height = (w > h) ? w : h;
            ScreenAdapter.getInstance().setDisplaySize(width, height);
        }
        else if (mode == 2) {
            int width = (w > h) ? w : h;
            int height = (w > h) ? h : w;
            ScreenAdapter.getInstance().setDisplaySize(width, height);
        }

        // The orientation is passed on for every mode, including modes that match neither branch.
        AcsInputEx.setOrientation(mode, type);
    }

    private int getMode() {
        return (orientation & 0xff);
    }

    private int getType() {
        return ((orientation >> 8) & 0xff);
    }

    private void registerCommands() {
        // message handlers
        commandHandlers.put("setUICallback", new CommandHandler() {
            @Override
            public void handle(Object msg) {
                if (msg instanceof UICallback) {
                    uiCallback = (UICallback)msg;
                }
                else {
                    // Any message that is not a UICallback, including null, clears the callback.
                    uiCallback = null;
                }
            }
        });

        commandHandlers.put("changeOrientation", new CommandHandler() {
            @Override
            public void handle(Object msg) {
                if (msg instanceof Point) {
                    Point p = (Point)msg;
                    // Only the point's y is used, as the packed orientation.
                    orientation = p.y;
                    if (view != null) {
                        updateSize(view.getWidth(), view.getHeight());
                    }
                }
            }
        });

        commandHandlers.put("bindVideoView", new CommandHandler() {
            @Override
            public void handle(Object msg) {
                if (msg instanceof View) {
                    BaseInput.this.bindView((View) msg);
                }
                else {
                    // Anything other than a View unbinds the current view.
                    BaseInput.this.bindView(null);
                }
            }
        });
    }
}
