package cn.mellezo.amity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据 mList，子类只写 getExView。
 * onReachBottom is called each time the last row is drawn.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    public List<T> getList() {
        return mList;
    }

    /**
     * 替换全部数据；null 清空列表。
     * The list is not typed with T because the older screens hand in pages of another comment bean.
     */
    @SuppressWarnings("unchecked")
    public void setList(List list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    @SuppressWarnings("unchecked")
    public void appendToList(List list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 在 index 处插入一条
     */
    public void appentToList(T bean, int index) {
        mList.add(index, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getExView(position, convertView, parent);
        if (position == getCount() - 1) {
            onReachBottom();
        }
        return view;
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    /**
     * 显示到最后一行
     */
    protected abstract void onReachBottom();
}
