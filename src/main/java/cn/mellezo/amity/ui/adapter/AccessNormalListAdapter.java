/*
 * Backs a list view with a list of strings, one name per row, and reuses a recycled row view when
 * one is given.
 */
package cn.mellezo.amity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.amity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通医院分类列表，每行一个名称。
 */
public class AccessNormalListAdapter extends BaseAdapter {

    public List<String> list = new ArrayList<>();
    private Context context;

    public AccessNormalListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        // The given list is kept as is, not copied, so later changes to it show after the next
        // notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated only when no recycled view is passed; the TextView lookup runs on
        // every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_access_normal, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.access_normal_name_tv);
        nameTv.setText(list.get(position));
        return convertView;
    }
}
