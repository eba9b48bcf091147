package com.nornerio.jni;

import android.util.Log;

import com.nornerio.library.BoUserInfoGroup;
import com.nornerio.library.Group;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.PviewConferenceRequest;
import com.nornerio.library.PviewGroup;
import com.nornerio.library.XmlAttributeExtractor;
import com.nornerio.mbean.LoginRequest;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide bridge to the native group functions; Java listeners are held only through weak
 * references.
 */
public class GroupRequest {

	private static GroupRequest mGroupRequest = null;

	/**
	 * Weak references let a listener be collected without removeCallback; cleared entries stay in
	 * the list and are skipped when events are sent.
	 */
	private List<WeakReference<PviewConferenceRequest>> mCallBacks = new ArrayList<WeakReference<PviewConferenceRequest>>();

	private GroupRequest() {

	}

	/**
	 * The first call builds the instance and registers it with the native layer; if initialize
	 * returns false, a RuntimeException is thrown.
	 */
	public static synchronized GroupRequest getInstance() {
		if (mGroupRequest == null) {
			synchronized (GroupRequest.class) {
				if (mGroupRequest == null) {
					mGroupRequest = new GroupRequest();
					if (mGroupRequest.initialize(mGroupRequest) == false) {
						throw new RuntimeException(
								"can't initilaize GroupRequest");
					}
				}
			}

		}
		return mGroupRequest;
	}

	/**
	 * Duplicates are not checked, so adding a listener twice gives it two entries and two calls
	 * per event.
	 */
	public void addCallback(PviewConferenceRequest callBack) {
		mCallBacks.add(new WeakReference<PviewConferenceRequest>(callBack));
	}

	/**
	 * Matches by identity and removes only the first entry for this listener; cleared entries are
	 * left in place.
	 */
	public void removeCallback(PviewConferenceRequest callBack) {
		WeakReference<PviewConferenceRequest> weakReference;
		for (int i = 0; i < mCallBacks.size(); i++) {
			weakReference = mCallBacks.get(i);

			if (weakReference != null && weakReference.get() != null
					&& weakReference.get() == callBack) {
				mCallBacks.remove(weakReference);
				break;
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	// (1)报告群组列表
	// nGroupType : {讨论窗=1 / 联系人组(好友) = 2 / 部门 = 3 / 会议 = 4};
	private void OnGroupListReport(int nGroupType, String szGroupsXml) {
		// Only conference lists (type 4) are handled; reports for other group types are dropped.
		if (nGroupType == Group.GroupType.CONFERENCE.intValue()) {
			List<PviewGroup> list = XmlAttributeExtractor
					.parseConference(szGroupsXml);
			for (int i = 0; i < list.size(); i++) {
				Log.e("当前用户参与哪些会议",
						"会议信息 :" + list.get(i).getName() + " ---- "
								+ list.get(i).id);
			}
			// 取第一个会议作为默认会议
			if (!list.isEmpty()) {
				LoginRequest.confName = list.get(0).getName();
				LoginRequest.confID = String.valueOf(list.get(0).id);
			}
			// Posted even when the list is empty, so subscribers also get an empty conference
			// list.
			EventBus.getDefault().post(list);
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// (2)群组用户列表
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupUserListReport(int nGroupType, long nGroupID,
			String szUsersXml) {
		// Type 2 is the contact (friend) group; its parsed users are published and the first
		// becomes the default friend.
		if (nGroupType == 2) {
			List<BoUserInfoGroup> boGroupUserInfoList = BoUserInfoGroup
					.paserXml(szUsersXml);
			for (int i = 0; i < boGroupUserInfoList.size(); i++) {
				Log.e("该用户有哪些好友:ID:", boGroupUserInfoList.get(i).mId + ",姓名:"
						+ boGroupUserInfoList.get(i).mNickName);
			}
			// Posting comes before friID and friName are set, so a subscriber called on this
			// thread still sees the previous default friend.
			EventBus.getDefault().post(boGroupUserInfoList);

			// An empty friend list keeps the earlier friID and friName.
			if (!boGroupUserInfoList.isEmpty()) {
				LoginRequest.friID = String.valueOf(boGroupUserInfoList.get(0).mId);
				LoginRequest.friName = boGroupUserInfoList.get(0).mNickName;
			}
		}
		// 会议中的用户列表
		if (nGroupType == Group.GroupType.CONFERENCE.intValue()) {
			// Conference members are only logged; nothing is posted or stored.
			List<BoUserInfoGroup> groupsList = BoUserInfoGroup
					.paserXml(szUsersXml);
			for (int i = 0; i < groupsList.size(); i++) {
				// The name comes from GlobalHolder rather than the XML, so every listed id must
				// already be known to getUser.
				Log.e("该会议中有哪些用户:ID:", groupsList.get(i).mId + ",姓名:"
						+ GlobalHolder.getInstance()
								.getUser(groupsList.get(i).mId).getNickName());
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// (3)群组增加一个用户 nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupUserAdded(int nGroupType, long nGroupID,
			String szUserXml) {
		// New friends are only logged as raw XML; no event is posted.
		if (nGroupType == 2) {
			Log.e("添加好友:", szUserXml);
		}
		// 会议 新用户加入的信息
		if (nGroupType == Group.GroupType.CONFERENCE.intValue()) {
			// Users joining a conference are only logged by id and name from the XML.
			List<BoUserInfoGroup> groupsList = BoUserInfoGroup
					.paserXml(szUserXml);
			for (int i = 0; i < groupsList.size(); i++) {
				Log.e("新邀请用户:ID:", groupsList.get(i).mId + ",姓名:"
						+ groupsList.get(i).mNickName);
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// (4)群组移除一个用户
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupUserDeleted(int nGroupType, long nGroupID, long nUserID) {
		// Friend removal is only logged; other group types are ignored.
		if (nGroupType == 2) {
			Log.e("删除好友:", String.valueOf(nUserID));
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// (5)管理员踢出群组
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupMeKicked(int nGroupType, long nGroupID,
			long nAdminUserID) {
	}

	// ///////////////////////////////////////////////////////////////////////
	// (6) 增加子群组成功
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupAdded(int nGroupType, long nParentID, long nGroupID,
			String sXml) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (7)修改会议、部门、个人组的群组信息成功
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnModifyGroupInfo(int nGroupType, long nGroupID, String sXml) {
		// This is the one event passed on to registered listeners, in registration order, with all
		// arguments unchanged.
		WeakReference<PviewConferenceRequest> weakReference;
		for (int i = 0; i < mCallBacks.size(); i++) {
			weakReference = mCallBacks.get(i);
			// A listener whose reference was cleared is skipped, not removed.
			if (weakReference != null && weakReference.get() != null) {
				weakReference.get().OnModifyGroupInfo(nGroupType, nGroupID,
						sXml);
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// (8)成功删除群组
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// bDelUser : 是否需要同时删除组内用户；只适用于讨论组和会议；
	private void OnGroupDestroyed(int nGroupType, long nGroupID,
			boolean bDelUser) {
	}

	// ///////////////////////////////////////////////////////////////////////////
	// (9)接受到一个用户邀请入组请求
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupUserInvite(int nGroupType, String nGroupID,
			String userInfo, String additInfo) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (10)成功转移用户到另一个群组
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupUserMovedTo(int nGroupType, long srcGroupID,
			long dstGroupID, long nUserID) {
	}

	// /////////////////////////////////////////////////////////////////////////////
	// (11)拒绝入组邀请
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupInviteRefused(int nGroupType, long nGroupID,
			long nUserID, String szReason) {
	}

	// ///////////////////////////////////////////////////////////////////////////
	// (12)加入群组失败
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupJoinFailured(int nGroupType, long nGroupID, int nErrorNo) {
	}

	// /////////////////////////////////////////////////////////////////////////////
	// (13)用户申请加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupApplyJoined(int nGroupType, long nGroupID,
			String userInfo, String reason) {
	}

	// ///////////////////////////////////////////////////////////////////////////
	// (14)群主批准入组申请
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupAcceptApplyJoined(int nGroupType, String sXml) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (15)群主拒绝入组申请
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupRefuseApplyJoined(int nGroupType, String sXml,
			String reason) {
	}

	// ////////////////////////////////////////////////////////////////////////
	// (16)用户接受入组邀请
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupInviteAccepted(int nGroupType, long nGroupID,
			long nUserID) {
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	// (17)新增文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupFileAdded(int nGroupType, long nGroupID,
			String szFileXml) {
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	// (18)成功删除文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupFileDeleted(int nGroupType, long nGroupID,
			String szFileID) {
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// (19)群组文件枚举结果
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupFilesEnumResult(int nGroupType, long nGroupId,
			String sXml) {
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// (20)成功重命名文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupFileRenamed(int nGroupType, long nGroupID,
			String sFileID, String sNewName) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (21)群组白板创建结果 (暂时不支持)
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnGroupCreateWBoard(int nGroupType, long nGroupID,
			String szWBoardID, int nWhiteIndex) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (22)群组白板销毁结果 (暂时不支持)
	// //nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnWBoardDestroyed(int nGroupType, long nGroupID,
			String szWBoardID) {
	}

	// //////////////////////////////////////////////////////////////////////////
	// (23)白板打开文档共享结果 (暂时不支持)
	// //nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	private void OnWBoardDocShareCreated(int nGroupType, long nGroupID,
			String szWBoardID, String szFileName) {
	}

	private void OnSearchGroup(int nGroupType, String InfoXml) {
	}

	// 创建群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// szGroupInfo :XML数据
	public native void GroupCreate(int nGroupType, String szGroupName,
			String szGroupInfo);

	// 删除群组
	// nGroupType : {讨论窗} = 1 /联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupDestroy(int nGroupType, long nGroupID);

	// 修改群组信息
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// sXml : XML数据
	public native void GroupModify(int nGroupType, long nGroupID, String sXml);

	// 用户退出群组 讨论窗
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupLeave(int nGroupType, long nGroupID);

	// 踢出群成员 讨论窗
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupKickUser(int nGroupType, long nGroupID, long nUser);

	// 邀请用户加入群组 讨论窗
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// szUserInfo :是用Json组织的对象格式;暂时mid为用户登录名
	// [{"mid":"user@mail.example","mname": "apple","maddr": "beijing","mdesc": "cteam","mavatar":
	// "" }, ];
	public native void GroupInviteUsers(int nGroupType, String nGroupID,
			String userInfo, String additInfo);

	// 同意加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupAcceptInvite(int nGroupType, long nGroupID,
			long nUserID);

	// 拒绝加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupRefuseInvite(int nGroupType, long nGroupID,
			long nUserID, String szReason);

	// 用户申请加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupApplyJoin(int nGroupType, long nGroupID,
			String reason);

	// 接受申请加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupAcceptApplyJoin(int nGroupType, long nGroupID,
			long nUser);

	// 拒绝申请加入群组
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupRefuseApplyJoin(int nGroupType, long nGroupID,
			long nUser, String reason);

	// 移动用户到其他群组 讨论窗
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void GroupMoveUserTo(int nGroupType, long srcGroupID,
			long dstGroupID, long nUser);

	/**
	 * nBeginIndex and nCount select which part of the search results is requested.
	 */
	public native void GroupSearch(int nGroupType, String szSearchKey,
			int nBeginIndex, int nCount);

	// 增加文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void FileTransUploadGroupFile(int nGroupType, long nGroupID,
			String szFilePath);

	// 删除文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void FileTransDeleteGroupFile(int nGroupType, long nGroupID,
			String szFileID);

	// 枚举文件
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	public native void FileTransEnumGroupFiles(int nGroupType, long nGroupID);

	// 群组创建白板
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// szWBoardID : 添加的白板ID
	public native void WBoardCreateDocShare(int nGroupType, long nGroupID,
			String szWBoardID, boolean writeable, boolean inChronicle);

	// 群组销毁白板
	// nGroupType : {讨论窗} = 1 / 联系人组} = 2 / 部门} = 3 / 会议} = 4};
	// WBoardCreateDocShare 返回的白板ID
	public native void WBoardDestroy(int nGroupType, long nGroupID,
			String szWBoardID);

	/**
	 * Receives the singleton itself; getInstance treats a false result as fatal.
	 */
	public native boolean initialize(GroupRequest groupRequest);

	/**
	 * The Java singleton and its listener list stay as they are after this call.
	 */
	public native void unInitialize();

}
