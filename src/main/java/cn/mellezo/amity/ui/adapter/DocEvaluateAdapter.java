/*
 * Renders comment rows for the BizCommentDocVo items in AdapterBase's mList: nickname, avatar,
 * creation time, text, a star rating and a visit tag. Each inflated row keeps a ViewHolder in its
 * tag, so recycled rows skip the view lookups. With isShowTop set, only the first row shows the
 * docSeatV view.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.ImageUtile;

import de.hdodenhof.circleimageview.CircleImageView;

public class DocEvaluateAdapter extends AdapterBase<BizCommentDocVo> {

    /**
     * Chosen at construction; the no-arg constructor leaves it false, so docSeatV is never touched
     * and keeps its layout visibility.
     */
    private boolean isShowTop;

    public DocEvaluateAdapter(boolean isShowTop) {
        this.isShowTop = isShowTop;
    }

    public DocEvaluateAdapter() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, null);

            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.pat_img);
            viewHolder.seeTag = (ImageView) convertView.findViewById(R.id.pat_see_iv);
            viewHolder.pat_name_tv = (TextView) convertView.findViewById(R.id.pat_name_tv);
            viewHolder.access_time_tv = (TextView) convertView.findViewById(R.id.access_time_tv);
            viewHolder.access_content_tv = (TextView) convertView.findViewById(R.id.access_content_tv);
            viewHolder.access_ratingbar = (RatingBar) convertView.findViewById(R.id.access_ratingbar);
            viewHolder.docSeatV = convertView.findViewById(R.id.doc_seat_v);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (isShowTop) {
            // Set on every row, not only the first, because a recycled view may come from position
            // 0.
            int temp = position == 0 ? View.VISIBLE : View.GONE;
            viewHolder.docSeatV.setVisibility(temp);
        }

        BizCommentDocVo bean = mList.get(position);

        String type = bean.getRateType();
        // Only a rate type of exactly "0" hides the tag; any other value, including null, shows
        // it.
        int temp = "0".equals(type) ? View.GONE : View.VISIBLE;
        viewHolder.seeTag.setVisibility(temp);

        viewHolder.access_content_tv.setText(bean.getCommentContent());

        // The total is halved for the bar, e.g. a rateTotal of 7 gives 3.5 stars.
        double score = bean.getRateTotal() / 2.0;
        viewHolder.access_ratingbar.setRating((float) score);

        viewHolder.access_time_tv.setText(DateUtil.getTimeYMDHMS(bean.getCreateTime()));
        viewHolder.pat_name_tv.setText(bean.getUserNickname());

        ImageUtile.loadingImage(viewHolder.head, bean.getUserHeadpic(), R.mipmap.default_head_pat);

        return convertView;
    }


    @Override
    protected void onReachBottom() {

    }

    /**
     * Built once per inflated row and stored as the view's tag.
     */
    class ViewHolder {
        CircleImageView head;//头像
        ImageView seeTag;//就诊标签
        TextView pat_name_tv;//用户昵称
        TextView access_time_tv;//时间
        TextView access_content_tv;//内容
        RatingBar access_ratingbar;//评分
        View docSeatV;
    }
}
