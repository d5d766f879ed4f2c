package com.brivivia.android.ui.adapter;

/**
 * The games of the open-server table (chuanqi list and its search): the game row with its next
 * server and when it opens.
 */
public class ChuanQiGameServerListAdapter extends GameServerListAdapter {
}
