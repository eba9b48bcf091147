package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's (Hyphenate) call manager. Video calls go through the app's own video
 * engine; the relay has no calls, so nothing sends this action.
 */
public class EMCallManager {
    public String getIncomingCallBroadcastAction() {
        return EMCallManager.class.getName() + ".INCOMING_CALL";
    }
}
