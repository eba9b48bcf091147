/*
 * Runs a consultation chat that always shows the call label and sends a greeting carrying the
 * user's name, id and avatar to the "userId" extra. A five-minute timer thread runs next to it;
 * when the time runs out, the timer stores ISSENDMESSAGE as "2" and clears the app's
 * isSendMessage2. A polling thread checks the stored value about once a second. A stored "1"
 * restarts the timer, while "2" with isSendMessage2 false and isInSendMessage true starts
 * CustomerServiceActivity. onStop and onStart stop and restart polling; they share the app flags,
 * the stored value and the thread fields with the loop, and take this activity's lock to do so.
 */
package com.ixradex.activity.huanxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.ixradex.MainApplication;
import com.ixradex.activity.account.CustomerServiceActivity;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog2;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.utile.ActivityUtile;

public class LiaotianActivity2 extends FragmentActivity implements DialogInterface {

    private EaseChatFragment chatFragment;
    private String mChatId;
    private String customerPhone;
    private TextView tv_phone;
    private NormalDialog2 normalDialog;
    private CallReceiver callReceiver;
    private IntentFilter callFilter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private Thread thread;
    private volatile boolean polling;
    private volatile Thread pollThread;
    private Runnable runnable;
    private MainApplication mainApplication;
    private LoginUserResult mUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liaotian);
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        // Unlike LiaotianActivity, the label is always shown here, whatever the extras hold.
        tv_phone.setVisibility(View.VISIBLE);
        chatFragment = new ChatFragment_consult();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, chatFragment).commit();

        initView();

        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_RINGTONE);



        mainApplication = (MainApplication) getApplication();
        // This flag turns on the loop's check for opening CustomerServiceActivity; onStop clears
        // it and onStart sets it again.
        mainApplication.isInSendMessage=true;
        EMMessage message = EMMessage.createTxtSendMessage("你好", getIntent().getExtras().get("userId").toString());
        mUser = mainApplication.getUser_2();
        message.setAttribute("nicknameTest", mUser.getYhxm());
        // longValue unboxes the id, so the logged-in user must have a non-null Yhid.
        message.setAttribute("patId", mUser.getYhid().longValue());
        message.setAttribute("patAvatar", mUser.getYhtp());
        EMClient.getInstance().chatManager().sendMessage(message);
        customerPhone = getIntent().getExtras().getString("customerPhone");
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                normalDialog.show();
            };
        });
        normalDialog= DialogUtils.normalDialog2(this,customerPhone,this);
        // A stored "2" means a timer is running and no restart has been asked for.
        DataSave.saveData(DataSave.ISSENDMESSAGE,2);
        //线程执行多久后关闭
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 5*60*1000 = 300000 ms. An interrupt during the sleep jumps to the catch, so
                    // a cancelled timer writes nothing.
                    Thread.sleep(5*60*1000);
                    DataSave.saveData(DataSave.ISSENDMESSAGE,2);

                    mainApplication.isSendMessage2=false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
        // polling is set before the thread starts, so the loop's first check sees true.
        polling=true;
        runnable = new Runnable() {
            @Override
            public void run() {
                // The loop polls about once a second while `polling` is true. A saved "1" restarts the
                // timer: the old one is interrupted, the value is reset to "2" and a new 5-minute
                // thread starts.
                while(polling && pollThread == Thread.currentThread()){
                    // Checks that the value is not empty before comparing it with "1".
                    if(!DataSave.readData(DataSave.ISSENDMESSAGE).equals("")&&!DataSave.readData(DataSave.ISSENDMESSAGE).equals(null)) {
                        if (DataSave.readData(DataSave.ISSENDMESSAGE).equals("1")){
                            synchronized (LiaotianActivity2.this) {
                            // onStop may have run while this thread waited for the lock, so both
                            // conditions are checked again before the timer is replaced.
                            if (!polling || pollThread != Thread.currentThread()) break;
                            // Interrupting the old timer stops its late writes. Writing "2"
                            // consumes the "1", so the next pass does not restart the timer again.
                            thread.interrupt();
                            //隔五分钟关闭
                            DataSave.saveData(DataSave.ISSENDMESSAGE,2);
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(5*60*1000);
                                        DataSave.saveData(DataSave.ISSENDMESSAGE,2);
                                        mainApplication.isSendMessage2=false;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            thread.start();
                            }
                        }
                    }
                    // The redirect check runs only while the app flag is set, that is, from
                    // onCreate or onStart until onStop.
                    if(mainApplication.isInSendMessage){
                        if (DataSave.readData(DataSave.ISSENDMESSAGE).equals("2")&&!mainApplication.isSendMessage2){
                            System.out.println("关闭界面");

                            // While the value stays "2" and isSendMessage2 stays false, each pass
                            // of the loop starts this activity again.
                            ActivityUtile.startActivityCommon(CustomerServiceActivity.class);
                        }
                    }

                    try {
                        // Thread.sleep is static, so this call pauses the polling thread, not the
                        // timer held in thread.
                        thread.sleep(1*1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                }
            }
        };
        // pollThread is assigned before start(), so the new thread passes the identity check in
        // the while condition.
        pollThread = new Thread(runnable);
        pollThread.start();


    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop");
        // Clearing `polling` ends the loop. Interrupting pollThread wakes it from its sleep so it sees the
        // flag. Writing "1" and setting isSendMessage2 put the state back to what the loop reacts
        // to.
        synchronized (this) {
        polling=false;
        mainApplication.isInSendMessage=false;
        mainApplication.isSendMessage2=true;
        // Storing "1" here makes the loop that onStart restarts replace the timer on its first
        // pass, so coming back gives a fresh five minutes.
        DataSave.saveData(DataSave.ISSENDMESSAGE,1);
        thread.interrupt();
        pollThread.interrupt();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        synchronized (this) {
            // After onCreate, polling is already true, so the first onStart does nothing; only an
            // onStart after onStop starts a new loop.
            if (!polling && runnable != null) {
                polling=true;
                mainApplication.isInSendMessage=true;
                // Replacing pollThread makes any older polling thread that is still awake fail the
                // identity check and exit.
                pollThread = new Thread(runnable);
                pollThread.start();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfirm(Object obj) {
        // Places the call directly, as in LiaotianActivity; this needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+customerPhone));
        startActivity(intent);
    }

    @Override
    public void onCancel(Object obj) {

    }


}
