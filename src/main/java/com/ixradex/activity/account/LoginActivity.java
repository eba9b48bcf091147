/*
 * Logs a user in by mobile number and password, then routes to the main screen or a user picker.
 * onClick validates input, shows a waiting dialog and sends a LoginRequest with this activity as
 * callback; onRequestSuccess stores the token and user list in the application. When the logged-in
 * user has no mediaId, initWebServiceUrl first registers the account with a SOAP conference
 * service on a background thread. The returned id is then saved through UpdateUserMediaIDRequest,
 * whose success arrives in onRequestSuccess again. The fields lxrList and name carry state between
 * these callbacks.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.LoginVoListResult;
import com.ixradex.module.out.LoginBean;
import com.ixradex.net.LoginRequest;
import com.ixradex.net.UpdateUserMediaIDRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Response;

/**
 * 描述：登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        INotificationDataCallBack {

    private EditText nameEt, passwordEt;
    private LoginRequest request;
    private Dialog dialog;
    /**
     * Contact list from the login response plus the logged-in user; read again when the mediaID
     * update succeeds.
     */
    private List<LoginUserResult> lxrList;
    /**
     * The account name last typed or read from storage; it is saved to DataSave only after a
     * successful login.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        findViewById(R.id.login_forget_password_tv).setOnClickListener(this);
        findViewById(R.id.login_register_tv).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);

        nameEt = (EditText) findViewById(R.id.login_name_et);

        setHintEt(getString(R.string.login_et_account_hint), nameEt);
        passwordEt = (EditText) findViewById(R.id.login_password_et);

        setHintEt(getString(R.string.login_et_password_hint), passwordEt);

        dialog = DialogUtils.createWaitingDialog(this);

        // The stored token is cleared on entry, so each login starts without a token.
        mainApplication.clearToken();

        // The account name saved by the last successful login is prefilled; an empty or missing
        // value leaves the field blank.
        name = DataSave.readData(DataSave.LOGIN_NAME);
        if (!TextUtils.isEmpty(name))
            nameEt.setText(name);


        // Audio is reset to normal mode each time this screen is created.
        AudioManager m_amAudioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        m_amAudioManager.setMode(AudioManager.MODE_NORMAL);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn://登陆

                name = nameEt.getText().toString();
                String password = passwordEt.getText().toString();

                // Checks run in order and only the first failing rule is shown: empty name, empty
                // password, then a password under six characters, e.g. "12345" fails the last one.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(R.string.login_name_error);
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(R.string.login_password_error);
                    return;
                }

                if (password.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_length_error);
                    return;
                }
                // The dialog is dismissed on failure, or on login success before any mediaID
                // registration.
                dialog.show();
                LoginBean bean = new LoginBean();
                bean.setMobileno(name);
                bean.setPwd(password);
                request = new LoginRequest(bean, this);
                request.doRequest();
                break;

            case R.id.login_register_tv://注册
                ActivityUtile.startActivityCommon(NewRegisterActivity.class);
                break;
            case R.id.login_forget_password_tv://找回密码

                ActivityUtile.startActivityCommon(PhoneCodeActivity.class);
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            case LoginRequest.onRequestSuccessCode://登录成功
                dialog.dismiss();
                DataSave.saveData(DataSave.LOGIN_NAME, name);
                // The body is cast to LoginVoListResult; getLxrList must return a modifiable list,
                // since the user is appended to it.
                LoginVoListResult voListResult = (LoginVoListResult) response.body();
                Constraint.setToken(voListResult.getToken());
                LoginUserResult user = voListResult.getPat();
                lxrList = voListResult.getLxrList();
                // After the append the list has at least one entry; exactly one means there were
                // no contacts, so the user is set directly and MainActivity opens, otherwise
                // MyUserActivity lets the user choose.
                lxrList.add(user);
                mainApplication.setUserList(lxrList);
                // In this branch navigation waits for the mediaID update, and finish is not
                // called, so the activity stays alive to receive that callback.
                if (user.getMediaId() == null) {
                    //mediaID为空时先向会议服务注册账号，注册成功后再更新mediaID
                    initWebServiceUrl(user.getYhid(), user.getSjhm(), user.getYhxm());
                } else {
                    if (lxrList.size() == 1) {
                        mainApplication.setUser(lxrList.get(0));
                        ActivityUtile.startActivityCommon(MainActivity.class);
                    } else {
                        ActivityUtile.startActivityCommon(MyUserActivity.class);
                    }
                    finish();
                }
                break;
            // Reached only through the request built in initWebServiceUrl; it reuses lxrList from
            // the login response, so it always follows a login success.
            case UpdateUserMediaIDRequest.onRequestSuccessCode://更新mediaID之后
                if (lxrList.size() == 1) {
                    mainApplication.setUser(lxrList.get(0));
                    ActivityUtile.startActivityCommon(MainActivity.class);
                } else {
                    ActivityUtile.startActivityCommon(MyUserActivity.class);
                }
                finish();
                break;

        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        dialog.dismiss();

    }

    /**
     * 在子线程中向会议服务发送注册请求，成功后更新用户的mediaID
     */
    public void initWebServiceUrl(final long userid, final String userPhone, final String userName){
        // The network call runs off the UI thread, since Android does not allow blocking network
        // access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Phone and name are escaped before going into the inner XML; a null value becomes
                // the text "null" through string concatenation.
                String userXml = "<user><account>" + escapeXml(userPhone) + "</account><nickname>" + escapeXml(userName) + "</nickname><password>YOUR_PASSWORD</password></user>";

                // The inner user XML is wrapped as the xsd:string argument of the AddUserZJ SOAP
                // operation.
                String xmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?> <SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"urn:ConfWebServiceInterface\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><SOAP-ENV:Body><ns1:AddUserZJ><xmluser xsi:type=\"xsd:string\">" + userXml + "</xmluser></ns1:AddUserZJ></SOAP-ENV:Body></SOAP-ENV:Envelope>";

                // getBytes uses the platform default charset, UTF-8 on Android, which matches the
                // declared encoding; the byte count, not the string length, goes into
                // Content-Length.
                byte[] data = xmlStr.getBytes();

                HttpURLConnection conn;
                try {
                    URL url = new URL(Constraint.serverUrl("http://203.0.113.10:17777"));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST"); // 设置请求方式
                    conn.setConnectTimeout(5000);// 设置连接超时时间
                    conn.setDoOutput(true);    // 可以写入
                    conn.setRequestProperty("SOAPAction", "");
                    conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                    conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                    // These later calls leave 2000 ms as the connect timeout and add a 2000 ms
                    // read timeout.
                    conn.setConnectTimeout(2000);
                    conn.setReadTimeout(2000);
                    OutputStream outStream = conn.getOutputStream();
                    outStream.write(data);
                    outStream.flush();
                    outStream.close();
                    int responseCode = conn.getResponseCode();
                    // Any status other than 200 ends the thread with no update request and no
                    // message.
                    if (responseCode == HttpURLConnection.HTTP_OK) { // 访问成功

                        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
                        parser.setInput(conn.getInputStream(), "UTF-8");
                        int event = parser.getEventType();
                        // The response is scanned event by event, and each nRet start tag found
                        // gets the handling below.
                        while (event != XmlPullParser.END_DOCUMENT) {//文档结束时退出
                            switch (event) {
                                case XmlPullParser.START_TAG://当前节点是开始标签
                                    String nodeName = parser.getName();
                                    if ("nRet".equals(nodeName)) {
                                        String nRet = parser.nextText();//取该节点的文本
                                        // A result of "0" ends the thread with no mediaID update
                                        // and no navigation.
                                        if (nRet.equals("0"))return;
                                        // The stored id is "11" followed by the returned text,
                                        // e.g. nRet "345" gives "11345".
                                        String resultID = "11"+nRet;

                                        // This activity is the callback, so success lands in
                                        // onRequestSuccess under
                                        // UpdateUserMediaIDRequest.onRequestSuccessCode.
                                        UpdateUserMediaIDRequest mUpdateUserMediaIDRequest = new UpdateUserMediaIDRequest(LoginActivity.this, userid, resultID);
                                        mUpdateUserMediaIDRequest.doRequest();
                                        Log.e("注册返回:", resultID);
                                        // This break leaves only the switch; parsing goes on to
                                        // the end of the document.
                                        break;
                                    }
                            }
                            event = parser.next();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The waiting dialog is gone already: the user is told that the login did not go through.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(R.string.toast_network_error);
                        }
                    });
                }
            }
        }).start();
    }

    // 转义XML特殊字符，null原样返回
    private static String escapeXml(String value) {
        // htmlEncode turns &, <, >, double quotes and apostrophes into entities, e.g. "A&B"
        // becomes "A&amp;B".
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
