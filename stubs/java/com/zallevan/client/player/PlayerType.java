// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.player;

public enum PlayerType {
    PLAYER_TYPE_ST
}
