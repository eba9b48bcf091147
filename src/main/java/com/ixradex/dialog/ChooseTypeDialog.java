/*
 * Shows a list of strings in a dialog and reports the tapped one through DialogInterface.onCancel.
 * DialogUtils.chooseTypeDialog stores the list and callback first, and onCreate, which runs when
 * the dialog is first shown, builds the adapter and hands it that stored list.
 */
package com.ixradex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.ixradex.adapter.RecordDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeDialog extends Dialog implements AdapterView.OnItemClickListener{
    private RecordDialogAdapter adapter;
    private ListView dataLv;
    private List<String> list = new ArrayList<>();
    private DialogInterface dialogInterface;

    public ChooseTypeDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_tye_dialog);
        dataLv = (ListView) findViewById(R.id.dialog_data_lv);
        adapter = new RecordDialogAdapter(getContext());
        dataLv.setAdapter(adapter);
        adapter.setData(list);
        dataLv.setOnItemClickListener(this);
    }
    public void setData(List<String> list ,DialogInterface dialogInterface) {
        this.list = list;
        this.dialogInterface = dialogInterface;
    }
    /**
     * Writes to the adapter directly, so it works only after onCreate has created it; before that,
     * adapter is null.
     */
    public void setData(List<String> list ){
        adapter.setData(list);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dismiss();
        dialogInterface.onCancel(adapter.list.get(i));
    }
}
