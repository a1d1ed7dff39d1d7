/*
 * Builds the home list from an IndexBean: a hospital section then a news section, each a header
 * row followed by up to four entries. Rows are HomeItem objects whose type picks the content: 1 is
 * the hospital header, 2 a hospital, 3 the news header, 4 a news entry. Every row inflates the
 * same layout, and getView shows one of its three groups by type. setChangeNew swaps in an updated
 * news bean by id without rebuilding the list.
 */
package cn.mellezo.amity.ui.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.bean.HomeItem;
import cn.mellezo.amity.ui.utile.ImageUtile;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

    /**
     * Row list in display order; setData rebuilds it and setItems replaces it.
     */
    private ArrayList<HomeItem> items = new ArrayList<>();

    public HomeAdapter(){
    }

    public void setData(IndexBean indexBean){
        // Cleared first, so a section with no entries ends up with no header at all.
        items.clear();
        List<SysHosVo> list = indexBean.getSysHos();
        List<BizNews> newsList = indexBean.getBizNews();
        ArrayList<HomeItem> hospitals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeItem hospital = new HomeItem();
            hospital.type = 2;
            hospital.hospital = list.get(i);
            hospitals.add(hospital);

            // Breaking after index 3 keeps at most four entries, e.g. 10 hospitals give 4 rows
            // plus a header, 5 in all.
            if (i == 3) {
                break;
            }
        }
        if (hospitals.size() > 0) {
            HomeItem hospital = new HomeItem();
            hospital.type = 1;
            hospital.title = "友好度之星";
            // The header goes in at index 0 so it comes before its entries.
            hospitals.add(0,hospital);
            items.addAll(hospitals);
        }
        // News is built the same way and added after the hospitals, so hospitals always come
        // first.
        ArrayList<HomeItem> news = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            HomeItem bean = new HomeItem();
            bean.type = 4;
            bean.news = newsList.get(i);
            news.add(bean);

            if (i == 3) {
                break;
            }
        }
        if (news.size() > 0) {
            HomeItem bean = new HomeItem();
            bean.type = 3;
            bean.title = "最新资讯";
            news.add(0,bean);
            items.addAll(news);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's list as is, with no section headers or four-entry limit added.
     */
    public void setItems(ArrayList<HomeItem> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns null for an empty list or an out-of-range index.
     */
    public HomeItem getHomeItem(int index) {
        HomeItem homeItem = null;
        if (items.size() != 0 && index >= 0 && index < items.size()) {
            homeItem = items.get(index);
        }
        return homeItem;
    }

    /*改变单条资讯*/
    public void setChangeNew(BizNews bean) {
        Integer id = bean.getNewsId();
        for (int i = 0; i < items.size(); i++) {
            HomeItem item = items.get(i);
            // Only news rows are compared; headers and hospitals are skipped.
            if (item.type == 4) {
                BizNews temp = item.news;
                Integer tempId = temp.getNewsId();
                // A null id matches only rows whose id is also null, and every matching row is
                // replaced, not just the first.
                if (tempId == null ? id == null : tempId.equals(id)) {
                    item.news = bean;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeItem bean = items.get(position);

        // The three groups are set on each handled type, because a recycled view may come from a
        // row of another type.
        switch (bean.type) {
            case 1:
            case 3:
                viewHolder.homeMoreRl.setVisibility(View.VISIBLE);
                viewHolder.homeHospitalIl.setVisibility(View.GONE);
                viewHolder.homeMessageIl.setVisibility(View.GONE);
                setTag(viewHolder, bean);
                break;
            case 2:
                viewHolder.homeMoreRl.setVisibility(View.GONE);
                viewHolder.homeHospitalIl.setVisibility(View.VISIBLE);
                viewHolder.homeMessageIl.setVisibility(View.GONE);
                setHospital(viewHolder, bean);
                break;
            case 4:
                viewHolder.homeMoreRl.setVisibility(View.GONE);
                viewHolder.homeHospitalIl.setVisibility(View.GONE);
                viewHolder.homeMessageIl.setVisibility(View.VISIBLE);
                setNews(viewHolder, bean);
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.home_more_tv)
        TextView homeMoreTv;
        @Bind(R.id.home_more_rl)
        RelativeLayout homeMoreRl;
        @Bind(R.id.hos_iv)
        ImageView hosIv;
        @Bind(R.id.hospital_name_tv)
        TextView hospitalNameTv;
        @Bind(R.id.hos_ratingbar)
        RatingBar hosRatingbar;
        @Bind(R.id.remark_on_tv)
        TextView remarkOnTv;
        @Bind(R.id.home_hospital_il)
        View homeHospitalIl;
        @Bind(R.id.item_title_iv)
        ImageView itemTitleIv;
        @Bind(R.id.item_title_tv)
        TextView itemTitleTv;
        @Bind(R.id.item_details_tv)
        TextView itemDetailsTv;
        @Bind(R.id.item_zan_tv)
        TextView itemZanTv;
        @Bind(R.id.item_kan_tv)
        TextView itemKanTv;
        @Bind(R.id.home_message_il)
        View homeMessageIl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writes the section title into the header row; unrelated to View.setTag.
     */
    private void setTag(ViewHolder viewHolder, HomeItem bean) {
        viewHolder.homeMoreTv.setText(bean.title);
    }

    private void setHospital(ViewHolder viewHolder, HomeItem bean) {
        SysHosVo hospital = bean.hospital;
        viewHolder.hospitalNameTv.setText(hospital.getHosName());
        // The friendliness level is passed as a whole number through intValue, so any fraction is
        // dropped.
        viewHolder.hosRatingbar.setRating(hospital.getHosFriendlyLevel().intValue());//星级
        ImageUtile.loadingImage(viewHolder.hosIv, hospital.getHosPic(), R.mipmap.hospital_null);

        Double score = hospital.getRateScore();
        Integer number = hospital.getRateCount();
        // Same rating line as DocGoodAdapter: grey label, orange score, grey review count in
        // parentheses.
        String remarkOnText = "<html><body><font color=\"#666666\">评分</font><font color=\"#f88312\">" + score + "分</font><font color=\"#666666\">　点评（" + number + "）</font></body></html>";
        Spanned remarkOn = Html.fromHtml(remarkOnText);
        viewHolder.remarkOnTv.setText(remarkOn);
    }

    private void setNews(ViewHolder viewHolder, HomeItem bean) {
        BizNews news = bean.news;
        ImageUtile.loadingImage(viewHolder.itemTitleIv, news.getNewsPic(), R.mipmap.default_information);

        viewHolder.itemTitleTv.setText(news.getNewsName());
        viewHolder.itemDetailsTv.setText(news.getNewsContent());
        // Appending "" makes a String; a bare Integer would pick setText(int), which reads the
        // number as a resource id.
        viewHolder.itemZanTv.setText(news.getYesTimes() + "");
        viewHolder.itemKanTv.setText(news.getNewsViews() + "");
    }
}
