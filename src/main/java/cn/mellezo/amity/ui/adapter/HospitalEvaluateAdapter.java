/*
 * Renders hospital review rows (BizCommentHosVo) from the inherited mList into item_evaluate
 * views, and reuses recycled rows through a ViewHolder stored as the row's tag. Each row shows the
 * reviewer's name and avatar, the review time and text, a star rating taken from the total score,
 * and a tag whose visibility depends on the rate type. The isShowTop flag is fixed at
 * construction; when set, it hides the divider view above the first row only.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HospitalEvaluateAdapter extends AdapterBase<BizCommentHosVo> {
    /**
     * Holds the row's child views so that a recycled convertView skips the findViewById lookups;
     * it is stored as the view's tag.
     */
    class ViewHolder {
        CircleImageView head; // 病人头像
        ImageView seeTag; // 是否去就诊过标签
        TextView pat_name_tv;// 病人名称
        TextView access_time_tv;// 评论时间
        TextView access_content_tv;// 评论内容
        RatingBar access_ratingbar;// 星级评分
        View docSeatV;// 上面的占位线 默认为不显示
    }

    /**
     * When false, docSeatV's visibility is never changed here, so it keeps the value the layout
     * gives it.
     */
    private boolean isShowTop;

    public HospitalEvaluateAdapter() {
        super();
    }
    public HospitalEvaluateAdapter(boolean isShowTop) {
        super();
        this.isShowTop=isShowTop;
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
        }else {
            viewHolder =(ViewHolder) convertView.getTag();
        }

        // With isShowTop set, visibility is assigned on every bind, not only at inflation, because
        // a recycled row that was shown first may now sit at another position.
        if(isShowTop){
            int seatShow=position==0?View.GONE:View.VISIBLE;
            viewHolder.docSeatV.setVisibility(seatShow);
        }

        BizCommentHosVo bean = mList.get(position);
        String type=bean.getRateType();
        // Only the exact string "0" hides the tag; null or any other value shows it.
        int tagShow="0".equals(type)? View.GONE:View.VISIBLE;
        viewHolder.seeTag.setVisibility(tagShow);

        viewHolder.access_content_tv.setText(bean.getCommentContent());
        // The total is halved to fit the rating bar; for example, a total of 7 gives 3.5 stars.
        double score=bean.getRateTotal()/2.0;
        viewHolder.access_ratingbar.setRating((float) score);
        viewHolder.access_time_tv.setText(DateUtil.getTimeYMDHMS(bean.getCreateTime()));
        viewHolder.pat_name_tv.setText(bean.getUserNickname());
        ImageUtile.loadingImage(viewHolder.head,bean.getUserHeadpic(), R.mipmap.default_head_pat);
        return convertView;

    }

    @Override
    protected void onReachBottom() {

    }


}
