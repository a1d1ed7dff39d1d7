/*
 * Lists news items (BizNews) in item_message rows showing a picture, a name, the content and two
 * counters, over a list the adapter holds itself. setData swaps in a whole list and addData
 * appends more items. setCahngeBean writes back one updated item, either at its listIndex or, when
 * pagerIndex is negative, at the item with the same newsId. Every mutator calls
 * notifyDataSetChanged so the ListView rebinds.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.utile.ImageUtile;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsAdapter extends BaseAdapter {

	private List<BizNews> listData = new ArrayList<>();

	public void setData(List<BizNews> list) {
		if (list != null) {
			// The caller's list is kept by reference, not copied, so later addData calls also grow
			// that list.
			listData = list;
			notifyDataSetChanged();
		}
	}
	public void addData(List<BizNews> list) {
		listData.addAll(list);
		notifyDataSetChanged();
	}
	public void setCahngeBean(BizNews bean){
		if (bean==null||listData.size()==0)return;
		// With a negative pagerIndex the slot is found by newsId; otherwise bean.listIndex is
		// taken as the position and must lie inside the list.
		if (bean.pagerIndex<0)
		{
			for (int i = 0; i < listData.size(); i++) {
				BizNews listBean=listData.get(i);
				// Ids are compared by their string form, so equal boxed numbers match even when
				// they are different objects. Only the first match is replaced, and when nothing
				// matches the list stays as it is.
				if (String.valueOf(listBean.getNewsId()).equals(String.valueOf(bean.getNewsId()))){
					listData.set(i,bean);
					notifyDataSetChanged();
					return;
				}
			}
			return;
		}
		listData.set(bean.listIndex,bean);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= getCount()) {
			return null;
		}
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hold hold;
		if (convertView == null) {
			hold = new Hold();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
			hold.titleIv = (ImageView) convertView.findViewById(R.id.item_title_iv);
			hold.titleTv = (TextView) convertView.findViewById(R.id.item_title_tv);
			hold.detailsTv = (TextView) convertView.findViewById(R.id.item_details_tv);
			hold.zanTv = (TextView) convertView.findViewById(R.id.item_zan_tv);
			hold.kanTv = (TextView) convertView.findViewById(R.id.item_kan_tv);
			convertView.setTag(hold);
		} else {
			hold = (Hold) convertView.getTag();
		}
		BizNews bean = listData.get(position);
		ImageUtile.loadingImage(hold.titleIv,bean.getNewsPic(),R.mipmap.default_information);
		hold.titleTv.setText(bean.getNewsName());
		hold.detailsTv.setText(bean.getNewsContent());
		// The counts are turned into strings so that a number is shown as text and is not taken by
		// setText as a resource id.
		hold.zanTv.setText(String.valueOf(bean.getYesTimes()));
		hold.kanTv.setText(String.valueOf(bean.getNewsViews()));
		return convertView;
	}

	class Hold {
		public ImageView titleIv;
		public TextView titleTv;
		public TextView detailsTv;
		public TextView zanTv;
		public TextView kanTv;
	}

}
