/*
 * Hosts a chat by adding a ChatFragment and passing it the launching extras unchanged as its
 * arguments. A phone label appears only for one "docName" value. Tapping the label opens a confirm
 * dialog that shows "customerPhone", and confirming dials that number.
 */
package com.ixradex.activity.huanxin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog2;

public class LiaotianActivity extends FragmentActivity implements DialogInterface {

    private EaseChatFragment chatFragment;
    private String mChatId;
    private String customerPhone;
    private TextView tv_phone;
    private NormalDialog2 normalDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liaotian);
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        // The label stays hidden unless the "docName" extra equals this exact string; the extras
        // must contain "docName".
        if(getIntent().getExtras().get("docName").equals("健康秘书"))
            tv_phone.setVisibility(View.VISIBLE);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, chatFragment).commit();

        initView();
        System.out.println("getIntent().getExtras()"+getIntent().getExtras().get("customerPhone"));
        // The extras must contain "customerPhone", because toString is called on the value.
        customerPhone = getIntent().getExtras().get("customerPhone").toString();
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                normalDialog.show();
            };
        });
        // The dialog is created after the listener is set; this works because the listener reads
        // normalDialog only when it is tapped.
        normalDialog= DialogUtils.normalDialog2(this,customerPhone,this);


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
    }




    @Override
    public void onConfirm(Object obj) {
        // ACTION_CALL places the call directly instead of opening the dialer, so the app needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+customerPhone));
        startActivity(intent);
    }

    @Override
    public void onCancel(Object obj) {

    }
}
