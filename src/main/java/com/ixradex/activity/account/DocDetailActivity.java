/*
 * Shows one doctor's details from a YyghYyysResult passed in the Intent under the key "bean". If
 * the Intent or that extra is missing, the screen finishes at once without binding any views.
 * Otherwise it sets the title, looks up six TextViews and copies the bean's fields into them.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.YyghYyysResult;

/**
 * 医生详情
 */
public class DocDetailActivity extends ActionBarCommonrTitle {
    private YyghYyysResult yyghYyysResult;
    private TextView introTv;
    private TextView nameTv;
    private TextView titleTv;
    private TextView goodAtTv;
    private TextView educationTv;
    private TextView experienceTv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_detail);
        Intent intent = getIntent();
        // Both guards finish before any view lookup, so initdata never runs with a null bean.
        if (intent == null) {
            finish();
        } else {
            yyghYyysResult = (YyghYyysResult) intent.getSerializableExtra("bean");
            if (yyghYyysResult == null) {
                finish();
            } else {

                setActionTtitle("医生信息");
                showBack();
                introTv = findViewById(R.id.doc_detail);
                nameTv = findViewById(R.id.doc_name_tv);
                titleTv = findViewById(R.id.doc_zhichen_tv);
                goodAtTv = findViewById(R.id.doc_detail2);
                educationTv = findViewById(R.id.doc_detail3);
                experienceTv = findViewById(R.id.doc_detail4);
                initdata();
            }
        }
    }

    /**
     * Runs only after all six views are found; each getter's value goes straight to one TextView,
     * e.g. getYsjs to introTv and getYszc to titleTv.
     */
    private void initdata() {
        introTv.setText(yyghYyysResult.getYsjs());
        nameTv.setText(yyghYyysResult.getYsxm());
        titleTv.setText(yyghYyysResult.getYszc());
        goodAtTv.setText(yyghYyysResult.getGoodat());
        educationTv.setText(yyghYyysResult.getYsxl());
        experienceTv.setText(yyghYyysResult.getYsjl());
    }
}
