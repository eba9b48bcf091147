package com.hyphenate;

/**
 * Stand-in for the chat SDK's (Hyphenate) result callback of login and logout; see EMClient.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
