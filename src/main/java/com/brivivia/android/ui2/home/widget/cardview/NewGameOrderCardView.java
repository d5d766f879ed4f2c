/*
 * Adds nothing to the game list card, so its rows keep the download button.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;

/**
 * The new games open for reservation (card type 5), each with its reserve/download button.
 */
public class NewGameOrderCardView extends GameListCardView {

    public NewGameOrderCardView(Context context) {
        super(context);
    }
}
