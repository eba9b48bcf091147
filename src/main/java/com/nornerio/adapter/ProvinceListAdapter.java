/*
 * Backs a list view of User entries, showing each nickname in a recycled row and highlighting the
 * row at the selected index. changData and setSelectIndex replace state and request a redraw, and
 * getView reads both when it binds each row.
 */
package com.nornerio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.library.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份适配
 */
public class ProvinceListAdapter extends BaseAdapter {
	private Context contex;
	private List<User> list=new ArrayList<User>();
	/**
	 * Starts at 0, so the first row is highlighted until another index is chosen.
	 */
	private int selectIndex=0;

	public ProvinceListAdapter(Context contex, List<User> list) {
		this.contex=contex;
		this.list = list;
	}
	public void changData(List<User> list){
		// A null list is ignored, so the previous data stays shown.
		if (list != null) {
			this.list = list;
			notifyDataSetChanged();
		}
	}

	public User getBean(int index) {
		return list.get(index);
	}

	public void setSelectIndex(int index) {
		// Redraws only when the index actually changes.
		if (this.selectIndex!=index) {
			selectIndex=index;
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so callers read rows through getBean instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;

		if (convertView == null) {
			hodler = new Hodler();
			convertView = LayoutInflater.from(contex).inflate(R.layout.province_list_item,
					null);
			hodler.nameTv= (TextView) convertView.findViewById(R.id.name_tv);
			// Saved once per inflated row so that a recycled row which was highlighted can get its
			// layout background back.
			hodler.defaultBackground = hodler.nameTv.getBackground();
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		User bean  = list.get(position);
		hodler.nameTv.setText(bean.getNickName());

		if (selectIndex == position) {
			hodler.nameTv.setBackgroundResource(R.color.app_background);

		} else {
			hodler.nameTv.setBackgroundDrawable(hodler.defaultBackground);
		}
		return convertView;
	}
	class Hodler {
		public TextView nameTv;
		public Drawable defaultBackground;
	}

}
