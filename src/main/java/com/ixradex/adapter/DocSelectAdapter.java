/*
 * Shows doctors and their appointment slots in a list, one row per doctor, built from the first
 * entry of that doctor's yyys list. setData drops doctors that have no such entries. It then moves
 * the doctors whose first entry is named 普通号 to the front. getView can then put a section header
 * above the first row of each group by comparing each row with the one before it. Row views are
 * reused through a Holder stored as each view's tag.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.ixradex.module.in.DoctorVoResult;
import com.ixradex.module.in.YyghYyysVoV2Result;

import java.util.ArrayList;
import java.util.List;

public class DocSelectAdapter extends BaseAdapter{
    /**
     * Replaced by setData. getView and sortDoc both read element 0 of each doctor's yyys list, so
     * every doctor kept here must have a non-empty list.
     */
    public List<DoctorVoResult> messages = new ArrayList<DoctorVoResult>();
    private Activity activity;
    public  DocSelectAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * Null or empty input returns without touching the rows already shown. Otherwise the caller's
     * own list is edited in place. Walking it from the end lets remove(i) run without shifting
     * entries that have not been checked yet.
     */
    public void setData(List<DoctorVoResult> messages){
        if(messages==null ||  messages.size() == 0){
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            List<YyghYyysVoV2Result> list = messages.get(i).getYyysList();

            if (list == null || list.size() == 0 ) {
                messages.remove(i);
            }

        }
        this.messages = sortDoc(messages);
        this.notifyDataSetChanged();
    }
    /**
     * Runs bubble-style passes that swap item j with item j+1 whenever item j is not 普通号. Such
     * items are carried toward the end, so the 普通号 items finish first. Items that are not 普通号 may
     * change their order among themselves: [A expert, B 普通号, C expert] becomes [B, C, A].
     */
    private  List<DoctorVoResult> sortDoc( List<DoctorVoResult> listTemp){
        if(listTemp.size() != 0){
            for (int i = 0; i < listTemp.size() - 1; i++) {
                for (int j = 0; j < listTemp.size() - 1-i; j++) {
                    if (!listTemp.get(j).getYyysList().get(0).getYsxm().equals("普通号")) {
                        DoctorVoResult temp1 = listTemp.get(j);
                        DoctorVoResult temp2 = listTemp.get(j + 1);
                        listTemp.remove(j);
                        listTemp.add(j, temp2);
                        listTemp.remove(j + 1);
                        listTemp.add(j + 1, temp1);
                    }
                }
            }
        }
        return listTemp;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder ;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.select_doctor_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.doc_iv) ;
            holder.name = (TextView) convertView.findViewById(R.id.doctor_name_tv) ;
            holder.doctor_dep_tv = (TextView) convertView.findViewById(R.id.doctor_dep_tv) ;
            holder.good = (TextView) convertView.findViewById(R.id.doc_select_item_good_tv) ;
            holder.type_tv = (TextView) convertView.findViewById(R.id.type_tv) ;
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        DoctorVoResult docResult = messages.get(position);
        // Element 0 stands for the whole doctor, both for the name compared against the row above
        // and for every field shown.
        YyghYyysVoV2Result doc = docResult.getYyysList().get(0);
        //上一个号源信息
        String upName = "";
        String upysid  = "";
        // The first row has no predecessor, so upName and upysid stay empty there. upysid also
        // stays empty when the previous slot has a null ysid.
        if(position > 0){
            upName = messages.get(position - 1).getYyysList().get(0).getYsxm();
            if(messages.get(position - 1).getYyysList().get(0).getYsid() != null){
                upysid = messages.get(position - 1).getYyysList().get(0).getYsid() + "";
            }
        }
        String nowName = doc.getYsxm();
        String nowYsid = doc.getYsid() + "";
        // sameAsPrevious is true when the name matches the previous row. In that case the header is
        // hidden.
        boolean sameAsPrevious = nowName.equals(upName);
        if(sameAsPrevious) {
            holder.type_tv.setVisibility(View.GONE);
        }else{
            if(nowName.equals("普通号")){
                holder.type_tv.setVisibility(View.VISIBLE);
                holder.type_tv.setText("科室号源");
            }
            else{
                // A row that is not 普通号 and has a new name gets the expert header only when upysid
                // is empty: on the first row, or after a row whose ysid is null.
                if(!upysid.equals("")){
                    holder.type_tv.setVisibility(View.GONE);
                }else{
                    holder.type_tv.setVisibility(View.VISIBLE);
                    holder.type_tv.setText("专家号源");
                }
            }
        }
        holder.name.setText(doc.getYsxm());
        holder.doctor_dep_tv.setText(doc.getKsmc());
        // Empty text is set explicitly so a reused row does not keep the previous doctor's text.
        if(!TextUtils.isEmpty(doc.getGoodat())){
            holder.good.setText(doc.getGoodat());
        }else{
            holder.good.setText("");
        }
        // The default head drawable shows until the doctor's photo has loaded.
        Glide.with(activity).load(doc.getYstp()).placeholder(R.drawable.default_head_pat).into(holder.image);

        return convertView;
    }
    class Holder{
        public ImageView image;
        public TextView name,type_tv;
        public TextView good;
        public TextView doctor_dep_tv;
    }
}
