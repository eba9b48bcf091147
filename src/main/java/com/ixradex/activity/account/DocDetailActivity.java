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
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_detail);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            yyghYyysResult = (YyghYyysResult) intent.getSerializableExtra("bean");
            if (yyghYyysResult == null) {
                finish();
            } else {

                setActionTtitle("医生信息");
                showBack();
                textView = findViewById(R.id.doc_detail);
                textView1 = findViewById(R.id.doc_name_tv);
                textView2 = findViewById(R.id.doc_zhichen_tv);
                textView3 = findViewById(R.id.doc_detail2);
                textView4 = findViewById(R.id.doc_detail3);
                textView5 = findViewById(R.id.doc_detail4);
                initdata();
            }
        }
    }

    private void initdata() {
        textView.setText(yyghYyysResult.getYsjs());
        textView1.setText(yyghYyysResult.getYsxm());
        textView2.setText(yyghYyysResult.getYszc());
        textView3.setText(yyghYyysResult.getGoodat());
        textView4.setText(yyghYyysResult.getYsxl());
        textView5.setText(yyghYyysResult.getYsjl());
    }
}
