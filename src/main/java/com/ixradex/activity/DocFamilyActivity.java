/*
 * Shows the family-doctor team that the application holds, plus the doctor's number taken from the
 * intent, and turns each of seven rows into an action: dialing, chatting, or opening one of five
 * team screens. The team is read once in onCreate and then shared by findView and every click
 * handler.
 */
package com.ixradex.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.TeamDocActivity;
import com.ixradex.activity.check.CheckEditActivity;
import com.ixradex.activity.guide.GuideEditActivity;
import com.ixradex.activity.healthtrain.TrainEditActivity;
import com.ixradex.activity.hospital.HosptialEditActivity;
import com.ixradex.activity.huanxin.LiaotianActivity;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.GlideCircleTransform;

/**
 * 我的家庭医生：已签约患者的签约团队页。"str" 是签约医生的手机号。
 * 从这里打开导诊、检查、健康直通车、住院预约（都以 "bean" 带上签约团队）、团队医生和与医生的聊天。
 */
public class DocFamilyActivity extends ActionBarCommonrTitle {

    private GhDocTeamResult team;
    private String docMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_family);
        setActionTtitle("我的家庭医生");
        showBack();
        docMobile = getIntent().getStringExtra("str");
        // The team comes from the application, not the intent, and must be non-null here, because
        // findView calls its getters at once.
        team = mainApplication.getGhDocTeamResult();
        findView();
    }

    private void findView() {
        ImageView headIv = (ImageView) findViewById(R.id.doc_family_head_iv);
        // Loads the doctor's face image cropped to a circle and shows the default patient head
        // until it arrives.
        Glide.with(this).load(team.getDocfaceImage()).transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.default_head_pat).into(headIv);
        ((TextView) findViewById(R.id.doc_family_name_tv)).setText(team.getYsxm());
        ((TextView) findViewById(R.id.doc_family_team_tv)).setText(team.getTeamName());
        ((TextView) findViewById(R.id.doc_family_hospital_tv)).setText(team.getYymc());
        ((TextView) findViewById(R.id.doc_family_mobile_tv)).setText(docMobile);
        // Each row gets this activity as its click listener. A row left out of this array is never
        // clickable, and a row with no case in OnItemClick does nothing when tapped.
        int[] rows = {R.id.doc_family_mobile_tv, R.id.doc_family_chat_tv, R.id.doc_family_team_doc_tv,
                R.id.doc_family_guide_tv, R.id.doc_family_check_tv, R.id.doc_family_train_tv,
                R.id.doc_family_hospital_in_tv};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.doc_family_mobile_tv:
                ActivityUtile.callPhone(docMobile);
                break;
            case R.id.doc_family_chat_tv:
                // 与签约医生聊天：医生的环信账号是 ysid（首页 SavehxUtile 以它保存医生）
                Bundle chat = new Bundle();
                // ysid is turned into a string with toString, so it must be set on the team before
                // this row is tapped.
                chat.putString("userId", team.getYsid().toString());
                chat.putString("chatType", EMMessage.ChatType.Chat.toString());
                chat.putString("docName", team.getYsxm());
                // The doctor's number goes with the chat as customerPhone, the same value the
                // mobile row dials.
                chat.putString("customerPhone", docMobile);
                ActivityUtile.startActivityCommon(LiaotianActivity.class, chat);
                break;
            case R.id.doc_family_team_doc_tv:
                startWithTeam(TeamDocActivity.class);
                break;
            case R.id.doc_family_guide_tv:
                startWithTeam(GuideEditActivity.class);
                break;
            case R.id.doc_family_check_tv:
                startWithTeam(CheckEditActivity.class);
                break;
            case R.id.doc_family_train_tv:
                startWithTeam(TrainEditActivity.class);
                break;
            case R.id.doc_family_hospital_in_tv:
                startWithTeam(HosptialEditActivity.class);
                break;
        }
    }

    /**
     * The five team rows share this helper, so they differ only in the activity class they start.
     */
    private void startWithTeam(Class<?> activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", team);
        ActivityUtile.startActivityCommon(activity, bundle);
    }
}
