/*
 * Reuses the topic row view as it is and changes only the layout manager it hands back, so the
 * recommended games sit in a grid of rows rather than in whatever arrangement the parent would
 * give them.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.container.HomeTopicGameHView;

/**
 * The games recommended under a game's detail, four a row (icon and name, as the topic row shows
 * them); a tap opens the game.
 */
public class GameDetailRecMoreGameHView extends HomeTopicGameHView {

    public GameDetailRecMoreGameHView(Context context) {
        super(context);
    }

    public GameDetailRecMoreGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A GridLayoutManager with a span count of 4: for six games, the first four fill row one and
     * the last two sit at the left of row two.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }
}
