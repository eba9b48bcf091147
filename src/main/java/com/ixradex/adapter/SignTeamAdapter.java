/*
 * Lists doctor teams, one row per GhDocTeamResult. Each row shows the doctor's name and photo, the
 * team name, the hospital, the numeric rating and a row of five star images filled up to that
 * rating. setData swaps in a list and triggers a redraw. getView binds each row and caches view
 * lookups in a Holder stored as the view's tag. The stars are drawn through setPj_no and setPj_ok,
 * which choose between an empty and a filled drawable.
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
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.utile.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SignTeamAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Public backing list; setData replaces it by reference and never merges into it.
     */
    public List<GhDocTeamResult> messages =new ArrayList<GhDocTeamResult>();
    public SignTeamAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<GhDocTeamResult> list){
        // Null or empty input leaves the current rows in place.
        if (list == null|| list.size()==0) {
            return;
        }
        this.messages = list;
        notifyDataSetChanged();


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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;

        if(convertView==null){
            holder=new Holder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.sign_team_item,null);
            holder.image= (ImageView) convertView.findViewById(R.id.doc_iv);
            holder.name= (TextView) convertView.findViewById(R.id.doc_name_tv);
            holder.doc_group_tv= (TextView) convertView.findViewById(R.id.doc_group_tv);
            holder.doc_score_tv= (TextView) convertView.findViewById(R.id.doc_score_tv);
            holder.team_tv= (TextView) convertView.findViewById(R.id.team_tv);
            holder.address_tv= (TextView) convertView.findViewById(R.id.address_tv);
            holder.pj1= (ImageView) convertView.findViewById(R.id.pj_1);
            holder.pj2= (ImageView) convertView.findViewById(R.id.pj_2);
            holder.pj3= (ImageView) convertView.findViewById(R.id.pj_3);
            holder.pj4= (ImageView) convertView.findViewById(R.id.pj_4);
            holder.pj5= (ImageView) convertView.findViewById(R.id.pj_5);

            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        GhDocTeamResult bean =messages.get(position);

        // Gathers the five star views in left-to-right order so the rating can index them
        // directly.
        List<ImageView> list = new ArrayList<>();
        list.add(holder.pj1);
        list.add(holder.pj2);
        list.add(holder.pj3);
        list.add(holder.pj4);
        list.add(holder.pj5);
        // Every star is reset first, because a recycled row may still show the rating of the item
        // it held before.
        for (int i = 0; i < list.size(); i++) {
            setPj_no(list.get(i));
        }


        // Fills the stars at indexes 0 through rate-1, so a rate of 3 lights pj1, pj2 and pj3 and
        // leaves pj4 and pj5 empty. A rate of 0 or below skips the loop. The rate has to stay at 5
        // or below for these list lookups to stay in range.
        for (int i = 0; i <= bean.getTeamRate()-1; i++) {
            setPj_ok(list.get(i));
        }


        holder.name.setText(bean.getYsxm());

        // The team name fills two labels, doc_group_tv here and team_tv below.
        holder.doc_group_tv.setText(bean.getTeamName());
        // String concatenation turns the numeric rating into text for the score label.
        holder.doc_score_tv.setText(""+bean.getTeamRate());
        holder.team_tv.setText(bean.getTeamName());
        holder.address_tv.setText(bean.getYymc());

        Glide.with(activity).load(bean.getDocfaceImage()).transform(new GlideCircleTransform(activity)).placeholder(R.drawable.default_head_pat).crossFade().into(holder.image);

        return convertView;
    }
    /**
     * Shows the filled star drawable; setPj_no shows the empty one.
     */
    public void setPj_ok(final ImageView img){
        img.setImageDrawable(activity.getResources().getDrawable(R.drawable.pj_oks));

    }
    public void setPj_no(final ImageView img){
        img.setImageDrawable(activity.getResources().getDrawable(R.drawable.pj_not));
    }
    class  Holder{
        public ImageView image;
        public TextView  name;
        public TextView  doc_group_tv;
        public TextView doc_score_tv;
        public TextView team_tv;
        public TextView address_tv;

        public  ImageView pj1;
        public  ImageView pj2;
        public  ImageView pj3;
        public  ImageView pj4;
        public ImageView pj5;


    }
}
