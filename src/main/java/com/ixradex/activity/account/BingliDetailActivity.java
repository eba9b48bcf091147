/*
 * Displays one medical record passed in the launching Intent as a Serializable MedicalRecord under
 * the key "Record". onCreate reads the record first; if it is absent, the activity finishes and
 * leaves the views unfilled. Otherwise initview copies each field into its TextView and formats
 * the record time.
 */
package com.ixradex.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.MedicalRecord;

import java.text.SimpleDateFormat;

/**
 * Lint's SimpleDateFormat warning is suppressed; the formatter below uses the device's default
 * locale.
 */
@SuppressLint("SimpleDateFormat")
public class BingliDetailActivity extends ActionBarCommonrTitle {
	private MedicalRecord record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bingli_detail);
		setActionTtitle("病历详情");
		showBack();
		initPatientDetail();
		// finish() does not end onCreate, so this return is what keeps initview from dereferencing
		// a null record.
		if (record == null) {
			return;
		}
		initview();
	}

	private void initPatientDetail() {
		record = (MedicalRecord) getIntent().getSerializableExtra("Record");
		if (record == null) {
			finish();
		}
	}

	private void initview() {
		TextView detail_name, detail_age, detail_sex;
		TextView detail_zhengzhuang, detail_zhengzhuangqingkuang, detail_chuli;
		TextView detail_recordtime;

		detail_name = (TextView) findViewById(R.id.detail_name);
		detail_age = (TextView) findViewById(R.id.detail_age);
		detail_sex = (TextView) findViewById(R.id.detail_sex);
		detail_zhengzhuang = (TextView) findViewById(R.id.detail_zhengzhuang);
		detail_zhengzhuangqingkuang = (TextView) findViewById(R.id.detail_zhengzhuangqingkuang);
		detail_chuli = (TextView) findViewById(R.id.detail_chuli);
		detail_recordtime = (TextView) findViewById(R.id.detail_recordtime);

		detail_name.setText(record.getName());
		// The age is joined with the unit suffix, so an age of 30 shows as "30岁".
		detail_age.setText(record.getAge() + "岁");
		detail_sex.setText(record.getSex());
		detail_zhengzhuang.setText(record.getZhengzhuang());
		detail_zhengzhuangqingkuang.setText(record.getPatientcondition());
		detail_chuli.setText(record.getPatienttreatment());

		// The pattern uses a 24-hour clock with seconds; a new formatter is built on each call.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String date = dateFormat.format(record.getRecordtime());
		detail_recordtime.setText(date);
	}

}
