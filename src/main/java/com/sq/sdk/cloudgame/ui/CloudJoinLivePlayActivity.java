/*
 * A bare FragmentActivity that only keeps a reference to its current CloudPlayerDialog.
 */
package com.sq.sdk.cloudgame.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen for joining another user's shared play: nothing in the app opens it; it holds the
 * alert its listeners close.
 */
public class CloudJoinLivePlayActivity extends FragmentActivity {

    public CloudPlayerDialog playerDialog;
}
