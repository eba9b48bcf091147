/*
 * Shows nothing until EaseUI.init sets the context; each sender keeps one notification, replaced
 * by their next message.
 */
package com.hyphenate.easeui.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for the chat UI kit's (EaseUI) notifier: shows a received message as a system
 * notification, one per sender.
 */
public class EaseNotifier {
    private static final String CHANNEL = "chat";
    Context context;

    public void onNewMsg(EMMessage message) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFrom())
                .setContentText(message.getText())
                .setAutoCancel(true)
                .build();
        manager.notify(String.valueOf(message.getFrom()).hashCode(), notification);
    }
}
