/*
 * Shows hospitals (SysHosVo) from the inherited mList as item_hospital rows. Each row has a
 * picture, a name, a star bar from the friendliness level and an HTML line that joins the score
 * and the review count. getHospital and setData work as a pair: getHospital records the index it
 * returns, and setData later overwrites that slot with an updated bean and refreshes the list.
 */
package cn.mellezo.amity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.utile.ImageUtile;

public class HospitalListAdapter extends AdapterBase<SysHosVo>{

	private Context context;

	public HospitalListAdapter(Context context) {
		super();
		this.context = context;
	}
	/**
	 * Holds the index last accepted by getHospital; it starts at 0, so setData called before any
	 * getHospital call replaces the first item.
	 */
	private int selectIndex;
	public SysHosVo getHospital(int i) {
		if (mList.size()==0){
			return null;
		}
		// An out-of-range index returns null and leaves selectIndex unchanged.
		if (i < 0 || i >= mList.size()) {
			return null;
		}
		selectIndex=i;
		return mList.get(i);
	}

	public void setData(SysHosVo bean){
		mList.set(selectIndex,bean);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}


	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.item_hospital,null);
			viewHolder.head= (ImageView) convertView.findViewById(R.id.hos_iv);
			viewHolder.name= (TextView) convertView.findViewById(R.id.hospital_name_tv);
			viewHolder.remarkOnTv= (TextView) convertView.findViewById(R.id.remark_on_tv);
			viewHolder.hos_ratingbar= (RatingBar) convertView.findViewById(R.id.hos_ratingbar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		SysHosVo bean = mList.get(position);
		viewHolder.name.setText(bean.getHosName());
		// intValue drops the fraction, so a level of 3.7 fills 3 stars.
		viewHolder.hos_ratingbar.setRating(bean.getHosFriendlyLevel().intValue());
		ImageUtile.loadingImage(viewHolder.head,bean.getHosPic(),R.mipmap.hospital_null);
		Double score = bean.getRateScore();
		Integer number = bean.getRateCount();
		String html = "<html><body>" +
				"<font color=\"#666666\">评分</font>" +
				"<font color=\"#f88312\">" + score + "分</font>"+
				"<font color=\"#666666\">　点评（" + number + "）</font>"+
				"</body></html>";
		Spanned remarkOn = Html.fromHtml(html);
		viewHolder.remarkOnTv.setText(remarkOn);
		return convertView;
	}

	@Override
	protected void onReachBottom() {

	}

	class ViewHolder {
		ImageView head;
		TextView name;
		TextView remarkOnTv;
		RatingBar hos_ratingbar;
	}
}
