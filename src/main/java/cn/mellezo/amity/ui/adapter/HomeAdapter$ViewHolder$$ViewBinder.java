/*
 * Fills the thirteen view fields of HomeAdapter.ViewHolder from a home row view for ButterKnife,
 * and clears them in unbind. The fields form three groups: a section header, a hospital entry and
 * a news entry, plus the containers HomeAdapter shows or hides per row type. Each lookup uses
 * findRequiredView, so the row layout must contain every id, even though a row shows only one
 * group at a time.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends cn.mellezo.amity.ui.adapter.HomeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Header group: the title text and its container.
        view = (View) finder.findRequiredView(source, R.id.home_more_tv, "field 'homeMoreTv'");
        target.homeMoreTv = (TextView) finder.castView(view, R.id.home_more_tv, "field 'homeMoreTv'");
        view = (View) finder.findRequiredView(source, R.id.home_more_rl, "field 'homeMoreRl'");
        target.homeMoreRl = (RelativeLayout) finder.castView(view, R.id.home_more_rl, "field 'homeMoreRl'");
        // Hospital group: picture, name, star bar and the rating text.
        view = (View) finder.findRequiredView(source, R.id.hos_iv, "field 'hosIv'");
        target.hosIv = (ImageView) finder.castView(view, R.id.hos_iv, "field 'hosIv'");
        view = (View) finder.findRequiredView(source, R.id.hospital_name_tv, "field 'hospitalNameTv'");
        target.hospitalNameTv = (TextView) finder.castView(view, R.id.hospital_name_tv, "field 'hospitalNameTv'");
        view = (View) finder.findRequiredView(source, R.id.hos_ratingbar, "field 'hosRatingbar'");
        target.hosRatingbar = (RatingBar) finder.castView(view, R.id.hos_ratingbar, "field 'hosRatingbar'");
        view = (View) finder.findRequiredView(source, R.id.remark_on_tv, "field 'remarkOnTv'");
        target.remarkOnTv = (TextView) finder.castView(view, R.id.remark_on_tv, "field 'remarkOnTv'");
        // News group: picture, title, details and the two count texts.
        view = (View) finder.findRequiredView(source, R.id.item_title_iv, "field 'itemTitleIv'");
        target.itemTitleIv = (ImageView) finder.castView(view, R.id.item_title_iv, "field 'itemTitleIv'");
        view = (View) finder.findRequiredView(source, R.id.item_title_tv, "field 'itemTitleTv'");
        target.itemTitleTv = (TextView) finder.castView(view, R.id.item_title_tv, "field 'itemTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.item_details_tv, "field 'itemDetailsTv'");
        target.itemDetailsTv = (TextView) finder.castView(view, R.id.item_details_tv, "field 'itemDetailsTv'");
        view = (View) finder.findRequiredView(source, R.id.item_zan_tv, "field 'itemZanTv'");
        target.itemZanTv = (TextView) finder.castView(view, R.id.item_zan_tv, "field 'itemZanTv'");
        view = (View) finder.findRequiredView(source, R.id.item_kan_tv, "field 'itemKanTv'");
        target.itemKanTv = (TextView) finder.castView(view, R.id.item_kan_tv, "field 'itemKanTv'");
        // The two group containers stay plain Views, since HomeAdapter only changes their
        // visibility.
        view = (View) finder.findRequiredView(source, R.id.home_hospital_il, "field 'homeHospitalIl'");
        target.homeHospitalIl = view;
        view = (View) finder.findRequiredView(source, R.id.home_message_il, "field 'homeMessageIl'");
        target.homeMessageIl = view;
    }

    /**
     * Clears all thirteen fields bound above, so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.homeMoreTv = null;
        target.homeMoreRl = null;
        target.hosIv = null;
        target.hospitalNameTv = null;
        target.hosRatingbar = null;
        target.remarkOnTv = null;
        target.itemTitleIv = null;
        target.itemTitleTv = null;
        target.itemDetailsTv = null;
        target.itemZanTv = null;
        target.itemKanTv = null;
        target.homeHospitalIl = null;
        target.homeMessageIl = null;
    }
}
