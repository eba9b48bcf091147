/*
 * Builds its whole content from a single ImagePager view, which is both what is shown and the tap
 * target that closes the screen.
 */
package com.ixradex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixradex.activity.base.BaseActivity;
import com.ixradex.pager.ImagePager;

import java.io.File;

/**
 * 显示大图（ActivityUtile.imageActivity）："sdPath" 的本地文件存在时显示它，否则加载 "url"。点击关闭。
 */
public class ImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sdPath = getIntent().getStringExtra("sdPath");
        String path = getIntent().getStringExtra("url");
        // An empty sdPath, or one whose file no longer exists, falls back to the url extra, which
        // is itself null if that extra was not sent.
        if (!TextUtils.isEmpty(sdPath) && new File(sdPath).exists()) {
            path = sdPath;
        }
        View view = new ImagePager(this, path).getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(view);
    }
}
