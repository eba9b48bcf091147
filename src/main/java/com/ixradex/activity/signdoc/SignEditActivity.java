/*
 * Collects the inputs for signing up with a doctor team. It shows the logged-in user's name, phone
 * and masked ID number, lets the user pick a hospital, request an SMS captcha and type it in, and
 * tick an agreement box. The hospital picker's choice comes back through onNewIntent, which fills
 * the area field and saves location data. getCode, the TimeButton.OnCode callback registered
 * through init, sends a CaptchaRequest, and its success callback stores the captcha to compare
 * against. On submit, the typed code is checked against that stored captcha, and only when the
 * checkbox flag is set does a SignTeamBean, with the chosen hospital, go on to the team selection
 * screen.
 */
package com.ixradex.activity.signdoc;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.order.SelectHospitalActivity;
import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;
import com.ixradex.module.in.CaptchaResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.out.SignTeamBean;
import com.ixradex.net.CaptchaRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.TimeButton;

import java.util.List;

import retrofit2.Response;

public class SignEditActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, TimeButton.OnCode {
    private Button btn;
    private TextView sign_choose_area_tv;
    private TextView sign_phone_tv;
    private TextView sign_name_tv;
    private TextView sign_id_tv;
    private EditText sign_code_tv;
    /**
     * Captcha returned by the server; stays null until onRequestSuccess runs, so validateInput
     * rejects any submit made before a captcha has arrived.
     */
    private String captcha;
    private CaptchaRequest captchaRequest;
    private LoginUserResult user;
    private HospitalListResult hospitalListResult;
    private String phone;
    private SignTeamBean signTeamBean;
    /**
     * The ID number as shown on screen, masked when it has at least 15 characters.
     */
    private String reSFZ;
    private CheckBox checkBox  = null;
    /**
     * Mirrors the agreement checkbox; only the checkbox listener changes it.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_edit);
        // user and phone must be set before findView, which writes both into the views.
        user = mainApplication.getUser_2();
        phone = user.getSjhm();
        showBack();
        setActionTtitle(R.string.sign_doc);
        findView();
        initData();
        setReload();
        // The checkbox starts unchecked, matching the initial false flag, so submit stays blocked
        // until the user ticks it.
        checkBox = (CheckBox) findViewById(R.id.check_cb);
        checkBox.setOnClickListener(listener);
        checkBox.setChecked(false);
    }

    private void findView() {
        sign_choose_area_tv = (TextView) findViewById(R.id.sign_choose_area_tv);
        sign_phone_tv = (TextView) findViewById(R.id.sign_phone_tv);
        sign_phone_tv.setText(phone);
        sign_name_tv = (TextView) findViewById(R.id.sign_name_tv);
        sign_id_tv = (TextView) findViewById(R.id.sign_id_tv);
        sign_code_tv = (EditText) findViewById(R.id.sign_code_tv);
        TimeButton timeBtn = (TimeButton) findViewById(R.id.phone_code_btn);
        timeBtn.init(this);
        btn = (Button) findViewById(R.id.guide_edit_btn);
        findViewById(R.id.guide_edit_btn).setOnClickListener(this);
        findViewById(R.id.sign_choose_area_layout).setOnClickListener(this);
        findViewById(R.id.agree_sign_edit).setOnClickListener(this);
        sign_name_tv.setText(user.getYhxm());
        sign_phone_tv.setText(user.getSjhm());
        // Keeps the first 6 characters, inserts "***" and keeps everything from index 14 on, so an
        // 18-character ID shows its first 6 and last 4 characters, and a 15-character one its
        // first 6 and last 1; shorter or null values are shown unchanged.
        if (user.getZjhm() != null && user.getZjhm().length() >= 15){
            reSFZ = user.getZjhm();
            reSFZ = reSFZ.substring(0,6)+"***"+ reSFZ.substring(14);
        } else {
            reSFZ = user.getZjhm();
        }
        sign_id_tv.setText(reSFZ);
        TextView textview = (TextView) findViewById(R.id.agree_sign_edit);
        //为画笔设置下划线效果的标志位
        textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData() {
    }

    @Override
    protected void setReload() {

    }

    @Override
    protected void OnItemClick(int R_id) {
        // Receives the ids of the views that findView registered with this activity as their click
        // listener.
        switch (R_id) {
            case R.id.guide_edit_btn:
                String area = sign_choose_area_tv.getText().toString();
                String code = sign_code_tv.getText().toString();
                // phone is the field, not the TextView text, and getCode may have updated it.
                if (validateInput(phone, code, area)) {
                    signTeamBean = new SignTeamBean();
                    signTeamBean.setPatId(user.getYhid() + "");
                    signTeamBean.setMobileno(phone);
                    signTeamBean.setCaptcha(code);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", hospitalListResult);
                    bundle.putSerializable("SignTeamBean", signTeamBean);
                    // With the box unchecked, a valid form does nothing and shows no message.
                    if (flag) {
                        ActivityUtile.startActivityCommon(SignChooseTeamActivity.class, bundle);
                    }
                }
                break;
            case R.id.sign_choose_area_layout:
                // Opens the hospital picker tagged "signdoc"; the chosen hospital arrives later
                // through onNewIntent.
                ActivityUtile.startActivityString(SelectHospitalActivity.class, "signdoc");
                break;
            case R.id.agree_sign_edit:
                ActivityUtile.startActivityCommon(SignWebActivity.class);
                break;
        }
    }

    /**
     * Checks run in order: area, phone, captcha received, code entered, code matches. Only the
     * first failing check shows its toast. For example, with an area chosen and a valid phone but
     * no captcha requested yet, the user sees toast_phone_code_error even if a code was typed.
     */
    private boolean validateInput(String phone, String code, String area) {
        boolean result = false;
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showToast(R.string.toast_area_error);
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtils.showToast(R.string.toast_phone_error);
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtils.showToast(R.string.toast_phone_error);
        } else if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showToast(R.string.toast_phone_code_error);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.toast_code_error);
        } else if (!code.equals(captcha)) {
            ToastUtils.showToast(R.string.toast_code_contrast_error);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Expects the picked HospitalListResult under "bean". It looks up cities by the
            // hospital's area id and takes the first one. It saves "cityName=areaId" under
            // LOCATION (a city A with id 100 gives "A=100") and the bare id under CITYAREAId.
            hospitalListResult = (HospitalListResult) intent.getSerializableExtra("bean");
            sign_choose_area_tv.setText(hospitalListResult.getYymc());
            ChinaDao cd = new ChinaDao(this);
            List<ChinaBean> cityList = cd.getCityByAC(hospitalListResult.getCityAreaId());
            DataSave.saveData(DataSave.LOCATION, cityList.get(0).getName() + "=" + hospitalListResult.getCityAreaId());
            DataSave.saveData(DataSave.CITYAREAId, hospitalListResult.getCityAreaId());
        }
    }

    @Override
    public boolean getCode() {
        boolean result;
        String name = sign_phone_tv.getText().toString();
        if (!StringUtil.isPhone(name)) {
            ToastUtils.showToast(R.string.toast_phone_error);
            result = false;
        } else {
            phone = name;
            if (captchaRequest == null) {
                captchaRequest = new CaptchaRequest(this, "1", "3", phone, "", "");
            }
            captchaRequest.doRequest();
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            // Stores the captcha that validateInput will compare the typed code against.
            case CaptchaRequest.onRequestSuccessCode:
                CaptchaResult captchaResult = (CaptchaResult) response.body();
                captcha = captchaResult.captcha;
                break;
        }


    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Shows the server's failure message as is.
        ToastUtils.showToast(message);

    }

    /**
     * Keeps flag in step with the checkbox after every tap.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (checkBox.isChecked()){
                flag=true;
            }else{
                flag=false;
            }
        }
    };

}
