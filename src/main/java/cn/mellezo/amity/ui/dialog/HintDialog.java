/*
 * Shows a confirm dialog with an optional title, a message and two buttons. The texts are stored
 * before the dialog is created and copied onto its views in onCreate. Both buttons share one click
 * listener, so the caller tells them apart by view id. setClickListener and initData must both be
 * called before the dialog is first shown, because the texts are applied only if a listener is
 * present at that point.
 */
package cn.mellezo.amity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.amity.R;

public class HintDialog extends Dialog{
	private int num = 0;
	private ImageView imgProgress;
	private Bitmap bmp;
	/**左侧按钮*/
	private TextView leftTv;
	/**右侧按钮*/
	private TextView rightTv;
	/**按钮监听*/
	private View.OnClickListener OnClickListener;
    /**标题*/
	private TextView titleTv;
	/**内容*/
	private TextView msgTv;
	private View lineView;
	private String title,msg,leftStr,rightStr;
	private int strID = 0;
	public HintDialog(Context context) {
		super(context, R.style.WaitingDialog);
	}
	
	public void setClickListener(View.OnClickListener OnClickListener){
		this.OnClickListener = OnClickListener;
	}
	public void initData(String title,String msg,String leftStr,String rightStr){
		this.title = title;
		this.msg = msg;
		this.leftStr = leftStr;
		this.rightStr = rightStr;
	}
	/**
	 * A resource id of 0 keeps the current value, so a call that passes 0 for msg leaves the
	 * message set by an earlier call.
	 */
	public void initData(int title,int msg,int leftStr,int rightStr){
		Context context = getContext();
		if(title != 0){
			this.title = context.getString(title);
		}
		if(msg != 0){
			this.msg = context.getString(msg);
		}
		if(leftStr != 0){
			this.leftStr = context.getString(leftStr);
		}
		if(rightStr != 0){
			this.rightStr = context.getString(rightStr);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_hint);
		
		titleTv = (TextView)findViewById(R.id.hint_dlg_title_tv);
		msgTv = (TextView)findViewById(R.id.hint_dlg_msg_tv);
		leftTv = (TextView)findViewById(R.id.hint_dlg_left_tv);
		rightTv = (TextView)findViewById(R.id.hint_dlg_right_tv);
		lineView = findViewById(R.id.hint_dlg_line);
		
		if(OnClickListener != null){
			leftTv.setOnClickListener(OnClickListener);
		    rightTv.setOnClickListener(OnClickListener);
			setText();
		}		
	}
	
	private void setText(){
		// An empty or null title hides both the title and its divider line, leaving only the
		// message and the buttons.
		if(!TextUtils.isEmpty(title)){
			titleTv.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
		}else{
			titleTv.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
		}
		titleTv.setText(title);
		msgTv.setText(msg);
		
		leftTv.setText(leftStr);
		rightTv.setText(rightStr);
	}

}
