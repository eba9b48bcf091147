/*
 * Bottom-docked keypad dialog that records one health reading, chosen by the TYPE extra. onCreate
 * reads the user's ID number, then builds pager pages: one or two keypads and a time page. Keypad
 * pages report through onNextStep into mUserData and mUserData2, and the time page calls
 * onDataSet. onDataSet validates the input, turns weight and height into a body fat estimate in
 * weight mode, flags out-of-range readings in manbing, and returns the values with result code
 * 1000 through itResult. It may then start a MsgChronicDiseaseRequest to ZFBConstraint.docMoblie,
 * and finishes in every case.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.adapter.DialogPagerAdapter;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.net.MsgChronicDiseaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.pager.DialogPageKey;
import com.ixradex.pager.DialogPageTime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class DialogKeyActivity extends BaseActivity implements DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener, DialogPageTime.OnBtnClickedListener, DialogPageKey.OnBtnClickedListener, INotificationDataCallBack {
    /**
     * Key of the int extra that selects the keypad mode. A missing extra falls back to
     * BLOOD_SUGAR_TYPE.
     */
    public static final String TYPE = "TYPE";
    public static final int HEIGHT_TYPE = 1;
    public static final int BLOOD_SUGAR_TYPE = 2;
    public static final int HEART_RATE_TYPE = 4;
    public static final int BLOOD_PRESSURE_TYPE = 5;
    public static final int WEIGHT_TYPE = 6;
    public static final int BMI_TYPE = 7;
    public static final int BODY_TEMPERATURE_TYPE = 8;
    public static final int RECORD_BEFORE_MEAL = 100; //血糖记录餐前
    public static final int RECORD_AFTER_MEAL = 102; //血糖记录餐后
    private DialogPageKey mKey1;
    private DialogPageKey mKey2;
    private DialogPageTime mTime;
    /**
     * Holds the first keypad's text. In weight mode onDataSet replaces it with the formatted body
     * fat estimate before it is returned.
     */
    private String mUserData;
    private String mUserData2;
    private int mKeyBoardMode;
    private ViewPager vp;
    /**
     * Eight characters taken from the ID number. Only its first four are used, as the birth year
     * in the age calculation.
     */
    private String year;
    private MsgChronicDiseaseRequest msgChronicDiseaseRequest;
    /**
     * Stays null unless a reading falls outside its range. It then names the reading kind, which
     * is sent along with the request in onDataSet.
     */
    private String manbing = null;
    private LoginUserResult user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_key);
        user = mainApplication.getUser_2();
        if (TextUtils.isEmpty(user.getZjhm())) {
            ToastUtils.showToast("请完善身份证件");
            finish();
        } else {
            // Requires zjhm to have at least 14 characters, or substring throws.
            year = user.getZjhm().substring(6, 14);
        }
        Display display = getWindowManager().getDefaultDisplay();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The layout is inflated again and set with the display width, so the dialog spans the
        // full screen width.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_key, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        windowDeploy(0, display.getHeight());
        setContentView(view, lp);
        Intent it = getIntent();
        if (it != null) {
            mKeyBoardMode = it.getIntExtra(TYPE, BLOOD_SUGAR_TYPE);
            // The pager is looked up after the second setContentView, so it is the one inside the
            // view that is actually shown.
            vp = (ViewPager) findViewById(R.id.vp);
            DialogPagerAdapter adapter = new DialogPagerAdapter();
            adapter.setViews(getView());
            vp.setAdapter(adapter);
        }
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x; // 这两行设置了对话框的位置.0为中间
        wl.y = -y;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * Page order matters: first keypad, then a second keypad only for weight and blood pressure,
     * then the time page. onNextStep fills mUserData from the first and mUserData2 from the
     * second. An unknown mode yields no pages.
     */
    private ArrayList<View> getView() {
        ArrayList<View> mViews = new ArrayList<>();
        mKey1 = new DialogPageKey(this, this);
        mKey2 = new DialogPageKey(this, this);
        mTime = new DialogPageTime(this, this);
        switch (mKeyBoardMode) {
            // One-keypad modes put the time page at index 1 and leave mUserData2 null.
            case BLOOD_SUGAR_TYPE:
                mKey1.setTitle("你的血糖是？");
                mKey1.setCount("( mmol/L )");
                mViews.add(mKey1.getView());
                mViews.add(mTime.getView());
                break;
            case WEIGHT_TYPE:
                mKey1.setTitle("你的体重是？");
                mKey1.setCount("( kg )");
                mKey2.setTitle("你的身高是？");
                mKey2.setCount("( cm )");
                mViews.add(mKey1.getView());
                mViews.add(mKey2.getView());
                mViews.add(mTime.getView());
                break;
            // BMI mode asks only for weight. The value is returned as typed, with no computation
            // in this class.
            case BMI_TYPE:
                mKey1.setTitle("你的体重是？");
                mKey1.setCount("( kg )");
                mViews.add(mKey1.getView());
                mViews.add(mTime.getView());
                break;
            case HEART_RATE_TYPE:                      //心率
                mKey1.setTitle("你的心率是？");
                mKey1.setCount("( 次/分钟 )");
                mViews.add(mKey1.getView());
                mViews.add(mTime.getView());
                break;
            case BLOOD_PRESSURE_TYPE:                   //血压
                mKey1.setTitle("你的收缩压是？");
                mKey1.setCount("( mmHg )");
                mKey2.setTitle("你的舒张压是？");
                mKey2.setCount("( mmHg )");
                mViews.add(mKey1.getView());
                mViews.add(mKey2.getView());
                mViews.add(mTime.getView());
                break;
            case BODY_TEMPERATURE_TYPE:                 //体温
                mKey1.setTitle("你的体温是？");
                mKey1.setCount("( ℃ )");
                mViews.add(mKey1.getView());
                mViews.add(mTime.getView());
                break;
        }
        return mViews;
    }

    @Override
    public void onCancel(DialogInterface dialog) {        // 取消
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {     // 隐藏
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onLastStep() {
        // On the first page this does nothing. Values already entered are kept until onNextStep
        // overwrites them.
        int index = vp.getCurrentItem();
        if (index > 0) {
            index -= 1;
            vp.setCurrentItem(index, true);
        }
    }

    /**
     * 只保留2位小数
     */
    public static final String convertToString(Double value, String pDefault) {
        // US symbols force '.' as the decimal separator. The pattern rounds to two places, for
        // example 22.0815 to "22.08", and drops the leading zero, so 0.5 becomes ".50". A null
        // value returns pDefault.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String rtnValue = pDefault;
        if (value != null && !"".equals(value)) {
            try {
                rtnValue = df.format(value);
            } catch (Exception ex) {
            }
        }
        return rtnValue;
    }

    @Override
    public void onDataSet(String time) {
        // Every path below ends in finish(). A path that only shows a toast sets no result, so the
        // caller gets the activity's default canceled result.
        if (TextUtils.isEmpty(mUserData)) {
            ToastUtils.showToast("请输入正确的数值");
        } else {
            // 根据BMI（体重÷身高的平方）、年龄和性别估算体脂率
            if (mKeyBoardMode == WEIGHT_TYPE) {
                // Non-numeric keypad text makes Double.valueOf throw NumberFormatException. The
                // same holds for the parseDouble calls below.
                double weight = Double.valueOf(mUserData);
                if (TextUtils.isEmpty(mUserData2)) {
                    ToastUtils.showToast("请输入身高");
                } else if (mUserData2.equals("0")) {
                    ToastUtils.showToast("身高不能为0");
                } else {
                    // Dividing by 10 and then multiplying by 0.1 turns centimetres into metres,
                    // for example 170 into 1.7.
                    double height = Double.valueOf(mUserData2) / 10 * 0.1;
                    double score;
                    int male = 0;
                    Calendar now = Calendar.getInstance();

                    if ((user.getYhxb()).equals("男")) {
                        male = 1;
                    } else {
                        male = 0;
                    }

                    int Nianling2 = (now.get(Calendar.YEAR) - Integer.valueOf(year.substring(0, 4)));
                    // Age counts calendar years only. male is 1 only for "男". Example: 70 kg, 1.70 m,
                    // age 40, male gives 1.2 × 24.22 + 9.2 − 5.4 − 10.8, about 22.1.
                    score = 1.2 * (weight / (height * height)) + 0.23 * Nianling2 - 5.4 - 10.8 * male;
                    //体脂率（%）
                    if (score < 0 || score > 50) {
                        ToastUtils.showToast("计算的值过于异常,请输入正确值.");
                    } else {
                        // The returned "data" now carries the estimate instead of the weight,
                        // while "data2" still carries the height in centimetres.
                        mUserData = convertToString(score, "0.00");
                        itResult(time);
                    }
                }
            } else if (mKeyBoardMode == BLOOD_PRESSURE_TYPE) {
                if (TextUtils.isEmpty(mUserData2)) {
                    ToastUtils.showToast("请输入正确的数值");
                } else {
                    // 第一页为收缩压，第二页为舒张压
                    double szy = Double.parseDouble(mUserData2);
                    double ssy = Double.parseDouble(mUserData);
                    // A reading is flagged when systolic is 150 or more or 90 or less, or when
                    // diastolic is 90 or more or 60 or less. 120/80 passes, while 150/80 is
                    // flagged. The result is returned either way.
                    if ((ssy >= 150 || ssy <= 90) || (szy >= 90 || szy <= 60)) {
                        manbing = "血压";

                    }
                    itResult(time);
                }
            } else if (mKeyBoardMode == BLOOD_SUGAR_TYPE) {
                double xt = Double.parseDouble(mUserData);
                // Accepted range is 0 to 30 inclusive.
                if (xt > 30 || xt < 0) {
                    ToastUtils.showToast("请输入正确的数值");
                } else {
                    // Which threshold applies depends on the shared ZFBConstraint.numberTimes. For
                    // any value other than the two meal codes, no result is set.
                    if (ZFBConstraint.numberTimes == RECORD_BEFORE_MEAL) {
                        // Before a meal, 4.0 up to but not including 6.1 counts as normal. For
                        // example 5.5 passes and 6.1 is flagged.
                        if (xt >= 6.1 || xt < 4.0) {
                            manbing = "血糖";
                        }
                        itResult(time);
                    } else if (ZFBConstraint.numberTimes == RECORD_AFTER_MEAL) {
                        if (xt >= 10.8) {
                            manbing = "血糖";
                        }
                        itResult(time);
                    }
                }
            } else if (mKeyBoardMode == BODY_TEMPERATURE_TYPE) {

                double tw = Double.parseDouble(mUserData);
                // The comparison is strict, so 38.0 is not flagged and 38.1 is.
                if (tw > 38) {
                    manbing = "体温";
                }
                itResult(time);
            } else if (mKeyBoardMode == HEART_RATE_TYPE) {

                double xl = Double.parseDouble(mUserData);
                // Only values strictly between 60 and 100 pass. Both 60 and 100 themselves are
                // flagged.
                if (xl >= 100 || xl <= 60) {
                    manbing = "心率";
                }
                itResult(time);
            } else {
                // Other modes, such as BMI, return the typed value unchanged.
                itResult(time);
            }

            // A request is made only when a reading was flagged and a doctor number is set. It
            // starts after the result is set and just before finish().
            if (!TextUtils.isEmpty(manbing) && !TextUtils.isEmpty(ZFBConstraint.docMoblie)) {
                msgChronicDiseaseRequest = new MsgChronicDiseaseRequest(this, "", ZFBConstraint.docMoblie, mainApplication.getUser_2().getYhxm(), manbing, "7");
                msgChronicDiseaseRequest.doRequest();
                Log.e("慢病测试异常值发送短信", ZFBConstraint.docMoblie);
            }
        }
        finish();
    }

    /**
     * The result code is 1000 rather than RESULT_OK, so callers must check for 1000. "data2" is
     * null in one-keypad modes, and "time" comes from the time page.
     */
    public void itResult(String time) {
        Intent it = new Intent();
        it.putExtra("data", mUserData);
        it.putExtra("data2", mUserData2);
        it.putExtra("time", time);
        setResult(1000, it);
    }

    @Override
    public void onNextStep(String data) {
        // The first page fills mUserData and the second fills mUserData2, then the pager moves
        // on one page.
        int index = vp.getCurrentItem();
        if (index == 0) {
            mUserData = data;
        } else {
            mUserData2 = data;
        }
        index += 1;
        vp.setCurrentItem(index, true);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {

    }


    @Override
    public void onRequestFailure(int onFailureCode, String message) {

    }

}
