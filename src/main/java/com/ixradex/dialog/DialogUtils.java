/*
 * Factory methods that create a dialog, give it its text and callback through setData, and return
 * it without showing it, so the caller must call show. The dialogs copy stored values into their
 * views in onCreate, so configuring them here, before show, is what makes the text appear. Waiting
 * dialogs come from CustomWaitingDialog, optionally with a message resource id.
 */
package com.ixradex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ixradex.activity.dialog.NormalDialog1;
import com.ixradex.activity.dialog.NormalDialogChoice;
import com.ixradex.activity.dialog.NormalDialogforceout;

import java.util.List;

public class DialogUtils {
    /**
     * 正在拼命加载中的小窗口
     */
    public static Dialog createWaitingDialog(Activity Act) {
        CustomWaitingDialog dlg = new CustomWaitingDialog(Act);
        return dlg;
    }

    /**
     * 正在拼命加载中的小窗口
     *
     * @param waitInfo 相应的提示语句ID
     */
    public static Dialog createWaitingDialog(Activity Act, int waitInfo) {
        // waitInfo is a resource id, not text, and is handed to setWaitInfo as is.
        CustomWaitingDialog dlg = new CustomWaitingDialog(Act);
        dlg.setWaitInfo(waitInfo);
        return dlg;
    }

    public static NormalDialog1 normalDialog1(Context context, String title, DialogInterface dialogInterface, String msg) {
        NormalDialog1 dlg = new NormalDialog1(context);
        dlg.setData(title, dialogInterface, msg);
        return dlg;
    }

    public static NormalDialogChoice normalDialog_choice(Context context, String title, DialogInterface dialogInterface, String msg) {
        NormalDialogChoice dlg = new NormalDialogChoice(context);
        dlg.setData(title, dialogInterface, msg);
        return dlg;
    }

    public static NormalDialog normalDialog(Context context, int title, String confirm, String cancel, String gravity, DialogInterface dialogInterface) {
        NormalDialog dlg = new NormalDialog(context);
        // Resolves the title from a string resource id with context.getString before passing it
        // on.
        dlg.setData(context.getString(title), confirm, cancel, gravity, dialogInterface);
        return dlg;
    }
    public static NormalDialog normalDialog(Context context,String title, DialogInterface dialogInterface) {
        NormalDialog dlg = new NormalDialog(context);
        // Sets only the title and callback; confirm, cancel and gravity stay null, so neither
        // gravity branch in NormalDialog.onCreate applies.
        dlg.setData(title, dialogInterface);
        return dlg;
    }
    public static NormalDialog2 normalDialog2(Context context, String title, DialogInterface dialogInterface) {
        NormalDialog2 dlg = new NormalDialog2(context);
        // NormalDialog2 takes only a title and callback; its button texts are not set by code.
        dlg.setData(title, dialogInterface);
        return dlg;
    }
    public static NormalDialog normalDialog(Context context, String title, String confirm, String cancel, String gravity, DialogInterface dialogInterface) {
        NormalDialog dlg = new NormalDialog(context);
        dlg.setData(title, confirm, cancel, gravity, dialogInterface);
        return dlg;
    }

    /**
     * tf is a boxed Boolean unboxed into setData's boolean, so it must not be null.
     */
    public static DailyTasksDialog dailyTasksDialog(Context context, String title, String confirm, String cancel, String gravity, Boolean tf, DialogInterface dialogInterface) {
        DailyTasksDialog dlg = new DailyTasksDialog(context);
        dlg.setData(title, confirm, cancel, gravity, tf, dialogInterface);
        return dlg;
    }

    /**
     * DocBindDialog takes only a callback; all of its text comes from its layout.
     */
    public static DocBindDialog docBindDialog(Context context, DialogInterface dialogInterface) {
        DocBindDialog dlg = new DocBindDialog(context);
        dlg.setData(dialogInterface);
        return dlg;
    }

    public static ChooseTypeDialog chooseTypeDialog(Context context, DialogInterface dialogInterface, List<String> list) {
        ChooseTypeDialog dlg = new ChooseTypeDialog(context);
        // The list is stored now and reaches the adapter only in the dialog's onCreate.
        dlg.setData(list, dialogInterface);
        return dlg;
    }

    /**
     * Uses DialogInterface_forceout rather than DialogInterface, and takes the message after the
     * title.
     */
    public static NormalDialogforceout normalDialog_forceout(Context context, String title, String msg, DialogInterface_forceout dialogInterface) {
        NormalDialogforceout dlg = new NormalDialogforceout(context);
        dlg.setData(title, msg, dialogInterface);
        return dlg;
    }

}
