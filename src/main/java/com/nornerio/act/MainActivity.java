/*
 * Joins a video conference whose ids are read from the static fields of LoginRequest, shows the
 * local camera in one container and a single remote or synced stream in another, and keeps a list
 * of attendees. The flow runs from onCreate through initView and openVideo to enterConference,
 * which posts REQUEST_ENTER_CONF to LocalHandler; the reply comes back as
 * REQUEST_ENTER_CONF_RESPONSE, which stores conf and adds the local SurfaceView. Streams are
 * opened and closed by SurfaceHolder callbacks, so switching the remote stream means replacing the
 * SurfaceView in its container. Conference events arrive through the ConferenceHelpe methods and
 * are moved onto the UI thread, and syncUdc, docUdc and nowUdc record which device each open or
 * close path acts on.
 */
package com.nornerio.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.adapter.ProvinceListAdapter;
import com.nornerio.jni.ConfRequest;
import com.nornerio.jni.ImRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.library.Attendee;
import com.nornerio.library.Conference;
import com.nornerio.library.ConferencePermission;
import com.nornerio.library.ConferenceSurfaceView;
import com.nornerio.library.GlobalHolder;
import com.nornerio.library.Group;
import com.nornerio.library.HandlerWrap;
import com.nornerio.library.InitLibData;
import com.nornerio.library.JNIResponse;
import com.nornerio.library.PviewConferenceRequest;
import com.nornerio.library.User;
import com.nornerio.library.UserDeviceConfig;
import com.nornerio.mbean.FriInfo;
import com.nornerio.mbean.LoginRequest;
import com.nornerio.mbean.PviewConfSyncVideoJNIObject;
import com.nornerio.utils.ConferenceHelpe;
import com.nornerio.utils.PviewLog;
import com.nornerio.videocore.VideoCaptureDevInfo;
import com.nornerio.videocore.VideoPlayer;
import com.nornerio.videocore.VideoRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MainActivity extends Activity implements View.OnClickListener, ConferenceHelpe, AdapterView.OnItemClickListener {
    /**
     * The reply code is derived as 2 + 1 = 3, so the two cases of LocalHandler never collide.
     */
    private final static int REQUEST_ENTER_CONF = 2;// 入会
    private final static int REQUEST_ENTER_CONF_RESPONSE = REQUEST_ENTER_CONF + 1;// 入会回调
    public final static int CONFERENCE_ENTER_CODE = 100;
    private RelativeLayout mRlLocalSurface;// 本地surfaceview
    private RelativeLayout mRlRomoteSurface;// 对方surfaceview
    private ConferenceSurfaceView mLocalSurface = null;// 本地surfaceViw
    private ConferenceSurfaceView mRomoteSurface = null;// 远程surfaceview
    private LocalSurfaceCallBack localCallback;// 本地回调
    private RomoteCallback romoteCallback;// 远程回调
    private ImageButton mBtEnter;// 进入会议
    private ImageButton mBtQuit;// 退出会议
    private Conference conf;// 会议体
    /**
     * Guards LocalSurfaceCallBack, so the local device is opened at most once while it is marked
     * open and is closed only if it was opened.
     */
    private boolean isOpenedLocal = false;// 是否开启了本地视频
    private PviewConferenceRequest v2ConferenceRequest;// 会议请求类
    VideoRequest mVideoRequest;// 视频资料请求类
    private String mUserId;// 自身用户id
    private User owneru;// 自身用户
    private User mRomoteUser;// 远程用户
    private String mConfId;// 远程会议id
    private String mConfName;// 远程会议名称
    AudioManager audioManager;// 声音管理者
    /**
     * Toggles between 0 and 1 on each tap of a view that onClick does not handle otherwise; 1
     * means the quit button container is shown.
     */
    private int play = 0;// 判断播放状态
    /**
     * quitConference sets this to null, and the delayed sync task checks for null before it uses
     * the set.
     */
    private Set<Attendee> mAttendeeList = new HashSet<Attendee>();// 所有参会人员
    private String mOpenSelfDeviceId = "";// 自己正在使用的摄像视频id
    private boolean isFirst = false;// 是否已处理首次同步
    /**
     * 1 after a synced video was opened or announced; OnConfSyncVideoCloseed switches back to
     * docUdc only when this is 1.
     */
    private int isSyncVideo = 0;// 有没有打开过主会场同步视频
    private User doctorUser;// 会议中的医生
    private User videoUser;// 远程视频所显示的人员
    private UserDeviceConfig syncUdc;// 主会场同步视频
    /**
     * The device that closeRomoteVideo closes; each open path sets it before opening, and nothing
     * clears it.
     */
    private UserDeviceConfig nowUdc;// 当前所打开的视频
    private UserDeviceConfig docUdc;// 会议医生视频
    private ArrayList<User> users = new ArrayList<User>();// 会议中所有与会人员
    private LinearLayout llFriList;// 院内会诊医生列表
    private ImageButton showList;// 显示院内会诊医生列表
    private ImageButton hideList;// 隐藏院内会诊医生列表
    private ImageButton videoQuiteBtn;// 退出视频会议
    private Button closeVideo;// 测试关闭远程视频
    private Button openVideo;// 测试打开远程视频
    private int mRoleId; // 角色id
    private LinearLayout videoQuiteLl;// 退出会议按钮容器
    private FriInfo mFriInfo;// 封装个人信息对象
    private ListView attendeeLv;// 与会人员list
    private ProvinceListAdapter attendeeAdapter;// 与会人员adapter
    private TextView wait;// 等待会诊医生上线
    private Intent intent;// 页面跳转意图
    /**
     * Created with the no-argument Handler constructor during field setup, so messages and delayed
     * runnables run on the looper of the thread that builds the activity.
     */
    LocalHandler mHandler = new LocalHandler();// 消息处理类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.activity_bcapi);
        initView();
    }

    private void initView() {
        // finish() only schedules closing, so the view setup below still runs, but the
        // conference is not joined.
        boolean libReady = InitLibData.initlib(this);
        if (!libReady) {
            finish();
        }
        mBtEnter = (ImageButton) findViewById(R.id.bt_enter);
        mBtQuit = (ImageButton) findViewById(R.id.bt_quit);
        showList = (ImageButton) findViewById(R.id.show_fri_list);
        hideList = (ImageButton) findViewById(R.id.hide_fri_list);
        videoQuiteBtn = (ImageButton) findViewById(R.id.video_quite_btn);
        videoQuiteLl = (LinearLayout) findViewById(R.id.video_quite_ll);
        //测试
        closeVideo = (Button) findViewById(R.id.close_video);
        openVideo = (Button) findViewById(R.id.open_video);
        closeVideo.setOnClickListener(this);
        openVideo.setOnClickListener(this);
        wait = (TextView) findViewById(R.id.wait_video);
        attendeeLv = (ListView) findViewById(R.id.fri_lv);
        attendeeLv.setOnItemClickListener(this);
        attendeeAdapter = new ProvinceListAdapter(this, users);
        attendeeLv.setAdapter(attendeeAdapter);
        videoQuiteBtn.setOnClickListener(this);
        mBtEnter.setOnClickListener(this);
        mBtQuit.setOnClickListener(this);
        showList.setOnClickListener(this);
        hideList.setOnClickListener(this);
        showList.setVisibility(View.GONE);
        mRlLocalSurface = (RelativeLayout) findViewById(R.id.local_surface_view);
        mRlRomoteSurface = (RelativeLayout) findViewById(R.id.romote_surface_view);
        llFriList = (LinearLayout) findViewById(R.id.ll_fri);
        mRlLocalSurface.setOnClickListener(this);
        mRlRomoteSurface.setOnClickListener(this);
        // The conference is joined only when the native library started.
        if (libReady) {
            openVideo();
        }
        Log.e("医生姓名", LoginRequest.ysxm);
    }

    public void openVideo() {
        mUserId = LoginRequest.myID;
        mConfId = LoginRequest.confID;
        mConfName = LoginRequest.confName;
        Log.e("加入会议:", "自身id:" + mUserId + ",会议id:" + mConfId + ",会议名称:" + mConfName);
        // Both ids must be non-empty; enterConference then parses mConfId as a long, and the enter
        // reply parses mUserId, so either throws NumberFormatException if it is not numeric.
        if (TextUtils.isEmpty(mConfId)) {
            Toast.makeText(this, "视频初始化失败", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(mUserId)) {
                Toast.makeText(this, "未找到会议", Toast.LENGTH_SHORT).show();
            } else {
                // 进入会议
                enterConference();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The order of the branches matters: the test buttons and list toggles are checked first,
        // and any other id except the quit button flips play. For example, tapping the remote
        // surface with play 0 shows the quit container and sets play to 1; the next tap hides it.
        int id = view.getId();
        //测试
        if (id == R.id.close_video) {
            Toast.makeText(this,"Close",Toast.LENGTH_SHORT).show();
            testCloseVideo();
        } else if (id == R.id.open_video) {
            Toast.makeText(this,"Open",Toast.LENGTH_SHORT).show();
            openSyncVideo(docUdc);
        } else if (id == R.id.show_fri_list) {
            llFriList.setVisibility(View.VISIBLE);
            showList.setVisibility(View.GONE);
        } else if (id == R.id.hide_fri_list) {
            llFriList.setVisibility(View.GONE);
            showList.setVisibility(View.VISIBLE);
        } else if (play == 0 && R.id.video_quite_btn != id) {
            videoQuiteLl.setVisibility(View.VISIBLE);
            play = 1;
        } else if (play == 1 && R.id.video_quite_btn != id) {
            videoQuiteLl.setVisibility(View.GONE);
            play = 0;
        } else if (id == R.id.video_quite_btn) {
            // onDestroy is called directly here and then again by the system after finish; the
            // second run finds LoginRequest.confID already null and skips quitConference.
            this.onDestroy();
            finish();
        }
    }

    /**
     * Removing the SurfaceView destroys its surface, which calls surfaceDestroyed on the callback
     * still registered with its holder, and so closes nowUdc while mRomoteSurface is still set.
     */
    private void testCloseVideo(){
        if (mRomoteSurface != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    mRlRomoteSurface.removeAllViews();
                    mRomoteSurface = null;
                    romoteCallback = null;
                }
            });
        }
    }

    // 视频会议入会
    private void enterConference() {
        // The enter request is sent as a message rather than called here, so it is made from
        // LocalHandler's looper; the conference id travels boxed as a Long in msg.obj.
        Log.e("加入会议", "开始了");
        v2ConferenceRequest = new PviewConferenceRequest(this);
        mVideoRequest = VideoRequest.getInstance();
        mHandler.obtainMessage(REQUEST_ENTER_CONF, Long.parseLong(mConfId)).sendToTarget();
    }

    /*************
     * 与会人员选中
     ****************/
    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        // Works as a toggle: when a remote view exists, tapping any attendee only removes it; a
        // second tap opens the chosen user. LoginRequest.confSelect is set in both cases.
        if (parent.getId() == R.id.fri_lv) {
            User user = attendeeAdapter.getBean(position);
            if (mRomoteSurface != null) {
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        mRlRomoteSurface.removeAllViews();
                        mRomoteSurface = null;
                        romoteCallback = null;
                    }
                });
            } else {
                llFriList.setVisibility(View.GONE);
                showList.setVisibility(View.VISIBLE);
                openConferenceByName(user);
                mRomoteUser = user;
            }

            // Set even when this tap only closed the remote view.
            LoginRequest.confSelect = user.getmUserId();
            Log.e("=======选中对象信息:", user.getmUserId() + "=" + user.getNickName() + "=" + position);
        }
    }

    // 退出视频会议
    private void quitConference(long id) {
        // Any teardown path may call this, but every step here touches views, so it must run on
        // the UI thread; onKickConference posts it there.
        if (mRomoteSurface != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    mRlRomoteSurface.removeAllViews();
                    mRomoteSurface = null;
                    romoteCallback = null;
                }
            });
        }
        // Nulling the set is what stops a pending sync task, which returns at once when it finds
        // null.
        if (mAttendeeList != null) {
            mAttendeeList.clear();
            mAttendeeList = null;
        }

        // Removing the views fires the surfaceDestroyed callbacks, which close the remote stream
        // and, if it is open, the local device, all before ConfExit is sent.
        mRlRomoteSurface.removeAllViews();
        mRomoteSurface = null;
        romoteCallback = null;

        mRlLocalSurface.removeAllViews();
        mLocalSurface = null;
        localCallback = null;

        ConfRequest.getInstance().ConfExit(id);

    }

    /**
     * Handles the two steps of joining: the request, then the reply that the HandlerWrap sends
     * back to this same handler.
     */
    class LocalHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // The wrap is given this handler and REQUEST_ENTER_CONF_RESPONSE, the case below
                // that handles the reply.
                case REQUEST_ENTER_CONF:
                    // 请求进入会议室
                    v2ConferenceRequest.requestEnterConference(new Conference((Long) msg.obj),
                            new HandlerWrap(this, REQUEST_ENTER_CONF_RESPONSE, null));
                    break;
                case REQUEST_ENTER_CONF_RESPONSE:
                    // 进入会议室回调
                    JNIResponse response = (JNIResponse) msg.obj;
                    // conf is stored before the local surface is added, because openLocalVideo
                    // reads conf.getId() once that surface is created.
                    if (response.getResult() == JNIResponse.Result.SUCCESS) {
                        conf = (Conference) response.resObj;
                        owneru = new User(Long.parseLong(mUserId));
                        v2ConferenceRequest.enableVideoDev(mUserId, true);
                        // The camera is not opened here; LocalSurfaceCallBack opens it when the
                        // new surface is created.
                        mLocalSurface = new ConferenceSurfaceView(MainActivity.this);
                        if (localCallback == null)
                            localCallback = new LocalSurfaceCallBack();
                        mLocalSurface.getHolder().addCallback(localCallback);
                        mRlLocalSurface.addView(mLocalSurface);
                        // Speaking permission is asked for only after entry succeeded, and the
                        // conference messages are requested last.
                        ConfRequest.getInstance().ConfApplyPermission(ConferencePermission.SPEAKING.intValue());
                        v2ConferenceRequest.notifyAllMessage(Long.parseLong(mConfId));

                    } else {
                        Toast.makeText(MainActivity.this, "进入不成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /*
     * 点击姓名进入会议
     */
    private void openConferenceByName(final User user) {
        // A null user is ignored, and no remote view is made.
        if (user != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wait.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams localParams =(RelativeLayout.LayoutParams) mRlLocalSurface.getLayoutParams(); //取本地视频容器当前的布局参数
                    // Shrinks the local container to 200 by 300 pixels, so it sits as a small view
                    // beside the remote one.
                    localParams.height = 300;
                    localParams.width = 200;
                    mRlLocalSurface.setLayoutParams(localParams); //使设置好的布局参数应用到本地视频容器
                    v2ConferenceRequest.enableVideoDev(mUserId, true);
                    // The remote stream is opened from RomoteCallback when the surface is created.
                    // openRomoteVideo picks the device of the user passed here.
                    videoUser = user;
                    // A fresh SurfaceView is made each time, so its surfaceCreated fires and opens
                    // the stream of videoUser.
                    mRomoteSurface = new ConferenceSurfaceView(MainActivity.this);
                    if (romoteCallback == null)
                        romoteCallback = new RomoteCallback();
                    mRomoteSurface.getHolder().addCallback(romoteCallback);
                    mRlRomoteSurface.addView(mRomoteSurface);
                }
            });
        }
    }

    @Override
    public void onMemberEnter(final User mUser) {
        // Every list change is made on the UI thread, because users also backs attendeeAdapter.
        runOnUiThread(new Runnable() {
            public void run() {
                mRomoteUser = mUser;
                // A returning member replaces the earlier entry, and onMemberQuit removes members.
                removeUser(mUser);
                users.add(mUser);
                attendeeAdapter.notifyDataSetChanged();
                mFriInfo = new FriInfo(Long.valueOf(mRomoteUser.getmUserId()), mRomoteUser.getNickName());
                // The doctor is found by display name equal to LoginRequest.ysxm, and that view
                // opens on its own only when no remote view is shown yet.
                if (mRomoteUser.getNickName().equals(LoginRequest.ysxm) && null == mRomoteSurface) {
                    doctorUser = mRomoteUser;
                    Log.e("会议医生姓名",LoginRequest.ysxm+","+mRomoteUser.getNickName());
                    openConferenceByName(doctorUser);
                }
                Log.e("有人进入会议了", mRomoteUser.getNickName());
            }
        });
    }

    @Override
    public void onMemberDeviceEnter() {
    }

    @Override
    public void onConfSyncVideoOpened(final ArrayList<PviewConfSyncVideoJNIObject> extra) {
        // The work is delayed by 1000 ms on mHandler, and onDestroy removes it if it is still
        // pending; its toasts and view changes run on that handler's thread.
        Log.e("会议开始同步回调", "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-:" + extra);
        // 打开会诊成员摄像头设备
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The conference has been left in the meantime.
                if (mAttendeeList == null) {
                    return;
                }
                // The local surface is tagged only on the first sync event.
                if (!isFirst) {
                    mLocalSurface.setTag("remove");
                    isFirst = true;
                }
                // Attendees are rebuilt from users on each event, with at most the user's default
                // device attached; whether repeats add copies depends on how Attendee compares in
                // the HashSet.
                for (User user : users) {
                    Attendee at = new Attendee(user);
                    UserDeviceConfig userDefaultDevices = GlobalHolder.getInstance()
                            .getUserDefaultDevice(user.getmUserId());
                    if (userDefaultDevices != null) {
                        List<UserDeviceConfig> lu = new ArrayList<UserDeviceConfig>();
                        lu.add(userDefaultDevices);
                        at.setmDevices(lu);
                        putNewAttendee(at);
                    } else {
                        putNewAttendee(at);
                    }

                }

                // Each sync entry matches an attendee either by user id or by the hashCode of the
                // entry's device id string, and only the first match is used.
                for (int i = 0; i < extra.size(); i++) {
                    PviewConfSyncVideoJNIObject syncObj = extra.get(i);
                    Iterator<Attendee> iter = mAttendeeList.iterator();
                    String tag = "视频同步";
                    while (iter.hasNext()) {
                        final Attendee attendee = iter.next();

                        if (attendee.getAttId() == syncObj.getDstUserID()
                                || attendee.getAttId() == syncObj.getDstDeviceID().hashCode()) {
                            List<UserDeviceConfig> list = getAttendeeDevices(attendee);
                            if (list != null) {
                                Iterator<UserDeviceConfig> udcs = list.iterator();
                                while (udcs.hasNext()) {
                                    UserDeviceConfig udc = udcs.next();

                                    // For oneself, every listed device gets the synced device id
                                    // and is passed to openSyncVideo; for others, only the first
                                    // device whose id equals the synced one is passed.
                                    if (attendee.isSelf()) { // 自己
                                        mOpenSelfDeviceId = syncObj.getDstDeviceID();
                                        udc.setDeviceID(syncObj.getDstDeviceID());
                                        isSyncVideo = 1;
                                        openSyncVideo(udc);
                                    } else {
                                        // openSyncVideo only stores syncUdc when no remote view
                                        // exists, so the stream appears only if a remote surface
                                        // is already shown.
                                        if (udc.getDeviceID().equals(syncObj.getDstDeviceID())) {
                                            isSyncVideo = 1;
                                            openSyncVideo(udc);
                                            break;
                                        }
                                    }
                                }
                                // Stops scanning attendees for this entry once one matched, even
                                // if none of its devices did.
                                break;
                            } else {
                                PviewLog.e(tag, "无法打开用户 -" + attendee.getUser().getDisplayName() + "- 视频，没有获取到视频! 同步失败");
                                Toast.makeText(MainActivity.this, "同步对方摄像设备未打开", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                }
            }

        }, 1000);
    }

    @Override
    public void OnConfSyncVideoCloseed(int emgroup, Long groupId, String xmlString) {
        // The flag is the first digit after "syncdesktop" (0 closes the synced video, 1 opens it);
        // no other digit of the text, such as one in an id, is read.
        if (xmlString.indexOf("syncdesktop") != -1) {
            // For example, a text holding syncdesktop='0' id='12' becomes "012" once non-digits
            // are removed, which starts with 0 and so means close.
            String sync = xmlString.substring(xmlString.indexOf("syncdesktop")).replaceAll("\\D", "");
            if (sync.startsWith("0")) {
                // The view goes back to docUdc only if a synced video had been opened; otherwise
                // the flag is just reset.
                if (isSyncVideo == 1) {
                    isSyncVideo = 0;
                    closeSyncVideo(docUdc);
                } else {
                    isSyncVideo = 0;
                }
            } else if (sync.startsWith("1")) {
                // The open flag is only recorded here; no stream is started.
                isSyncVideo = 1;
            }
        }
        Log.e("取消同步回调", "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=" + isSyncVideo);
    }

    @Override
    public void onMemberQuit(final User mUser) {
        Thread.currentThread().getName();
        runOnUiThread(new Runnable() {
            public void run() {
                // Removes the member by id and refreshes the list on the UI thread.
                removeUser(mUser);
                attendeeAdapter.notifyDataSetChanged();
            }
        });

        // Only the doctor leaving clears the remote view.
        if (mUser.getNickName().equals(LoginRequest.ysxm)) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    mRlRomoteSurface.removeAllViews();
                    mRomoteSurface = null;
                    romoteCallback = null;
                }
            });
        }
    }

    private void putNewAttendee(Attendee newAttendee) {
        mAttendeeList.add(newAttendee);
    }

    /**
     * Removes every entry whose id equals the given user's, so duplicates go too; the iterator's
     * remove keeps the loop valid while it deletes.
     */
    private void removeUser(User user) {
        Iterator<User> it = users.iterator();
        while (it.hasNext()) {
            if (it.next().getmUserId() == user.getmUserId()) {
                it.remove();
            }
        }
    }

    @Override
    public void onKickConference(int nReason) {
        // LoginRequest.confID must still hold a numeric id here, or parseLong throws. The kick
        // comes on the engine's thread; the views are removed on the main thread.
        final long id = Long.parseLong(LoginRequest.confID);
        runOnUiThread(new Runnable() {
            public void run() {
                quitConference(id);
            }
        });
    }

    /**
     * An empty or null device list is returned as null, so callers need a single check.
     */
    private List<UserDeviceConfig> getAttendeeDevices(Attendee att) {
        List<UserDeviceConfig> devs = att.getmDevices();
        if (devs == null || devs.size() <= 0) {
            PviewLog.d("视频同步", "Get attendee devices is null! name is : " + att.getAttName());
            devs = null;
        }
        return devs;
    }

    /**
     * Its surfaceCreated calls the no-argument closeSyncVideo, which opens docUdc on the new
     * surface, and its surfaceDestroyed closes whatever nowUdc holds.
     */
    private class CloseSyncCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            closeSyncVideo();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeRomoteVideo();
        }

    }

    /**
     * Opens syncUdc once its surface exists; the stream needs a live holder for its VideoPlayer.
     */
    private class SyncCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openSyncVideo();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeRomoteVideo();
        }
    }

    /**
     * Opens the default device of videoUser when the surface is created and closes nowUdc when it
     * is destroyed.
     */
    private class RomoteCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openRomoteVideo();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeRomoteVideo();
        }

    }

    /**
     * Stores udc as syncUdc, and only when a remote view exists does it swap in a new SurfaceView
     * with a SyncCallback. Removing the old view closes nowUdc through the old callback, and the
     * new surface then opens syncUdc.
     */
    public void openSyncVideo(UserDeviceConfig udc) {
        syncUdc = udc;
        if (mRomoteSurface != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    mRlRomoteSurface.removeAllViews();
                    mRomoteSurface = null;
                    // Cleared so that a new SyncCallback is built for each swap.
                    syncCallback = null;
                    if (romoteCallback != null) {
                        romoteCallback = null;
                    }
                    mRomoteSurface = new ConferenceSurfaceView(MainActivity.this);
                    if (syncCallback == null)
                        syncCallback = new SyncCallback();
                    mRomoteSurface.getHolder().addCallback(syncCallback);
                    mRlRomoteSurface.addView(mRomoteSurface);
                }
            });
        }
    }

    /**
     * Swaps the remote view for one whose CloseSyncCallback opens docUdc; the stream it returns to
     * is docUdc, read later by closeSyncVideo().
     */
    public void closeSyncVideo(UserDeviceConfig udc) {
        if (mRomoteSurface != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // The current stream is closed while mRomoteSurface still points to the old
                    // view, whose holder closeRomoteVideo uses.
                    closeRomoteVideo();
                    mRlRomoteSurface.removeAllViews();
                    mRomoteSurface = null;
                    closeSyncCallback = null;
                    mRomoteSurface = new ConferenceSurfaceView(MainActivity.this);
                    if (closeSyncCallback == null)
                        closeSyncCallback = new CloseSyncCallback();
                    mRomoteSurface.getHolder().addCallback(closeSyncCallback);
                    mRlRomoteSurface.addView(mRomoteSurface);
                }
            });
        }
    }

    // 打开视频
    public void openLocalVideo(SurfaceHolder holder) {
        // The static rotation and preview holder are set before the device is opened.
        VideoRecorder.DisplayRotation = getDisplayRotation();
        VideoRecorder.VideoPreviewSurfaceHolder = holder;
        VideoRecorder.VideoPreviewSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Capture is set to 320x240, 150000 bps and 20 fps in NV21, and the local device is opened
        // with type 1, the own user id and an empty device id.
        int m_width = 320;
        int m_height = 240;
        int m_bitrate = 150000;
        int m_framerate = 20;
        int m_colfmt = ImageFormat.NV21;
        VideoCaptureDevInfo.CreateVideoCaptureDevInfo().SetCapParams(m_width, m_height, m_bitrate, m_framerate,
                m_colfmt);
        Log.e("mUserId", "打开视频 mUserId :" + mUserId);
        // conf must already be set, so this can run only after a successful enter reply.
        VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(), 1,
                Long.parseLong(mUserId), "", null);
        isOpenedLocal = true;
    }

    // 关闭视频
    private void closeLocalVideo() {
        // conf must be non-null here too; the preview holder is cleared first, and the open flag
        // is reset last.
        VideoRecorder.VideoPreviewSurfaceHolder = null;
        VideoRequest.getInstance().VideoCloseDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(), 1,
                Long.parseLong(mUserId), "", null);
        isOpenedLocal = false;
    }

    /**
     * Ties the local camera to the life of the local surface.
     */
    private class LocalSurfaceCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // A close is sent before the open, so the device starts from a closed state even if an
            // earlier session left it open.
            if (!isOpenedLocal) {
                closeLocalVideo();
                openLocalVideo(holder);
                // If a recorder is already previewing, it is pointed at the new holder; an
                // IOException is only printed.
                if (VideoRecorder.g_VideoRecorder != null && VideoRecorder.g_VideoRecorder.isStratPreview) {
                    try {
                        VideoRecorder.g_VideoRecorder.setPreviewVideoHolder();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (isOpenedLocal) {
                VideoRecorder.VideoPreviewSurfaceHolder = null;
                closeLocalVideo();
            }
        }
    }

    /**
     * Called from SyncCallback once its surface exists; a null syncUdc shows a toast and opens
     * nothing.
     */
    private void openSyncVideo() {
        UserDeviceConfig userDefaultDevice = syncUdc;
        if (userDefaultDevice == null) {
            Toast.makeText(MainActivity.this, "对方摄像设备未打开", Toast.LENGTH_SHORT).show();
        } else {
            // nowUdc is set first, so the next close targets this synced device.
            nowUdc = userDefaultDevice;
            VideoPlayer.DisplayRotation = getDisplayRotation();
            VideoPlayer vp = new VideoPlayer();
            vp.SetSurface(mRomoteSurface.getHolder());
            VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(),
                    userDefaultDevice.getType(), userDefaultDevice.getUserID(), userDefaultDevice.getDeviceID(), vp);
            Log.e("会议打开同步视频参数:", Group.GroupType.CONFERENCE.intValue() + "====" + conf.getId() + "===="
                    + userDefaultDevice.getType() + "====" + userDefaultDevice.getUserID() + "===="
                    + userDefaultDevice.getDeviceID() + "====" + vp);
        }
    }

    private void closeSyncVideo() {
        UserDeviceConfig userDefaultDevice = docUdc;
        if (userDefaultDevice == null) {
            Toast.makeText(MainActivity.this, "对方摄像设备未打开", Toast.LENGTH_SHORT).show();
        } else {
            nowUdc = userDefaultDevice;
            VideoPlayer.DisplayRotation = getDisplayRotation();
            VideoPlayer vp = new VideoPlayer();
            vp.SetSurface(mRomoteSurface.getHolder());
            VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(),
                    userDefaultDevice.getType(), userDefaultDevice.getUserID(), userDefaultDevice.getDeviceID(), vp);
            Log.e("会议关闭同步视频参数:", Group.GroupType.CONFERENCE.intValue() + "====" + conf.getId() + "===="
                    + userDefaultDevice.getType() + "====" + userDefaultDevice.getUserID() + "===="
                    + userDefaultDevice.getDeviceID() + "====" + vp);
        }
    }

    private void openRomoteVideo() {
        // videoUser is set before this surface is created.
        UserDeviceConfig userDefaultDevice = GlobalHolder.getInstance().getUserDefaultDevice(videoUser.getmUserId());
        if (userDefaultDevice == null) {
            Toast.makeText(MainActivity.this, "对方摄像设备未打开", Toast.LENGTH_SHORT).show();
        } else {
            // docUdc keeps the shown person's device so the view can return to it after a synced video.
            docUdc = userDefaultDevice;
            nowUdc = userDefaultDevice;
            VideoPlayer.DisplayRotation = getDisplayRotation();
            VideoPlayer vp = new VideoPlayer();
            vp.SetSurface(mRomoteSurface.getHolder());
            VideoRequest.getInstance().VideoOpenDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(),
                    userDefaultDevice.getType(), userDefaultDevice.getUserID(), userDefaultDevice.getDeviceID(), vp);
            Log.e("会议打开远端视频参数:", Group.GroupType.CONFERENCE.intValue() + "====" + conf.getId() + "===="
                    + userDefaultDevice.getType() + "====" + mRomoteUser.getmUserId() + "===="
                    + userDefaultDevice.getDeviceID() + "====" + vp);
        }
    }

    /**
     * Closes nowUdc with a new VideoPlayer bound to the current holder, and needs mRomoteSurface
     * to be non-null; when nowUdc is null nothing is sent.
     */
    private void closeRomoteVideo() {
        UserDeviceConfig userDefaultDevice = nowUdc;
        if (userDefaultDevice != null) {

            VideoPlayer.DisplayRotation = getDisplayRotation();
            VideoPlayer vp = new VideoPlayer();
            vp.SetSurface(mRomoteSurface.getHolder());
            VideoRequest.getInstance().VideoCloseDevice(Group.GroupType.CONFERENCE.intValue(), conf.getId(),
                    userDefaultDevice.getType(), userDefaultDevice.getUserID(), userDefaultDevice.getDeviceID(), vp);
        }
    }

    /**
     * Both callbacks are rebuilt whenever openSyncVideo or closeSyncVideo replaces the remote
     * view.
     */
    private SyncCallback syncCallback;// 同步回调
    private CloseSyncCallback closeSyncCallback;// 取消同步回调

    /**
     * Maps the display rotation to degrees for the video classes; for example ROTATION_90 gives
     * 90, and ROTATION_0 or any other value gives 0.
     */
    private int getDisplayRotation() {
        int nRotateValue = 0;
        // Only API levels above ECLAIR_MR1 read the rotation; older ones always get 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    nRotateValue = 90;
                    break;
                case Surface.ROTATION_180:
                    nRotateValue = 180;
                    break;
                case Surface.ROTATION_270:
                    nRotateValue = 270;
                    break;
                default:
                    break;
            }
        }
        return nRotateValue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages and the delayed sync task are dropped first, so none of them runs
        // against views that are being removed.
        mHandler.removeCallbacksAndMessages(null);
        // The conference is left only while its id is still set, and clearing the static ids
        // afterwards stops a second call from quitting again.
        if (LoginRequest.confID != null) {
            quitConference(Long.parseLong(LoginRequest.confID));
        }
        LoginRequest.confID = null;
        LoginRequest.myID = null;
        ImRequest.getInstance().ImLogout();
        // 注销本界面的会议回调，下次进入时不再重复上报
        if (v2ConferenceRequest != null) {
            v2ConferenceRequest.clearCalledBack();
        }
    }
}
