/*
 * Keeps the conversation text in step with EMClient's chat manager: it listens only between
 * onResume and onPause, and redraws the whole conversation after each send or receipt.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.List;

/**
 * Stand-in for the chat UI kit's (EaseUI) chat screen: a support-library Fragment that shows the
 * conversation with the user named by its "userId" argument and sends the typed text to that user
 * through EMClient's chat manager (sendMessage). Its small view is built in code.
 */
public class EaseChatFragment extends Fragment {
    private String toChatUsername;
    private TextView messageList;
    private EditText input;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Any incoming message, from any user, triggers a full redraw on the UI thread; the
            // list passed in is ignored.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showConversation();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        messageList = new TextView(context);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                    input.setText("");
                    showConversation();
                }
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    /** Sends a message the user typed; a subclass may act on each one sent. */
    protected void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        showConversation();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void showConversation() {
        if (messageList == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(toChatUsername)) {
            // A message addressed to the partner was sent from here, so it is labelled as mine.
            String sender = toChatUsername.equals(message.getTo()) ? "我" : message.getFrom();
            text.append(sender).append(": ").append(message.getText()).append('\n');
        }
        messageList.setText(text);
    }
}
