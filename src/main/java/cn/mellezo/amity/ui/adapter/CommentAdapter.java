/*
 * Draws the user's hospital comments on top of AdapterBase, which holds the rows and calls
 * getExView for each one. Each row is inflated once with its child views cached in a ViewHolder
 * tag, then filled from the BizCommentHosVo at that position.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.ImageUtile;

/**
 * 我的评论：每行一条医院评价（医院图片、名称、时间、星级、内容）。
 * The rows are BizCommentHosVo, the bean HosAccessListData pages carry.
 */
public class CommentAdapter extends AdapterBase<BizCommentHosVo> {

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
            viewHolder.hosIv = (ImageView) convertView.findViewById(R.id.comment_hos_iv);
            viewHolder.hosNameTv = (TextView) convertView.findViewById(R.id.comment_hos_name_tv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.comment_time_tv);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_ratingbar);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.comment_content_tv);
            // The holder rides on the row view, so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BizCommentHosVo bean = mList.get(position);
        viewHolder.hosNameTv.setText(bean.getHosName());
        // A null create time shows as an empty string.
        viewHolder.timeTv.setText(DateUtil.getTimeYMD(bean.getCreateTime()));
        // rateTotal 为 10 分制，星级减半
        double score = bean.getRateTotal() / 2.0;
        // Dividing by 2.0 keeps half stars, e.g. a total of 7 gives 3.5 stars.
        viewHolder.ratingBar.setRating((float) score);
        viewHolder.contentTv.setText(bean.getCommentContent());
        // hospital_null shows while loading and when the picture address is empty or fails.
        ImageUtile.loadingImage(viewHolder.hosIv, bean.getHosPic(), R.mipmap.hospital_null);
        return convertView;
    }

    /**
     * This is empty, so reaching the last row starts no further loading.
     */
    @Override
    protected void onReachBottom() {

    }

    class ViewHolder {
        ImageView hosIv;
        TextView hosNameTv;
        TextView timeTv;
        RatingBar ratingBar;
        TextView contentTv;
    }
}
