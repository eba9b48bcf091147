package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's (Hyphenate) options. The in-process relay behind EMClient has no
 * automatic login, receipts, friends, groups or chat rooms, so the setters accept the options and
 * change nothing.
 */
public class EMOptions {
    public void setAutoLogin(boolean autoLogin) {
    }

    public void setRequireAck(boolean requireAck) {
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
    }

    public void setRequireServerAck(boolean requireServerAck) {
    }

    public void setSortMessageByServerTime(boolean sortMessageByServerTime) {
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
    }

    public void setAutoAcceptGroupInvitation(boolean autoAcceptGroupInvitation) {
    }

    public void setDeleteMessagesAsExitGroup(boolean deleteMessagesAsExitGroup) {
    }

    public void allowChatroomOwnerLeave(boolean allow) {
    }
}
