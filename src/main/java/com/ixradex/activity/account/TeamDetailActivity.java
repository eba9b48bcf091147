/*
 * Shows the description of the team held in mainApplication's GhDocTeamResult under the "团队信息"
 * title.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.GhDocTeamResult;

public class TeamDetailActivity extends ActionBarCommonrTitle {

    private String teamDesc;
    private GhDocTeamResult ghDocTeamResult;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.team_detail);
        setActionTtitle("团队信息");
        showBack();
        textView = findViewById(R.id.team_jieshao_tv);
        // The team result must be set before this screen opens, or this call throws.
        teamDesc = mainApplication.getGhDocTeamResult().getTeamDesc();
        // initdata runs after textView is found, since it writes the description into it.
        initdata();
        System.out.println("------------------------------");
        System.out.println(teamDesc);
    }

    private void initdata() {
        textView.setText(teamDesc);
    }
}
