/*
 * Shows a two-button prompt with a title and body text. Callers store texts, colours and body
 * gravity through the setters, and show() copies them into the views bound in onCreate. Clicks on
 * either button go to onClick, which hands them to the OnDialogClick listener or, when none is
 * set, simply dismisses.
 */
package cn.mellezo.amity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;

public class SelectFunctionDialog extends Dialog {
    private String titleTxt;
    private String counntTxt;
    private String leftTxt;
    private String rightTxt;
    private OnDialogClick onDialogClick;
    /**
     * Button text colours used until setBtnColour replaces them.
     */
    private int leftTxtColour = 0xffff3333;
    private int rightTxtColour = 0xff666666;
    /**
     * Gravity is applied to the body text view only and defaults to left alignment.
     */
    private int location = Gravity.LEFT;

    @Bind(R.id.select_count_tv)
    TextView selectCountTv;
    @Bind(R.id.select_title_tv)
    TextView selectTitleTv;
    @Bind(R.id.select_right_tv)
    TextView selectRightTv;
    @Bind(R.id.select_left_tv)
    TextView selectLeftTv;


    public SelectFunctionDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_function_select);
        ButterKnife.bind(this);
    }

    public void setContextLocation(int gravity) {
        this.location = gravity;
    }

    /**
     * Resolves each string resource id immediately, so an invalid id makes getString throw here
     * rather than at show time.
     */
    public void setData(int titleTxt, int counntTxt, int leftTxt, int rightTxt) {
        Context c = getContext();
        this.titleTxt = c.getString(titleTxt);
        this.counntTxt = c.getString(counntTxt);
        this.leftTxt = c.getString(leftTxt);
        this.rightTxt = c.getString(rightTxt);
    }

    public void setData(String titleTxt, String counntTxt, String leftTxt, String rightTxt) {
        this.titleTxt = titleTxt;
        this.counntTxt = counntTxt;
        this.leftTxt = leftTxt;
        this.rightTxt = rightTxt;
    }

    public void setBtnColour(int leftTxtColour, int rightTxtColour) {
        this.leftTxtColour = leftTxtColour;
        this.rightTxtColour = rightTxtColour;
    }

    /**
     * Only called from show(), because the bound views exist only once onCreate has run; values
     * set after show() stay unseen until the next show.
     */
    private void setData() {
        selectTitleTv.setText(this.titleTxt);
        selectCountTv.setText(this.counntTxt);
        selectCountTv.setGravity(this.location);
        selectLeftTv.setText(this.leftTxt);
        selectLeftTv.setTextColor(this.leftTxtColour);
        selectRightTv.setText(this.rightTxt);
        selectRightTv.setTextColor(this.rightTxtColour);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first showing, which binds the views, so it must come
        // before setData() or the fields would still be null.
        super.show();
        setData();
    }

    @OnClick({R.id.select_right_tv, R.id.select_left_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_right_tv:
                // With a listener set, the dialog stays open, and the listener must call dismiss
                // itself if it wants the dialog closed.
                if (onDialogClick != null) {
                    onDialogClick.onDialogRightClick();
                } else {
                    dismiss();
                }
                break;
            case R.id.select_left_tv:
                if (onDialogClick != null) {
                    onDialogClick.onDialogLeftClick();
                } else {
                    dismiss();
                }
                break;
            default:
        }
    }

    public void setOnDialogClick(OnDialogClick click) {
        this.onDialogClick = click;
    }

    public interface OnDialogClick {
        void onDialogLeftClick();

        void onDialogRightClick();
    }
}
