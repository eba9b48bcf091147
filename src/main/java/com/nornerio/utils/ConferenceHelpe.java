/*
 * Implemented by the conference screen to hear of member, device and synced-video changes; opened
 * videos arrive as objects, while the close event carries the group type, id and XML string.
 */
package com.nornerio.utils;

import com.nornerio.library.User;
import com.nornerio.mbean.PviewConfSyncVideoJNIObject;

import java.util.ArrayList;

/**
 * Conference events that PviewConferenceRequest passes on to the conference screen.
 */
public interface ConferenceHelpe {

	void onMemberEnter(User user);

	void onMemberDeviceEnter();

	void onConfSyncVideoOpened(ArrayList<PviewConfSyncVideoJNIObject> extra);

	void OnConfSyncVideoCloseed(int emgroup, Long groupId, String xmlString);

	void onMemberQuit(User user);

	void onKickConference(int nReason);
}
