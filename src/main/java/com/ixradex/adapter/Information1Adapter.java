/*
 * Shows hospital news items, one row per entry. Each row has a title, the content, a date built by
 * DateUtil.getTimeYMD from the news time, and a cover image loaded by Glide. setData swaps in a
 * new list and appendData grows the current one, and both refresh the list view. Row views are
 * reused through a Holder kept in each view's tag.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class Information1Adapter extends BaseAdapter{
    public List<HosNewsResult> messages = new ArrayList<HosNewsResult>();
    private Activity activity;
    public  Information1Adapter(Activity activity){
        this.activity = activity;
    }

    public void setData(List<HosNewsResult> messages){
        // Keeps the caller's list itself rather than a copy, so later appendData calls add into
        // that same list. A null list would make getCount fail on size().
        this.messages = messages;
        this.notifyDataSetChanged();
    }
    public void appendData(List<HosNewsResult> messages){
        // Appends to whatever list setData last stored, or to the initial empty list if setData
        // was never called.
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0, so callers read rows from messages.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the view is prepared, so position must be below messages.size().
        HosNewsResult mResult = messages.get(position);
        final Holder holder ;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_news_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.message_item_iv) ;
            holder.title = (TextView) convertView.findViewById(R.id.message_title_tv) ;
            holder.content = (TextView) convertView.findViewById(R.id.message_content_tv) ;
            holder.date = (TextView) convertView.findViewById(R.id.message_date_tv) ;
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        holder.title.setText(mResult.getNewsTitle());
        holder.content.setText(mResult.getNewsContent());
        String time = DateUtil.getTimeYMD(mResult.getNewsTime());
        holder.date.setText(time);
        Glide.with(activity).load(mResult.getNewsCoverImg()).into(holder.image);
        // Each bound row writes a separator and the cover image address to standard output.
        System.out.println("----------+----------");
        System.out.println(mResult.getNewsCoverImg());
        return convertView;
    }
    class Holder{
        public ImageView image;
        public TextView title;
        public TextView content;
        public TextView date;
    }
}
