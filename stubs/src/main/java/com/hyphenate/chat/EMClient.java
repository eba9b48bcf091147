package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat SDK's (Hyphenate) client. In place of the chat server it holds a small
 * in-process relay: accounts with their passwords, the client each account is logged in on, and
 * (in EMChatManager) the conversations. getInstance() is this device's client; a test may make
 * another device with new EMClient(). When an account logs in on a second client, the first one
 * is logged out and its connection listeners get onDisconnected(206).
 */
public class EMClient {
    /** The account logged in on another client. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** No such account, or a wrong password. */
    public static final int USER_AUTHENTICATION_FAILED = 202;

    private static final Map<String, String> accounts = new HashMap<String, String>();
    static final Map<String, EMClient> online = new HashMap<String, EMClient>();
    private static EMClient instance;

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMCallManager callManager = new EMCallManager();
    String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        synchronized (EMClient.class) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException("user already exists: " + username);
            }
            accounts.put(username, password);
        }
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (!knows(username, password)) {
            callBack.onError(USER_AUTHENTICATION_FAILED, "no such user or wrong password");
            return;
        }
        EMClient previous;
        synchronized (EMClient.class) {
            leave();
            previous = online.put(username, this);
            currentUser = username;
        }
        if (previous != null) {
            previous.kickedOff();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        synchronized (EMClient.class) {
            leave();
        }
        callBack.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    private static synchronized boolean knows(String username, String password) {
        return password != null && password.equals(accounts.get(username));
    }

    private void leave() {
        if (currentUser != null && online.get(currentUser) == this) {
            online.remove(currentUser);
        }
        currentUser = null;
    }

    private void kickedOff() {
        synchronized (EMClient.class) {
            currentUser = null;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(USER_LOGIN_ANOTHER_DEVICE);
        }
    }
}
