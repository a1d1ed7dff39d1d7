/*
 * Lists doctors from SysDocVo beans, showing name with sex, title with department, a coloured
 * rating line and an avatar. getDoc records the index it returns in selectIndex, and setData later
 * writes an updated bean back at that index, so getDoc must run before setData for the right row
 * to change. setList replaces the list and setAddList appends to it; each notifies the view.
 */
package cn.mellezo.amity.ui.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.utile.ImageUtile;

import java.util.ArrayList;
import java.util.List;

public class DocGoodAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount is 0 before setList; setList keeps the caller's list itself, so
     * later appends and setData change that list.
     */
    private List<SysDocVo> list = new ArrayList<>();
    /**
     * Index of the last row fetched through getDoc; starts at 0 and keeps its old value when
     * getDoc gets an out-of-range index.
     */
    private int selectIndex;

    public void setList(List<SysDocVo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddList(List<SysDocVo> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns null for an empty list or an index outside 0 to size-1, e.g. index 5 on a 5-item
     * list.
     */
    public SysDocVo getDoc(int index) {
        SysDocVo docVo = null;
        if (list.size() != 0 && index >= 0 && index < list.size()) {
            selectIndex = index;
            docVo = list.get(index);
        }

        return docVo;
    }

    public void setData(SysDocVo bean) {
        list.set(selectIndex, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_good, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last row shows docSeatV; with 3 doctors that is position 2.
        int temp = position == list.size() - 1 ? View.VISIBLE : View.GONE;
        viewHolder.docSeatV.setVisibility(temp);

        SysDocVo bean = list.get(position);
        viewHolder.docNameTv.setText(bean.getDocName() + "  " + bean.getDocSex());

        String title = bean.getDocTitle();
        String work = bean.getDeptName();
        // The title goes before the department, two spaces apart, only when it is non-empty.
        if (!TextUtils.isEmpty(title)) {
            work = title + "  " + work;
        }
        viewHolder.docWorkTv.setText(work);

        Double score = bean.getRateScore();
        Integer number = bean.getRateCount();


        // Html.fromHtml turns this into styled text: grey label, the score in orange, then the
        // review count in grey parentheses, e.g. score 4.5 and count 12.
        String remarkOnText = "<html><body><font color=\"#666666\">评分</font><font color=\"#f88312\">" + score + "分</font><font color=\"#666666\">　点评（" + number + "）</font></body></html>";
        Spanned remarkOn = Html.fromHtml(remarkOnText);
        viewHolder.docGradeTv.setText(remarkOn);

        ImageUtile.loadingImage(viewHolder.docHeadIv, bean.getDocAvator(), R.mipmap.default_doc);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.doc_head_iv)
        ImageView docHeadIv;
        @Bind(R.id.doc_name_tv)
        TextView docNameTv;
        @Bind(R.id.doc_work_tv)
        TextView docWorkTv;
        @Bind(R.id.doc_grade_tv)
        TextView docGradeTv;
        @Bind(R.id.doc_seat_v)
        View docSeatV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
