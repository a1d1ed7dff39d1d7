package cn.mellezo.amity.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.mellezo.amity.R;

/**
 * Asks the user to fill in the ID card number before visit records can be shown. "去填写" closes
 * the dialog and calls the listener; "取消" closes it and leaves the screen that opened it.
 */
public class SeeDocOrderDialog extends Dialog implements View.OnClickListener {

    private OnDialogClick onDialogClick;

    public SeeDocOrderDialog(Context context) {
        super(context, R.style.WaitingDialog);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_see_doc_order);
        findViewById(R.id.see_doc_order_go_tv).setOnClickListener(this);
        findViewById(R.id.see_doc_order_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.see_doc_order_go_tv:
                if (onDialogClick != null) {
                    onDialogClick.onDialogClick();
                }
                break;
            case R.id.see_doc_order_cancel_tv:
                // Set in the constructor when it was built with an Activity.
                Activity activity = getOwnerActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    public interface OnDialogClick {
        void onDialogClick();
    }
}
