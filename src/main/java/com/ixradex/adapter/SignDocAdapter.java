/*
 * Shows a list of doctors for a single team, one row per YyghYyysResult, each with a title line, a
 * name, a round photo and the team name. setData swaps in the backing list and triggers a redraw.
 * getView then binds the row at each position and reuses inflated rows through the Holder kept in
 * each view's tag.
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
import com.ixradex.module.in.YyghYyysResult;
import com.ixradex.utile.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SignDocAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Public, and replaced wholesale by setData, so row data is reachable only through this field;
     * getItem gives back null.
     */
    public List<YyghYyysResult> messages =new ArrayList<YyghYyysResult>();
   /**
    * Held for the adapter's lifetime; every row shows the same team name taken from it.
    */
   private  GhDocTeamResult ghDocTeamResult;
    public SignDocAdapter(Activity activity,GhDocTeamResult  ghDocTeamResult) {
        this.activity = activity;
        this.ghDocTeamResult=ghDocTeamResult;
    }

    public void setData(List<YyghYyysResult> list){
        // A null or empty list is ignored, so the rows shown before stay on screen rather than
        // being cleared.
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

        // The view lookups run once per inflated row; recycled rows reuse the Holder stored in
        // their tag.
        if(convertView==null){
            holder=new Holder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.sign_doc_item,null);
            holder.image= (ImageView) convertView.findViewById(R.id.doc_iv);
            holder.zc= (TextView) convertView.findViewById(R.id.doc_zc_tv);
            holder.name= (TextView) convertView.findViewById(R.id.doc_name_tv);
            holder.doc_group_tv= (TextView) convertView.findViewById(R.id.doc_group_tv);

            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        YyghYyysResult bean =messages.get(position);

        holder.zc.setText(bean.getYszc());
        holder.name.setText(bean.getYsxm());

        holder.doc_group_tv.setText(ghDocTeamResult.getTeamName());
        // GlideCircleTransform crops the photo to a circle, and the placeholder drawable shows
        // until the image has loaded.
        Glide.with(activity).load(bean.getFaceImage()).transform(new GlideCircleTransform(activity)).placeholder(R.drawable.default_head_pat).crossFade().into(holder.image);

        return convertView;
    }
    class  Holder{
        public TextView zc;
        public ImageView image;
        public TextView  name;
        public  TextView  doc_group_tv;
  }
}
