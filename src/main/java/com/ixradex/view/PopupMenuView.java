/*
 * Popup list of user accounts. addMenus inflates a layout containing a ListView and binds an
 * adapter over list. changeData reads the current user's id from MainApplication.getUser_2, and
 * each row marks that user with a select icon and a green name. Clicking any other row hands its
 * LoginUserResult and position to ListItemClick, while clicking the current user does nothing.
 */
package com.ixradex.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.DLog;
import com.ixradex.MainApplication;
import com.ixradex.module.in.LoginUserResult;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuView extends LinearLayout implements AdapterView.OnItemClickListener {

    public List<LoginUserResult> list;
    /**
     * The current user's getYhid() as a string. The attrs constructor leaves it null, so
     * changeData must run before any rows are drawn or clicked.
     */
    private String patId;
    private ListAdapter adapter;
    private ListItemClick listItemClick;
    private Context context;

    public PopupMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PopupMenuView(Context context) {
        super(context);
        this.context = context;
        changeData();
    }

    /**
     * Must be called before setData, which needs the adapter made here. The layout is inflated
     * straight into this view and must contain R.id.data_lv.
     */
    public void addMenus(int layout, List<LoginUserResult> list,
                         ListItemClick listItemClick) {
        this.list = list;
        this.listItemClick = listItemClick;
        View view = LayoutInflater.from(getContext()).inflate(layout, this);
        ListView menuLv = (ListView) view.findViewById(R.id.data_lv);
        adapter = new ListAdapter();
        menuLv.setAdapter(adapter);
        menuLv.setOnItemClickListener(this);
    }

    /**
     * Swaps in a new list. The adapter reads the field on every call, so the refresh shows the new
     * entries.
     */
    public void setData(ArrayList<LoginUserResult> list) {
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    public void changeData() {
        LoginUserResult patinfo = ((MainApplication) context.getApplicationContext()).getUser_2();
        // Appending "" turns the id into text, so a numeric 42 becomes "42" and users are compared
        // as strings.
        patId = patinfo.getYhid() + "";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LoginUserResult bean = list.get(position);
        boolean isCurrentUser = patId.equals(bean.getYhid() + "");
        if (!isCurrentUser) {
            listItemClick.itemClick(bean, position);
        }

    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            int size = list.size();
            DLog.e(size + "", "--------------");
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read directly from list by position in getView and onItemClick, not through
            // getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A recycled row reuses the views cached in its Holder tag instead of inflating the
            // layout again.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.menu_item, null);
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.menu_item_icon_iv);
                holder.select = (ImageView) convertView
                        .findViewById(R.id.menu_item_select_iv);
                holder.name = (TextView) convertView
                        .findViewById(R.id.menu_item_name_tv);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            LoginUserResult bean = list.get(position);
            // Both branches set visibility and color, because a recycled row keeps whatever its
            // previous user set.
            if (patId.equals(bean.getYhid() + "")) {
                holder.select.setVisibility(View.VISIBLE);
                holder.name
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.green_txt));
            } else {
                holder.select.setVisibility(View.INVISIBLE);
                holder.name
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.back_tv));
            }
            // The default head image shows while the picture at getYhtp() loads.
            Glide.with(context).load(bean.getYhtp())
                    .placeholder(R.drawable.default_head_pat).into(holder.icon);
            holder.name.setText(bean.getYhxm());
            return convertView;
        }

        class Holder {
            public ImageView icon;
            public ImageView select;
            public TextView name;
        }
    }

    /**
     * Implemented by the menu's owner to react when a user other than the current one is chosen.
     */
    public interface ListItemClick {
        void itemClick(LoginUserResult bean, int position);
    }
}
