/*
 * A form for rating a doctor, with two rating bars (manner and result) and a text comment of at
 * least 10 characters, sent from the action bar's "提交" button. It needs a doctor id ("str1") and a
 * hospital id ("str2"), and the optional "str3" type decides where to go after success. Each
 * rating change is stored in scores under the rating bar's index. option checks the input, builds
 * a DocEvaluate, sends it through DocEvaluateManage and shows a waiting dialog, and OnBack closes
 * the dialog and routes to the next screen.
 */
package cn.mellezo.amity.ui.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.DocEvaluateManage;
import cn.mellezo.amity.network.parameter.request.DocEvaluate;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.source.doc.DocEvaluateData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.activity.remarkon.SeeDoctorActivity;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

public class DocEvaluateActivity extends NormalActionBar {

    private DocEvaluateManage docEvaluateManage;
    private EditText msgEt;

    private int[] doctorEvaluateNames = {R.string.hospital_doc_manner, R.string.hospital_doc_result};
    /**
     * One score per rating name, where 0 means not yet rated; the index matches the id given to
     * each RatingBar.
     */
    private float[] scores = new float[doctorEvaluateNames.length];
    private RatingBarListener ratingBarListener = new RatingBarListener();
    private CustomWaitingDialog loading;
    private String docId;
    private String hosId;
    private String type;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.evaluate_layout);
        Intent it = getIntent();
        if (it != null) {
            docId = it.getStringExtra("str1");
            hosId = it.getStringExtra("str2");
            type = it.getStringExtra("str3");
        }
        // Both ids are required, and the return also stops the manager and dialog from being
        // created on this path.
        if(TextUtils.isEmpty(docId)||TextUtils.isEmpty(hosId)){
            finish();
            return;
        }
        ButterKnife.bind(this);
        setBarTitle(R.string.doc_remark_on);
        setBarTv(true, R.mipmap.back_left, "", 0);
        setBarTv(false, "提交");

        setData();
        docEvaluateManage = new DocEvaluateManage(this);
        loading = new CustomWaitingDialog(this);
    }

    private void setData() {
        msgEt = (EditText) findViewById(R.id.hospital_evaluate_et);
        LinearLayout evaluateLl = (LinearLayout) findViewById(R.id.hos_evaluate_ll);
        for (int i = 0; i < doctorEvaluateNames.length; i++) {
            // Each found view has its resource id replaced by i, which takes it out of later
            // findViewById lookups, so each pass reaches the row added in that pass.
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_evaluate, evaluateLl);
            view.setId(i);
            TextView nameTv = (TextView) view.findViewById(R.id.evaluate_name_tv);
            nameTv.setText(getString(doctorEvaluateNames[i]) + ":");
            nameTv.setId(i);
            RatingBar value = (RatingBar) view.findViewById(R.id.evaluate_value_rb);
            // This id is what RatingBarListener uses as the index into scores.
            value.setId(i);
            value.setIsIndicator(false);
            // Whole-star steps keep each rating an integer, so the conversion to a number in
            // option is exact.
            value.setStepSize(1.0f);
            value.setOnRatingBarChangeListener(ratingBarListener);
        }
    }

    @Override protected void option() {
        if (checkData()) {
            String content = msgEt.getText().toString().trim();
            DocEvaluate docEvaluate = new DocEvaluate();
            docEvaluate.setDocId(docId);
            docEvaluate.setHosId(hosId);
            docEvaluate.setCommentContent(content);
            // The rating is doubled before it is sent: for example, 3 stars for manner is sent as
            // "6".
            docEvaluate.setRateAttitude(String.valueOf((int) (scores[0] * 2)));
            docEvaluate.setRateResult(String.valueOf((int) (scores[1] * 2)));
            docEvaluateManage.setData(docEvaluate);
            docEvaluateManage.doRequest();
            loading.show();
        }
    }

    private boolean checkData() {
        for (int i = 0; i < scores.length; i++) {
            // The first unrated item in name order is reported, and checking stops there.
            if (scores[i] == 0) {
                // A full-width colon is removed from the label before it is quoted in the toast.
                String msg = getString(doctorEvaluateNames[i]).replace("：", "");
                ToastUtile.showToast("请评价\"" + msg + "\"");
                return false;
            }
        }

        String masg = msgEt.getText().toString().trim();
        // The length is counted after trimming, so nine characters plus spaces is still rejected.
        if (masg.length() < 10) {
            ToastUtile.showToast("请输入10字以上评价内容");
            return false;
        }
        return true;
    }

    @Override public void OnBack(int what, Object obj, String msg) {
        // The dialog is closed before any branch, so it goes away on both success and failure.
        loading.dismiss();
        switch (what) {
            case 300:
                DocEvaluateData data = (DocEvaluateData) obj;
                BizCommentDocVo bizCommentDocVo = data.obj;
                ToastUtile.showToast("评价成功");
                // Type "1" opens SeeDoctorActivity with the new comment's id; any other type
                // returns to DocDetailActivity with the comment under "bean".
                if ("1".equals(type)){
                    ActivityUtile.startActivity(SeeDoctorActivity.class,String.valueOf(bizCommentDocVo.getCommentId()));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bizCommentDocVo);
                    ActivityUtile.startActivity(DocDetailActivity.class, bundle);
                }
                finish();
                break;
            default:
                // When a result object comes back, its own message replaces the one passed in.
                if (obj != null) msg = ((DocEvaluateData) obj).msg;
                if (!TextUtils.isEmpty(msg)) ToastUtile.showToast(msg);
                break;
        }
    }

    class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

        @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The bar's id, set to its position in setData, picks the slot, so the manner bar
            // fills scores[0] and the result bar fills scores[1].
            scores[ratingBar.getId()] = ratingBar.getRating();
        }
    }
}
