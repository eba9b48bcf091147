/*
 * Lists report names in two labelled groups: the first num entries come under a completed-reports
 * header and the rest under an unfinished-reports header. Each header is drawn on the first row of
 * its group by showing report_type there and hiding it on every other row.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import java.util.ArrayList;
import java.util.List;

public class ReportContentAdapter extends BaseAdapter{
public List<String>  messages=new ArrayList<String>();
private Activity activity;
    public int num;
    public ReportContentAdapter(Activity activity,List<String> messages, int num) {
        this.activity=activity;
        // With a null or empty list, num stays 0 and the empty default list is kept, so no rows
        // are shown.
        if(messages!=null&&messages.size()!=0){
            this.num = num;
            this.messages = messages;
        }
    }

    @Override
    public int getCount() {
        return messages.size() ;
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
            view= LayoutInflater.from(activity).inflate(R.layout.report_content_listview, null);
            holder.report_name=(TextView)view.findViewById(R.id.report_name);
            holder.report_type=(TextView)view.findViewById(R.id.report_type);
            view.setTag(holder);
        }else{
            holder=(Holder)view.getTag();
        }

        holder.report_name.setText(messages.get(i));
        // num 0 means there are no completed entries, so only row 0 carries the unfinished header.
        if(num==0){
            if(i==0){
                holder.report_type.setVisibility(View.VISIBLE);
                holder.report_type.setText("未完成报告");
                holder.report_type.setTextColor(activity.getResources().getColor(R.color.back_9));
            }else{
                holder.report_type.setVisibility(View.GONE);
            }
        }else{
            if(i==0){
                holder.report_type.setVisibility(View.VISIBLE);
                holder.report_type.setText("完成报告");
                holder.report_type.setTextColor(activity.getResources().getColor(R.color.green_txt));
            }else if(i==num){
                holder.report_type.setVisibility(View.VISIBLE);
                holder.report_type.setText("未完成报告");
                holder.report_type.setTextColor(activity.getResources().getColor(R.color.back_9));
            }else{
                holder.report_type.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class Holder{
        public TextView report_name;
        public TextView report_type;
    }
    }
