package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat SDK's (Hyphenate) message: a text from one user to another with extra
 * attributes. EMChatManager.sendMessage fills in the sender.
 */
public class EMMessage {
    public enum ChatType {
        Chat
    }

    private final String text;
    private final String to;
    private String from;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        return new EMMessage(text, to);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, long value) {
        attributes.put(name, value);
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
