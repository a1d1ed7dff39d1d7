/*
 * Fills the five view fields of DocGoodAdapter.ViewHolder from a row view for ButterKnife, and
 * clears them again in unbind.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class DocGoodAdapter$ViewHolder$$ViewBinder<T extends cn.mellezo.amity.ui.adapter.DocGoodAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up with findRequiredView, so a row lacking one fails with the quoted field
     * name, then is cast to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.doc_head_iv, "field 'docHeadIv'");
        target.docHeadIv = (ImageView) finder.castView(view, R.id.doc_head_iv, "field 'docHeadIv'");
        view = (View) finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'");
        target.docNameTv = (TextView) finder.castView(view, R.id.doc_name_tv, "field 'docNameTv'");
        view = (View) finder.findRequiredView(source, R.id.doc_work_tv, "field 'docWorkTv'");
        target.docWorkTv = (TextView) finder.castView(view, R.id.doc_work_tv, "field 'docWorkTv'");
        view = (View) finder.findRequiredView(source, R.id.doc_grade_tv, "field 'docGradeTv'");
        target.docGradeTv = (TextView) finder.castView(view, R.id.doc_grade_tv, "field 'docGradeTv'");
        view = (View) finder.findRequiredView(source, R.id.doc_seat_v, "field 'docSeatV'");
        // docSeatV is kept as a plain View, so no cast is needed.
        target.docSeatV = view;
    }

    /**
     * Nulls every field bound above, so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.docHeadIv = null;
        target.docNameTv = null;
        target.docWorkTv = null;
        target.docGradeTv = null;
        target.docSeatV = null;
    }
}
