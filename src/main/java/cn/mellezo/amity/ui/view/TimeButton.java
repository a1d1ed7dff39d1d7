/*
 * Turns a Button into a verification-code button with a 60-second lockout. onClick calls
 * GetCode.doRequest, and only when that returns true does startTime disable the button and start a
 * CountDownTimer. The timer rewrites the label every second and passes each tick and the end to
 * the optional FallSecond. onFinish restores the text and background that setText(text, color[,
 * bgId]) stored, so setText should be called before the first tap, or the button shows no text
 * after the countdown. The running timer is kept in timer so that onDetachedFromWindow can cancel
 * it.
 */
package cn.mellezo.amity.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.mellezo.amity.R;

/**
 * 获取验证码按钮。A tap asks GetCode for a code; when it answers true the button is disabled and
 * counts down 60 seconds, then shows its text again and can be tapped.
 */
public class TimeButton extends Button implements View.OnClickListener {

    /**
     * 倒计时总时长
     */
    private static final long TIME = 60 * 1000;

    private GetCode getCode;
    private FallSecond fallSecond;
    private String text;
    private int bgId;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setListener(GetCode getCode) {
        this.getCode = getCode;
    }

    public void setListener(GetCode getCode, FallSecond fallSecond) {
        this.getCode = getCode;
        this.fallSecond = fallSecond;
    }

    /**
     * @param text  平时显示的文字
     * @param color 文字颜色
     */
    public void setText(String text, int color) {
        this.text = text;
        setText(text);
        setTextColor(color);
    }

    /**
     * @param bgId 平时的背景，倒计时结束后恢复
     */
    public void setText(String text, int color, int bgId) {
        setText(text, color);
        this.bgId = bgId;
        setBackgroundResource(bgId);
    }

    @Override
    public void onClick(View v) {
        if (getCode != null && getCode.doRequest()) {
            startTime();
        }
    }

    private void startTime() {
        setEnabled(false);
        // Shows 60 (TIME / 1000) right away, so the label changes as soon as the button is
        // disabled.
        setText(getContext().getString(R.string.time_button_second, TIME / 1000));
        timer = new CountDownTimer(TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 before the integer division rounds to the nearest second: with 59980
                // ms left, (59980 + 500) / 1000 = 60, where plain division would show 59.
                setText(getContext().getString(R.string.time_button_second, (millisUntilFinished + 500) / 1000));
                if (fallSecond != null) {
                    fallSecond.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing timer first leaves onDetachedFromWindow nothing to cancel once the
                // countdown has ended.
                timer = null;
                setEnabled(true);
                setText(text);
                // bgId is still 0 when only the two-argument setText was used, and then no
                // background is restored.
                if (bgId != 0) {
                    setBackgroundResource(bgId);
                }
                if (fallSecond != null) {
                    fallSecond.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭时停止倒计时
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 获取验证码；返回 true 表示已发出请求，开始倒计时
     */
    public interface GetCode {
        boolean doRequest();
    }

    /**
     * 倒计时回调
     */
    public interface FallSecond {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
