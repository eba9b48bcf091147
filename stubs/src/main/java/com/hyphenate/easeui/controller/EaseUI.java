package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

/**
 * Stand-in for the chat UI kit's (EaseUI) entry point: keeps the application context for its
 * notifier. The in-process relay behind EMClient needs no set-up, so init always succeeds.
 */
public class EaseUI {
    private static EaseUI instance;
    private final EaseNotifier notifier = new EaseNotifier();

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        notifier.context = context.getApplicationContext();
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
