/*
 * Connects a SelectFunctionDialog to its layout. bind looks up four TextViews by id and assigns
 * them to the dialog's fields, and it routes clicks on the left and right views to the dialog's
 * onClick. unbind clears those fields again. bind must run after the layout is set, because every
 * lookup is required.
 */
package cn.mellezo.amity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

public class SelectFunctionDialog$$ViewBinder<T extends cn.mellezo.amity.ui.dialog.SelectFunctionDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout missing any of these views stops binding here.
        view = finder.findRequiredView(source, R.id.select_title_tv, "field 'selectTitleTv'");
        target.selectTitleTv = finder.castView(view, R.id.select_title_tv, "field 'selectTitleTv'");
        view = finder.findRequiredView(source, R.id.select_count_tv, "field 'selectCountTv'");
        target.selectCountTv = finder.castView(view, R.id.select_count_tv, "field 'selectCountTv'");
        view = finder.findRequiredView(source, R.id.select_right_tv, "field 'selectRightTv' and method 'onClick'");
        target.selectRightTv = finder.castView(view, R.id.select_right_tv, "field 'selectRightTv'");
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_left_tv, "field 'selectLeftTv' and method 'onClick'");
        target.selectLeftTv = finder.castView(view, R.id.select_left_tv, "field 'selectLeftTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.selectTitleTv = null;
        target.selectCountTv = null;
        target.selectRightTv = null;
        target.selectLeftTv = null;
    }
}
