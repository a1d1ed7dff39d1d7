/*
 * Shows the logged-in user's follow-up visit records for one hospital, whose id comes in the
 * "str1" extra; without that id the activity finishes at once. Every onResume runs checkIdCard. A
 * user with a bound ID card has the records requested once, and the isDoRequest flag stops
 * repeats. A user without one gets a prompt whose click opens UserInfoActivity, and the check runs
 * again on return. Results arrive through OnBack, which fills SeeDocAdapter or shows the empty
 * text, and toasts any message.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosSeeManage;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.parameter.result.bean.SysUserRecord;
import cn.mellezo.amity.network.source.hos.HosSeeData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.activity.account.UserInfoActivity;
import cn.mellezo.amity.ui.adapter.SeeDocAdapter;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.dialog.SeeDocOrderDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.List;

public class SeeDoctorActivity extends NormalActionBar {

    /**
     * Set when the ID card check passes and the request is sent; later resumes then skip the whole
     * check, so records load at most once per activity instance.
     */
    private boolean isDoRequest = false;

    private ListView listLv;
    private TextView emptyTv;

    private SeeDocAdapter adapter;
    private HosSeeManage hosSeeManage;
    private String hosId;
    private SysUser user;
    private CustomWaitingDialog dialog;

    private SeeDocOrderDialog seeDocOrderDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_see_doctor, true);
        setBarTv(true, R.mipmap.back_left, "", 0);
        setBarTitle(R.string.see_doc_title);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty hospital id finishes the activity before any view, adapter or
            // manager is created.
            hosId = intent.getStringExtra("str1");
        }

        if (TextUtils.isEmpty(hosId)) {
            finish();
            return;
        }

        listLv = (ListView) findViewById(R.id.list_lv);
        emptyTv = (TextView) findViewById(R.id.see_doc_order_empty_tv);

        adapter = new SeeDocAdapter();
        listLv.setAdapter(adapter);

        // The manager is built with this activity; OnBack below switches on its HosSeeManage
        // result codes.
        hosSeeManage = new HosSeeManage(this);
        dialog = new CustomWaitingDialog(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from UserInfoActivity, so a card bound there
        // is picked up here.
        checkIdCard();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Here the same "str1" extra carries a record id for the adapter, applied only when
        // non-empty; hosId is left unchanged.
        super.onNewIntent(intent);

        String commentId = "";
        if (intent != null) {
            commentId = intent.getStringExtra("str1");
        }

        if (!TextUtils.isEmpty(commentId)) {
            adapter.setRecordId(commentId);
        }
    }

    @Override
    public void doRequest() {
        hosSeeManage.doRequest();
    }

    private void checkIdCard() {
        if (!isDoRequest) {
            user = baseApplication.getLoginUser();

            // User id and hosId are set on the manager before the card check, so both are in place
            // when doRequest runs.
            hosSeeManage.setData(user.getUserId().toString(), hosId);

            String idCard = user.getUserIdCard();
            // A card string of 11 or more characters counts as bound; null, empty or 10 characters
            // or fewer falls to the prompt branch.
            if (!TextUtils.isEmpty(idCard) && idCard.length() > 10) {//已经成功认证
                isDoRequest = true;
                // A prompt left open from an earlier unbound resume is closed and the waiting
                // dialog shown; on a first resume that is already bound no prompt exists, so no
                // waiting dialog appears.
                if (seeDocOrderDialog != null) {
                    seeDocOrderDialog.dismiss();
                    dialog.show();
                }
                doRequest();

            } else {//未认证成功
                // Marks loading done even though nothing is requested in this branch.
                loadingSucceed();
                // A new prompt is built on each unbound resume, once the one before it is closed.
                // Being non-cancelable, the back key does not close it.
                if (seeDocOrderDialog != null) {
                    seeDocOrderDialog.dismiss();
                }
                seeDocOrderDialog = new SeeDocOrderDialog(this);
                seeDocOrderDialog.setOnDialogClick(new DialogClick());
                seeDocOrderDialog.show();
                seeDocOrderDialog.setCancelable(false);
            }

        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // The waiting dialog is dismissed first, whatever the result code.
        dialog.dismiss();
        switch (what) {
            case HosSeeManage.WHAT_HOS_SEE_SUCCESS://复诊记录
                HosSeeData hosSeeData = (HosSeeData) obj;
                List<SysUserRecord> orders = hosSeeData.list;
                // An empty list only shows the empty text; the adapter keeps whatever list it
                // already had.
                if (orders.size() == 0) {
                    emptyTv.setVisibility(View.VISIBLE);
                } else
                    adapter.setList(orders);

                loadingSucceed();
                break;
            default://出错
                // For any other code, a HosSeeData result, when present, supplies the message in
                // place of msg.
                if (obj != null) {
                    HosSeeData seeData = (HosSeeData) obj;
                    msg = seeData.msg;
                }
                loadingFailed();
                break;
        }

        // Both branches end here, so a success that carries a message is toasted too.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    /**
     * 未绑定就绑定
     */
    class DialogClick implements SeeDocOrderDialog.OnDialogClick {

        @Override
        public void onDialogClick() {
            ActivityUtile.startActivity(UserInfoActivity.class);
        }
    }
}
