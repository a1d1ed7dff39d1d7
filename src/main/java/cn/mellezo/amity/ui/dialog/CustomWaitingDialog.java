package cn.mellezo.amity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.mellezo.amity.R;

/**
 * 网络请求时的等待框. Touching outside does not close it; the back key does.
 */
public class CustomWaitingDialog extends Dialog {

    public CustomWaitingDialog(Context context) {
        super(context, R.style.WaitingDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
    }
}
