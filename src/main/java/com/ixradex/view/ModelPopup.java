/*
 * A full-width popup built from the popup_model layout, offering take photo, choose photo and
 * cancel. Every tap first closes it and then calls the matching method of the listener given at
 * construction.
 */
package com.ixradex.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.ixradex.framework.R;

/**
 * 底部弹出的选图菜单：拍照、从相册选择、取消
 */
public class ModelPopup extends PopupWindow implements View.OnClickListener {
    private OnDialogListener listener;

    /**
     * @param onlyChoose true 时只能从相册选择，不显示拍照
     */
    public ModelPopup(Activity activity, OnDialogListener listener, boolean onlyChoose) {
        super(activity);
        this.listener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_model, null);
        View takePhoto = view.findViewById(R.id.model_take_photo_tv);
        takePhoto.setVisibility(onlyChoose ? View.GONE : View.VISIBLE);
        takePhoto.setOnClickListener(this);
        view.findViewById(R.id.model_choose_photo_tv).setOnClickListener(this);
        view.findViewById(R.id.model_cancel_tv).setOnClickListener(this);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key input such as back; the transparent background keeps
        // whatever lies behind the layout visible.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // The popup is already gone when the listener runs. Any id other than the two photo rows,
        // the cancel row included, reports onCancel.
        dismiss();
        switch (v.getId()) {
            case R.id.model_take_photo_tv:
                listener.onTakePhoto();
                break;
            case R.id.model_choose_photo_tv:
                listener.onChoosePhoto();
                break;
            default:
                listener.onCancel();
                break;
        }
    }

    public interface OnDialogListener {
        void onChoosePhoto();

        void onTakePhoto();

        void onCancel();
    }
}
