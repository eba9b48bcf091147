package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat SDK's (Hyphenate) chat manager, the message side of EMClient's in-process
 * relay. A message sent to a user is kept in both users' conversations (for the life of the
 * process) and handed to the message listeners of the client that user is logged in on.
 */
public class EMChatManager {
    /** user -> peer -> messages, oldest first. */
    private static final Map<String, Map<String, List<EMMessage>>> conversations = new HashMap<String, Map<String, List<EMMessage>>>();

    private final EMClient client;
    private final CopyOnWriteArrayList<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void loadAllConversations() {
        // The relay keeps every conversation in memory, so there is nothing to load.
    }

    /** Sends nothing while this client is logged out, as the chat server would refuse it. */
    public void sendMessage(EMMessage message) {
        EMClient receiver;
        synchronized (EMClient.class) {
            String from = client.currentUser;
            if (from == null) {
                return;
            }
            message.setFrom(from);
            conversation(from, message.getTo()).add(message);
            if (!from.equals(message.getTo())) {
                conversation(message.getTo(), from).add(message);
            }
            receiver = EMClient.online.get(message.getTo());
        }
        if (receiver != null) {
            List<EMMessage> received = Collections.singletonList(message);
            for (EMMessageListener listener : receiver.chatManager().listeners) {
                listener.onMessageReceived(received);
            }
        }
    }

    /** The messages between the logged-in user and userId, oldest first; none while logged out. */
    public List<EMMessage> getConversation(String userId) {
        synchronized (EMClient.class) {
            if (client.currentUser == null) {
                return new ArrayList<EMMessage>();
            }
            return new ArrayList<EMMessage>(conversation(client.currentUser, userId));
        }
    }

    private static List<EMMessage> conversation(String user, String peer) {
        Map<String, List<EMMessage>> byPeer = conversations.get(user);
        if (byPeer == null) {
            byPeer = new HashMap<String, List<EMMessage>>();
            conversations.put(user, byPeer);
        }
        List<EMMessage> messages = byPeer.get(peer);
        if (messages == null) {
            messages = new ArrayList<EMMessage>();
            byPeer.put(peer, messages);
        }
        return messages;
    }
}
