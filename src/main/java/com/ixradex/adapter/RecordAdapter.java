/*
 * Shows GhGuideResult records ordered by date, one row per record, with a date header shown only
 * where the date changes from the row above. setData sorts the incoming list in place through
 * listOrder before storing it. Because equal dates are then adjacent, getView only has to compare
 * each row with the one before it.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.GhGuideResult;
import com.ixradex.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter{

    /**
     * Public, so other code can read the sorted rows; setData replaces it rather than changing it.
     */
    public List<GhGuideResult>  messages=new ArrayList<GhGuideResult>();
    private Activity activity;
    public RecordAdapter(Activity activity) {
        this.activity=activity;
    }
    public void setData(List<GhGuideResult> messages){
        // Null becomes an empty list, so getCount returns 0.
        if(messages==null){
            messages =new ArrayList<GhGuideResult>();
        }
        // Sorting before the rows are bound keeps records with the same date next to each other.
        messages=listOrder(messages);
        this.messages=messages;
        notifyDataSetChanged();
    }
    /**
     * Bubble sort, ascending by getSymDate, done in place on the given list, which is also
     * returned. Only a strict compareTo greater than 0 swaps, so equal dates keep their order.
     * Example: [c, a, b] becomes [a, c, b] and then [a, b, c] in pass 0, and pass 1 finds nothing
     * to swap.
     */
    public List<GhGuideResult>  listOrder(List<GhGuideResult> listTemp){
        if(listTemp.size()!=0){
            // After pass i the last i+1 elements are in their final place, so the inner bound
            // shrinks by one each pass.
            for(int i=0;i<listTemp.size()-1;i++){
                for(int j=0;j<listTemp.size()-1-i;j++){
                    if((listTemp.get(j).getSymDate()).compareTo(listTemp.get(j+1).getSymDate()) > 0){
                        GhGuideResult  temp1 = listTemp.get(j);
                        GhGuideResult  temp2 = listTemp.get(j+1);
                        // Swaps by removing and re-adding at index j and then at j+1, so the size
                        // and all other positions stay unchanged.
                        listTemp.remove(j);
                        listTemp.add(j,temp2);
                        listTemp.remove(j+1);
                        listTemp.add(j+1,temp1);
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
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if(view==null){
            holder=new Holder();
            view=LayoutInflater.from(activity).inflate(R.layout.record_item,null);
            holder.record_detail=(TextView)view.findViewById(R.id.record_detail);
            holder.time_tv=(TextView)view.findViewById(R.id.time_tv);
            holder.record_name=(TextView)view.findViewById(R.id.record_name);
            holder.record_price_tv=(TextView)view.findViewById(R.id.record_price_tv);
            holder.type_tv=(TextView)view.findViewById(R.id.type_tv);
            view.setTag(holder);
        }else{
            holder=(Holder)view.getTag();
        }
        GhGuideResult bean=messages.get(i);
        String upTime = "";
        // Row 0 has no row above it, so its header is always shown.
        if(i > 0){
            upTime = DateUtil.convertString(messages.get(i - 1).getSymDate());
        }

        String titleTime= DateUtil.convertString(bean.getSymDate());
        holder.time_tv.setText(titleTime);
        // True when this row has the same converted date as the row above, so the header is
        // hidden.
        boolean sameAsPrevious = (titleTime).equals(upTime);
        if(sameAsPrevious){
            holder.time_tv.setVisibility(View.GONE);
        }else{
            holder.time_tv.setVisibility(View.VISIBLE);
        }
        // The price view is hidden on every row.
        holder.record_price_tv.setVisibility(View.GONE);
        // Guide types 0 and 3 share the visit label and the doctor name. Type 1 shows the lab-test
        // label with getCheckType, type 2 the inpatient label, and type 4 the referral label. Any
        // other type leaves the three texts as they already were.
        if(bean.getGuideType()==0||bean.getGuideType()==3){
            holder.type_tv.setText("就诊");
            holder.record_name.setText(bean.getHosName());
            holder.record_detail.setText(bean.getDocName());
        }else{
            if(bean.getGuideType()==1){
                holder.type_tv.setText("检验");
                holder.record_name.setText(bean.getHosName());
                holder.record_detail.setText(bean.getCheckType());
            }else if(bean.getGuideType()==2){
                holder.type_tv.setText("住院");
                holder.record_name.setText(bean.getHosName());
                holder.record_detail.setText(bean.getDocName());
            }else if(bean.getGuideType()==4){
                holder.type_tv.setText("转诊");
                holder.record_name.setText(bean.getHosName());
                holder.record_detail.setText(bean.getDocName());
            }
        }

        return view;
    }

    class Holder{
        public TextView record_detail;
        public TextView time_tv;//添加时间
        public TextView record_name;
        public TextView record_price_tv;
        public TextView type_tv;//  :    就诊 检验 住院 转诊
    }
}
