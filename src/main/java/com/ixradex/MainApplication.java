/*
 * Sets up the process-wide services once at start: push, the chat SDK with its connection listener
 * and incoming-call receiver, maps, library data and debugging. It also holds session state shared
 * by all screens: the current doctor, user, selected team and user list. Each setter stores the
 * value in a field and also passes it to DataSave under a fixed key ("doc", "user", "team",
 * "userList"). Each getter reloads from DataSave only while its field is null, so values survive a
 * process restart. The remaining methods clear cache directories, WebView databases and the stored
 * token.
 */
package com.ixradex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.common.constants.ClientInfo;
import com.common.utile.DataSave;
import com.common.utile.FileUtil;
import com.facebook.stetho.Stetho;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.nornerio.library.InitLibData;
import com.nornerio.mbean.LoginRequest;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.huanxin.CallReceiver;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.net.base.Constraint;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.List;

public class MainApplication extends Application {
    public BaseActivity baseActivity;
    public Activity activity;

    /**
     * 科室是否需要刷新
     */
    public boolean teamIsChange = false;

    /**
     * 头像是否需要刷新
     */
    public boolean headIsChange = false;

    public boolean recordIsGo = false;
    /**
     * 当前登录的医生
     */
    private YyghYyysVoV2Result doc;

    private DocSchemeResultlic docpaiban;

    /**
     * 当前用户
     */
    private LoginUserResult user;
    /**
     * 科室
     */
    private GhDocTeamResult ghDocTeamResult;

    /**
     * 全局的Context对象
     */
    public static Context mainContext;

    private List<LoginUserResult> userList;
    //环信通讯是否初始化
    private boolean isInit = false;
    private IntentFilter callFilter;
    private CallReceiver callReceiver;
    // 判断是否被挤下线
    public boolean forceoff = false;

    public boolean isInSendMessage = false;
    public boolean isSendMessage2 = true;

    /**
     * Kept as a field so the same instance that was registered with EMClient stays reachable; it
     * is only created when EaseUI init succeeds.
     */
    EMConnectionListener connectionListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by the SDK initialisation that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainContext = getApplicationContext();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Runs after mainContext is set, because EaseUI init and the disconnect handler both use
        // that context.
        initEasemob();
        LoginRequest.context = MainApplication.mainContext;
        ClientInfo.getInstance();
        SDKInitializer.initialize(this);
        InitLibData.initlib(this);
        initGlide();
        Stetho.initializeWithDefaults(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }


    /**
     * 初始化环信并注册连接监听
     */
    private void initEasemob() {
        EMOptions emOptions = initOptions();
        // isInit becomes true only when EaseUI reports a successful init; otherwise the listener
        // stays null and the early return below skips registering the listener and the call
        // receiver.
        if (EaseUI.getInstance().init(mainContext, emOptions)) {
            isInit = true;
            connectionListener = new EMConnectionListener() {
                @Override
                public void onDisconnected(int error) {
                    if (error == 206) {// 帐号被挤下线
                        // forceoff is set before MainActivity starts so that the activity can read
                        // it. FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
                        // application context, not from an activity.
                        Intent intent = new Intent(mainContext, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        forceoff = true;
                        mainContext.startActivity(intent);
                    }

                }

                @Override
                public void onConnected() {

                }
            };
        }
        if (!isInit) {
            return;
        }
        // 注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(connectionListener);
        // 注册一个接收通话的BroadcastReceiver
        callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        callReceiver = new CallReceiver();
        registerReceiver(callReceiver, callFilter);
    }

    /**
     * 获取EMOptions对象
     */
    private EMOptions initOptions() {
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        options.setRequireAck(true);// 已读回执
        options.setRequireDeliveryAck(true); // 已送达回执
        options.setRequireServerAck(true); // 开启需要服务端送达回执
        // With false, messages are ordered by local time rather than by server timestamp.
        options.setSortMessageByServerTime(false);
        // 不自动同意好友邀请
        options.setAcceptInvitationAlways(false);
        //不自动同意加群邀请
        options.setAutoAcceptGroupInvitation(false);
        // Messages of a group are kept locally after leaving it.
        options.setDeleteMessagesAsExitGroup(false);
        // 允许聊天室群主离开
        options.allowChatroomOwnerLeave(true);
        return options;
    }

    private void initGlide() {
    }

    public MainApplication() {
    }

    /**
     * 设置当前登录医生
     *
     * @param doc
     */
    public void setDoc(YyghYyysVoV2Result doc) {
        // The value is persisted as well as cached, so getDoc can restore it after the field is
        // lost. Passing null replaces both the field and the stored value.
        this.doc = doc;
        DataSave.saveObjToData(doc, "doc");
    }

    public YyghYyysVoV2Result getDoc() {
        // Lazy reload: if nothing was ever saved, the field stays null and storage is read again
        // on every call.
        if (doc == null) {
            doc = (YyghYyysVoV2Result) DataSave.getObjectFromData("doc");
        }
        return doc;
    }

    public void setUser(LoginUserResult user) {
        this.user = user;
        DataSave.saveObjToData(user, "user");
    }

    public LoginUserResult getUser_2() {
        if (user == null) {
            user = (LoginUserResult) DataSave.getObjectFromData("user");
        }
        return user;
    }
    /**
     * 选中科室
     *
     * @param ghDocTeamResult
     */
    public void setGhDocTeamResult(GhDocTeamResult ghDocTeamResult) {
        this.ghDocTeamResult = ghDocTeamResult;
        DataSave.saveObjToData(ghDocTeamResult, "team");
    }

    public GhDocTeamResult getGhDocTeamResult() {
        if (ghDocTeamResult == null) {
            ghDocTeamResult = (GhDocTeamResult) DataSave.getObjectFromData("team");
        }
        return ghDocTeamResult;
    }

    public List<LoginUserResult> getUserList() {
        if (userList == null) {
            // Unchecked cast: whatever was stored under "userList" is assumed to be a list of
            // LoginUserResult.
            userList = (List<LoginUserResult>) DataSave.getObjectFromData("userList");
        }
        return userList;
    }

    public void setUserList(List<LoginUserResult> userList) {
        this.userList = userList;
        DataSave.saveObjToData(userList, "userList");
    }

    public void clearCache() {
        // Only the contents are removed; deleteAll keeps the top directory when it has children.
        // The two WebView databases are deleted by name.
        File file = getApplicationContext().getCacheDir();
        if (file != null && file.exists() && file.isDirectory()) {
            deleteAll(file);
        }
        this.deleteDatabase("webview.db");
        this.deleteDatabase("webviewCache.db");
    }

    public void deleteFile() {
        File file = new File(FileUtil.getImageCachePathPrivate());
        if (file != null && file.exists() && file.isDirectory()) {
            deleteAll(file);
        }
        file = new File(FileUtil.getImageCachePathPublic());
        if (file != null && file.exists() && file.isDirectory()) {
            deleteAll(file);
        }
        file = new File(FileUtil.getVoiceCacheFilePath());
        if (file != null && file.exists() && file.isDirectory()) {
            deleteAll(file);
        }
    }

    public static void deleteAll(File file) {
        if (file.isFile() || file.list().length == 0) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            for (File deleteFile : files) {
                deleteAll(deleteFile);
                // Runs after the recursive call has emptied the child. For a plain file this
                // second delete has nothing left to remove.
                deleteFile.delete();
            }
        }
    }

    public void clearToken() {
        // Empties the saved token time and the in-memory token before clearing caches, so later
        // requests carry an empty token.
        DataSave.saveData(DataSave.TOKEN_TIME, "");
        Constraint.setToken("");
        clearCache();
    }
}
