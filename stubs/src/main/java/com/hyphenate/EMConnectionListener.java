package com.hyphenate;

/**
 * Stand-in for the chat SDK's (Hyphenate) connection listener. EMClient calls onConnected after a
 * login and onDisconnected(206) when the same account logs in on another client.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
