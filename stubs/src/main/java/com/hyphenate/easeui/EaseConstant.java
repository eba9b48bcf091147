package com.hyphenate.easeui;

/**
 * Stand-in for the chat UI kit's (EaseUI) constants: the argument key EaseChatFragment reads.
 */
public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
