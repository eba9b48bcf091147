/*
 * Runs the four-tab main screen. onCreate builds home, service, record and setting pages into a
 * ViewPager with a TabPageIndicator, and each page change retitles the action bar, toggles the
 * location control and reloads that page. A city string of the form name=code comes from saved
 * data, a city database lookup or a location callback, and goes to setLoction. The installed
 * version code is sent in an update request whose success opens a download dialog. On resume it
 * acts on flags in mainApplication and registers a chat listener that forwards messages to the
 * EaseUI notifier.
 */
package com.ixradex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.ixradex.framework.R;

import com.baidu.location.BDLocation;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.nornerio.jni.ImRequest;
import com.ixradex.action.MainActionBar;
import com.ixradex.activity.account.JudgeSMZJ;
import com.ixradex.activity.account.LoginActivity;
import com.ixradex.activity.dialog.NormalDialog1;
import com.ixradex.activity.dialog.NormalDialogforceout;
import com.ixradex.activity.order.SelectHZCityActivity;
import com.ixradex.adapter.ViewPagerImageAdapter;
import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogInterface_forceout;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.VersionResult;
import com.ixradex.module.in.VersionUrl;
import com.ixradex.module.out.VersionCodeBean;
import com.ixradex.net.apkversionRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.MainPagerHome;
import com.ixradex.pager.MainPagerRecord;
import com.ixradex.pager.MainPagerService;
import com.ixradex.pager.MainPagerSetting;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.LocationUtile;
import com.ixradex.utile.UpdateManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/***
 * 主界面
 *
 * @category 主界面
 */
public class MainActivity extends MainActionBar implements LocationUtile.OnLocation, MainPagerHome.OnGoRecord, INotificationDataCallBack, DialogInterface, DialogInterface_forceout {
    private ViewPager pager;

    private TabPageIndicator indicator;

    /**
     * Title resources per tab position; smzjtitles differs only in the first entry and is used
     * whenever JudgeSMZJ.smzj is set.
     */
    private int[] titles = {R.string.main_title_doc, R.string.main_title_service, R.string.main_title_files, R.string.main_title_my};
    private int[] smzjtitles = {R.string.main_title_doc_smzj, R.string.main_title_service, R.string.main_title_files, R.string.main_title_my};
    /**
     * Position of the last selected page, set only in onPageSelected; onBackPressed treats 0 as
     * the home tab.
     */
    private int indexTab;

    /**
     * Replaced by restData, so pages are always reached through this field's listPager.
     */
    private ViewPagerImageAdapter adapter;
    /**
     * Read once in onCreate: null makes the location come from LocationUtile, otherwise from saved
     * data.
     */
    private GhDocTeamResult ghDocTeamResult;
    /** The user the pages were built for. */
    private LoginUserResult pagesUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = (ViewPager) findViewById(R.id.pager);

        if (JudgeSMZJ.smzj) {
            setActionTtitle(smzjtitles[0]);
        } else {
            setActionTtitle(titles[0]);
        }

        initPopupMenu();

        // The flag is true only when the stored user list holds exactly one account.
        setCut(mainApplication.getUserList().size() == 1);

        ghDocTeamResult = mainApplication.getGhDocTeamResult();
        setLine(false);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);

        // getView also stores the current user in pagesUser, so the adapter's pages and pagesUser
        // stay paired.
        adapter = new ViewPagerImageAdapter(getView(), getIcon());

        pager.setAdapter(adapter);

        indicator.setViewPager(pager);
        // The page position indexes titles, smzjtitles and adapter.listPager alike, so all three must
        // keep the same four-entry order as getView().
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setAction(0);
                if (JudgeSMZJ.smzj) {
                    setActionTtitle(smzjtitles[position]);
                } else {
                    setActionTtitle(titles[position]);
                }

                setSamllHend();
                // Only the home tab (position 0) shows the location control.
                if (position == 0) {
                    setLoction(true);
                } else {
                    setLoction(false);
                }
                indexTab = position;
                // Every selection reloads the chosen page's data, so returning to a tab fetches it
                // again.
                adapter.listPager.get(position).lodingData();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // The saved location is used only when a team result exists and no city area id is saved.
        String location = DataSave.readData(DataSave.LOCATION);
        String cityAreaId = DataSave.readData(DataSave.CITYAREAId);
        if (ghDocTeamResult == null) {
            LocationUtile.getInstance().initLocation(this, this);
        } else {
            // A saved area id wins over the saved location; the lookup must return at least one
            // city, since get(0) is read, and the result is that city's name joined to the id with
            // "=".
            if (!TextUtils.isEmpty(cityAreaId)) {
                ChinaDao cd = new ChinaDao(this);
                List<ChinaBean> cityList = cd.getCityByAC(cityAreaId);
                location = cityList.get(0).getName() + "=" + cityAreaId;
            } else if (TextUtils.isEmpty(location)) {
                // Fallback when neither an area id nor a saved location exists.
                location = "嘉兴市=330400";
            }
            setLoction(location);
        }

        //此处是检测版本
        getVersionCode();
        // getVersionCode must run first because it fills versioncode; that stays null if the
        // package info is not found.
        bean = new VersionCodeBean();
        bean.setVersioncode(versioncode);
        request = new apkversionRequest(bean, this);
        request.doRequest();
        //音频模式设为普通模式
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 切换账号 starts this screen for another user: reload as the bar's member popup does
        if (pagesUser != mainApplication.getUser_2()) {
            itemClick(mainApplication.getUser_2(), 0);
        }
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //判断是否更换团队成功,并且刷新数据页面
        if (mainApplication.teamIsChange) {
            // Index 0 is the home page; clearing the flag after the reload means it is handled
            // once.
            adapter.listPager.get(0).lodingData();
            mainApplication.teamIsChange = false;
        }
        //判断是否跳转到就诊记录
        if (mainApplication.recordIsGo) {
            // Going through the indicator makes onPageSelected run and reload the record tab; the
            // flag is cleared only when the jump happens.
            if (adapter != null) {
                indicator.setCurrentItem(2);
                mainApplication.recordIsGo = false;
            }
        }
        //判断是否更换医生头像
        if (mainApplication.headIsChange) {
            // An avatar change reloads the home, record and setting pages (0, 2, 3) but not the
            // service page.
            adapter.listPager.get(0).lodingData();
            adapter.listPager.get(2).lodingData();
            adapter.listPager.get(3).lodingData();
            mainApplication.headIsChange = false;
        }
        // forceoff is cleared only in onConfirmforceout, so this dialog is shown again on every
        // resume until the user confirms it.
        if (mainApplication.forceoff) {
            // The dialog is built once and reused on later resumes.
            if (normalDialog_forceout == null) {
                normalDialog_forceout = DialogUtils.normalDialog_forceout(this, "下线通知", "你的账号在另一台手机上登录。如非本人操作，则密码可能已泄露，建议修改密码！", this);
            }
            normalDialog_forceout.show();
        }
        isForeground = true;
        //注册环信消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);


    }


    /**
     * Called by onCreate and restData; each call creates new pages for the current user in the
     * fixed order home, service, record, setting.
     */
    private ArrayList<BasePager> getView() {
        pagesUser = mainApplication.getUser_2();
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        listPager.add(new MainPagerHome(MainActivity.this, this));
        listPager.add(new MainPagerService(MainActivity.this));
        listPager.add(new MainPagerRecord(MainActivity.this));
        listPager.add(new MainPagerSetting(MainActivity.this));
        return listPager;
    }

    /**
     * Icon resources in the same order as the pages from getView.
     */
    private ArrayList<Integer> getIcon() {
        ArrayList<Integer> listIcon = new ArrayList<Integer>();
        listIcon.add(R.drawable.main_select_home);
        listIcon.add(R.drawable.main_select_service);
        listIcon.add(R.drawable.main_select_files);
        listIcon.add(R.drawable.main_select_setting);
        return listIcon;
    }

    /**
     * Because it starts at 0, the first back press on the home tab always shows the hint.
     */
    private long firstTime = 0;//定义一个long变量，用来保存系统的时间

    @Override
    public void onBackPressed() {
        // Off the home tab, back returns to the home tab instead of leaving.
        if (indexTab != 0) {
            exit();
        } else {
            long secondTime = System.currentTimeMillis();//获取当前系统的时间
            // Two presses within 2000 ms leave. Presses at 10000 and 11500 ms differ by 1500, so
            // the second logs out of IM and backgrounds the task. At 10000 and 12500 the gap is
            // 2500, so the toast shows again and the timer is reset.
            if (secondTime - firstTime > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                firstTime = secondTime;
            } else {
                ImRequest.getInstance().ImLogout();
                // moveTaskToBack sends the task to the background without finishing this activity.
                moveTaskToBack(true);
            }

        }
    }


    public void exit() {
        // Smooth scroll to page 0; onPageSelected then updates the title, the location control and
        // the data.
        pager.setCurrentItem(0, true);
    }

    /*
     * 定位获取地址
     */
    @Override
    public void locationComplete(boolean isOk, BDLocation bdLocation) {
        // isOk is not read; only the city name decides the result, and since the list is still
        // null at the check, any non-empty city is looked up by name.
        List<ChinaBean> chinaBeanList = null;
        ChinaDao chinaDao = new ChinaDao(this);
        String city = bdLocation.getCity();
        if (!TextUtils.isEmpty(city)) {
            if (chinaBeanList == null || chinaBeanList.size() == 0) {
                chinaBeanList = chinaDao.getCityByName(city);
            }
        }
        // No city name or no database match falls back to 杭州市=330100; otherwise the first match
        // gives name=code.
        if (chinaBeanList == null || chinaBeanList.size() == 0) {
            setLoction("杭州市=330100");
        } else {
            ChinaBean chinaBean = chinaBeanList.get(0);
            setLoction(chinaBean.getName() + "=" + chinaBean.getCode());
        }
    }

    /**
     * 提交重新刷新数据
     */
    @Override
    public void restData() {
        ((MainPagerHome) adapter.listPager.get(0)).stop();
        // After the home page is stopped, a new adapter with fresh pages and an updated pagesUser
        // replaces the old one, and notifyDataSetChanged makes the indicator rebuild its tabs.
        adapter = new ViewPagerImageAdapter(getView(), getIcon());
        pager.setAdapter(adapter);
        indicator.notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(int id) {
        switch (id) {
            case R.id.main_bar_btn_tv:
                // Opens city selection; the result comes back through onActivityResult under
                // CODE_SELECT_CITY.
                activityForResult(null, SelectHZCityActivity.class, CODE_SELECT_CITY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CODE_SELECT_CITY is the request code sent from onItemClick. Only result code 100 with a non-null
        // intent updates the location, and the "city" extra is passed to setLoction unchanged.
        if (requestCode == CODE_SELECT_CITY && resultCode == 100) {
            if (data != null) {
                String location = data.getStringExtra("city");
                setLoction(location);
            }
        }
    }

    /**
     * 就诊记录跳转
     */
    @Override
    public void goRecord() {
        // Reached from MainPagerHome through OnGoRecord; moving via the indicator selects the
        // record tab at position 2.
        indicator.setCurrentItem(2);
    }

    /**
     * Installed version code as a string, filled by getVersionCode and sent in the update request.
     */
    private String versioncode;
    private String code;
    /**
     * Download address from the latest update response, read by onConfirm.
     */
    private String downloadurl;
    private VersionCodeBean bean;
    private apkversionRequest request;
    private String versionName;
    private NormalDialog1 normalDialog;
    private NormalDialogforceout normalDialog_forceout;
    private String versiondesc;

    //在线检测更新
    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Only the first list entry is read; an empty list shows nothing. Nothing here compares
        // code with versioncode; the dialog appears on every successful non-empty response.
        VersionUrl url = (VersionUrl) response.body();
        if (url.getList().isEmpty()) {
            return;
        }
        // The first entry's URL is kept for onConfirm, which starts the download.
        downloadurl = url.getList().get(0).getVersionUrl();
        code = url.getList().get(0).getVersionCode();
        name = url.getList().get(0).getVersionName();
        versiondesc = url.getList().get(0).getVersionDesc();
        System.out.println(response.body());

        System.out.println(url.getList().get(0).toString());


        // This activity is passed as the listener, so confirming the dialog reaches onConfirm.
        normalDialog = DialogUtils.normalDialog1(this, "发现版本有更新，请确保在WIFI下点击确定进行下载更新", this, "该版本更新内容如下：\n" + versiondesc);
        normalDialog.show();
    }

    /**
     * A failed version request is ignored and no dialog appears.
     */
    @Override
    public void onRequestFailure(int onFailureCode, String message) {
    }

    //获取版本号
    private void getVersionCode() {
        PackageManager packageManager = this.getPackageManager();
        String packageName = this.getPackageName();
        // If the package lookup fails, versioncode and versionName keep their previous values,
        // which are null on the first call.
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            versioncode = String.valueOf(versionCode);
        }
    }

    private UpdateManager mUpdateManager;
    private String name;

    @Override
    public void onConfirm(Object obj) {
        // A new UpdateManager is made on each confirm, using downloadurl from the latest
        // successful response.
        mUpdateManager = new UpdateManager(this);
        // 设置url
        mUpdateManager.setApkUrl(downloadurl);
        // 检测更新
        mUpdateManager.checkUpdateInfo();
    }

    @Override
    public void onCancel(Object obj) {
    }

    public final static String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public final static String KEY_MESSAGE = "message";
    public final static String KEY_EXTRAS = "extras";
    /**
     * Static, so it reflects the most recent onPause or onResume of any MainActivity instance; it
     * is false from onPause until the end of onResume.
     */
    public static boolean isForeground = false;
    //环信消息监听器
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            for (EMMessage message : messages) {
                // Each received message is handed to the EaseUI notifier; the other callbacks
                // below do nothing.
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            //收到透传消息
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> list) {
            //收到已读回执
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> list) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
            //消息状态变动
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the home page of the current adapter, then unregisters the message listener that
        // onResume added.
        super.onDestroy();
        ((MainPagerHome) adapter.listPager.get(0)).stop();
        //删除环信消息监听
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void Tuichu() {
        // The callbacks only print, and onConfirmforceout goes on without waiting for any of them.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                System.out.println("退出成功");
            }

            @Override
            public void onError(int i, String s) {
                System.out.println("退出异常1");
            }

            @Override
            public void onProgress(int i, String s) {
                System.out.println("退出异常2");
            }
        });
    }


    @Override
    public void onConfirmforceout(Object obj) {
        //确定
        Tuichu();
        // Clearing forceoff here is what stops onResume from showing the forced-logout dialog
        // again.
        mainApplication.setUser(null);
        ActivityUtile.startActivityCommon(LoginActivity.class);
        mainApplication.forceoff = false;
        finish();
    }

    @Override
    public void onCancelforceout(Object obj) {
        //取消

    }
}
