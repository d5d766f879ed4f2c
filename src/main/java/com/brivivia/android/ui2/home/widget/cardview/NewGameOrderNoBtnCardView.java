/*
 * Differs from the game list card only by turning off showDownload, which the parent passes to the
 * row adapter when it creates it.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;

/**
 * The new games open for reservation (card type 8) without buttons: a game opens its detail.
 */
public class NewGameOrderNoBtnCardView extends GameListCardView {

    public NewGameOrderNoBtnCardView(Context context) {
        super(context);
    }

    @Override
    public boolean showDownload() {
        return false;
    }
}
