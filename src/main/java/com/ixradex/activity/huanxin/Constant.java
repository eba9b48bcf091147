/*
 * Holds string keys that are used next to the ones inherited from EaseConstant: list item names, a
 * robot message attribute name, account state values and broadcast action names.
 */
package com.ixradex.activity.huanxin;

import com.hyphenate.easeui.EaseConstant;

/**
 * 一般这里的常量都是EaseConstant没有提供的
 */
public class Constant extends EaseConstant{

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

}
