/*
 * Binds hospital comment beans to list rows, one row per entry in the base adapter's list. Each
 * row shows the commenter's avatar, nickname, formatted creation time, comment text and star
 * rating. Inflated views are reused through a holder kept in the row's tag.
 */
package cn.mellezo.amity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.ImageUtile;

import de.hdodenhof.circleimageview.CircleImageView;

public class HosAccessAdapter extends AdapterBase<BizCommentHosVo>{

    /**
     * Used to inflate rows and supplied by the constructor, so it must be non-null before the
     * first row is built.
     */
    private Context context;

    public HosAccessAdapter(Context context){
        this.context = context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only the first time a row is inflated.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_access_list_item,null);
            viewHolder.head = (CircleImageView)convertView.findViewById(R.id.pat_img);
            viewHolder.pat_name_tv = (TextView)convertView.findViewById(R.id.pat_name_tv);
            viewHolder.access_time_tv = (TextView)convertView.findViewById(R.id.access_time_tv);
            viewHolder.access_content_tv = (TextView)convertView.findViewById(R.id.access_content_tv);
            viewHolder.access_ratingbar = (RatingBar)convertView.findViewById(R.id.access_ratingbar);
            viewHolder.access_list_lin = convertView.findViewById(R.id.access_list_lin);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        BizCommentHosVo bean = mList.get(position);
        viewHolder.access_content_tv.setText(bean.getCommentContent());
        // intValue drops any fraction before the rating is set, so a total of 4.7 shows as 4
        // stars.
        viewHolder.access_ratingbar.setRating(bean.getRateTotal().intValue());
        viewHolder.access_time_tv.setText(DateUtil.getTimeYMDHMS(bean.getCreateTime()));
        viewHolder.pat_name_tv.setText(bean.getUserNickname());
        ImageUtile.loadingImage(viewHolder.head,bean.getUserHeadpic(), R.mipmap.default_head_pat);
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    class ViewHolder{
        CircleImageView head;
        TextView pat_name_tv;
        TextView access_time_tv;
        RatingBar access_ratingbar;
        TextView access_content_tv;
        View access_list_lin;
    }
}
