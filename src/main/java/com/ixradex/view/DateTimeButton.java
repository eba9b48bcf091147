/*
 * Button that edits a Calendar through a date-and-time dialog. dateTimePickerDialog seeds a
 * DatePicker and a 24-hour TimePicker from time. Their listeners and the confirm button write back
 * into time, and the result is shown as text. getDateString and setDate convert time to and from
 * the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.ixradex.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.ixradex.framework.R;

import com.ixradex.utile.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 点击弹出日期选择框
 */
public class DateTimeButton extends Button {
    /**
     * Shared by every instance for getDateString and setDate. With HH the hour runs from 0 to 23,
     * which matches the 24-hour picker.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TextView textview;
    private Button dataView;
    private AlertDialog mDateTimeDialog;
    private TimePicker mTimePicker;


    private DatePicker mDatePicker;
    /**
     * The selected moment. It starts at the time the button is created, and it is both the
     * dialog's initial value and its result.
     */
    public Calendar time = Calendar.getInstance(Locale.CHINA);


    public DateTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * With this constructor, confirmed text goes to the given button instead of this one.
     */
    public DateTimeButton(Context context, Button view) {
        super(context);
        dataView = view;

    }

    /**
     * Confirmed text goes to this TextView, which takes precedence over dataView and over the
     * button's own text.
     */
    public DateTimeButton(Context context, TextView textview) {
        super(context);
        this.textview = textview;
    }


    /**
     * 日期选择对话框
     */
    public void dateTimePickerDialog() {
        LinearLayout dateTimeLayout = (LinearLayout) LayoutInflater
                .from(getContext()).inflate(R.layout.dialog_dateandtime,
                        null);
        mDatePicker = (DatePicker) dateTimeLayout
                .findViewById(R.id.DatePicker);
        mTimePicker = (TimePicker) dateTimeLayout
                .findViewById(R.id.TimePicker);
        mTimePicker.setIs24HourView(true);
        // The change listeners write into time as the user scrolls, so those edits stay in time
        // even when the dialog is cancelled.
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay,
                                      int minute) {
                time.set(Calendar.HOUR_OF_DAY, hourOfDay);
                time.set(Calendar.MINUTE, minute);
            }
        });
        // Calendar.MONTH and the picker's month are both 0-based, so the value passes through
        // unchanged.
        mDatePicker.init(time.get(Calendar.YEAR),
                time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        time.set(Calendar.YEAR, year);
                        time.set(Calendar.MONTH, monthOfYear);
                        time.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    }

                });

        mTimePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(time.get(Calendar.MINUTE));

        mDateTimeDialog = new AlertDialog.Builder(getContext())
                .setTitle("设置日期时间")
                .setView(dateTimeLayout)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // clearFocus makes the pickers accept any value still being typed
                                // into their text fields before it is read.
                                mDatePicker.clearFocus();
                                mTimePicker.clearFocus();
                                time.set(Calendar.YEAR,
                                        mDatePicker.getYear());
                                time.set(Calendar.MONTH,
                                        mDatePicker.getMonth());
                                time.set(Calendar.DAY_OF_MONTH,
                                        mDatePicker.getDayOfMonth());
                                time.set(Calendar.HOUR_OF_DAY, mTimePicker
                                        .getCurrentHour());
                                time.set(Calendar.MINUTE,
                                        mTimePicker.getCurrentMinute());
                                // Seconds are zeroed, so confirming 09:05 gives 09:05:00 in
                                // getDateString.
                                time.set(Calendar.SECOND, 0);
                                String text = DateUtil.getTimeYMDHMS(time.getTime());
                                if (textview != null) {
                                    textview.setText(text);
                                } else if (dataView != null) {
                                    dataView.setText(text);
                                } else {
                                    setText(text);
                                }
                            }

                        })
                .setNegativeButton("取消", null).show();

    }


    private void init() {

    }

    public String getDateString() {

        return format.format(time.getTime());
    }

    public void setDate(String datestr) {
        try {
            // If the text does not match the pattern, the exception is only printed and time keeps
            // its previous value.
            time.setTime(format.parse(datestr));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
