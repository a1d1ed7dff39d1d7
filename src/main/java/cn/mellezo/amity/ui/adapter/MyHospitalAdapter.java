/*
 * Shows hospital reviews (BizCommentHosVo) as item_my_hospital rows with the hospital's name,
 * picture and review date. setList replaces the public list and appendToList extends it; both skip
 * null and refresh the view, and getHospital gives a bounds-checked read. Views come from a
 * ButterKnife-bound ViewHolder kept as the row's tag, and a spacer is shown under the last row
 * only.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.ImageUtile;

import java.util.ArrayList;
import java.util.List;

public class MyHospitalAdapter extends BaseAdapter {

    public List<BizCommentHosVo> list = new ArrayList<>();

    public void setList(List<BizCommentHosVo> list) {
        if (list != null) {
            // The list is taken by reference, so appendToList later writes into the caller's list
            // as well.
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void appendToList(List<BizCommentHosVo> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for an empty list or for an index outside 0..size-1, where getItem would throw.
     */
    public BizCommentHosVo getHospital(int i) {
        if (list.size() == 0) {
            return null;
        }
        if (i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_hospital, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BizCommentHosVo hosCommentVo = list.get(position);
        viewHolder.hospitalNameTv.setText(hosCommentVo.getHosName());
        viewHolder.hospitalDateTv.setText("点评时间：" + DateUtil.getTimeYMD(hosCommentVo.getCreateTime()));
        ImageUtile.loadingImageError(viewHolder.hospitalAvatarIv, hosCommentVo.getHosPic(), R.mipmap.hospital_null);
        int perchShow;
        // Set on every bind because recycled rows change position; with 4 items, only position 3
        // shows perchV.
        if (position == list.size() - 1) {
            perchShow = View.VISIBLE;
        } else {
            perchShow = View.GONE;
        }
        viewHolder.perchV.setVisibility(perchShow);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.hospital_avatar_iv)
        ImageView hospitalAvatarIv;
        @Bind(R.id.hospital_name_tv)
        TextView hospitalNameTv;
        @Bind(R.id.hospital_date_tv)
        TextView hospitalDateTv;
        @Bind(R.id.perch_v)
        View perchV;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
