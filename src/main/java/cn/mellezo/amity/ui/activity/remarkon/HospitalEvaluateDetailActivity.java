/*
 * Shows one evaluation, either of a hospital or of a doctor, chosen by the "str1" extra ("1" for
 * hospital, "2" for doctor), with the record under "bean". onCreate binds the views, then
 * setHospitalEvaluate or setDoctorEvaluate fills in the date and text and builds a score array.
 * setData turns that array into one inflated row per category, each holding a label and a
 * RatingBar.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.utile.DateUtil;

public class HospitalEvaluateDetailActivity extends NormalActionBar {
    /**
     * Hospital category labels. Their order must match the order of scores built in
     * setHospitalEvaluate.
     */
    private final int[] hospitalEvaluateNames = {R.string.hospital_evaluate_register, R.string.hospital_evaluate_treat,
            R.string.hospital_evaluate_check, R.string.hospital_evaluate_medicine, R.string.hospital_evaluate_environment};
    /**
     * Doctor labels, in the same order that setDoctorEvaluate builds its scores: attitude, then
     * result.
     */
    private final int[] doctorEvaluateNames = {R.string.hospital_doc_manner, R.string.hospital_doc_result};
    @Bind(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @Bind(R.id.evaluate_content_tv)
    TextView evaluateContentTv;
    @Bind(R.id.evaluate_time_tv)
    TextView evaluateTimeTv;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_hospital_evaluate_detail);
        ButterKnife.bind(this);
        setBarTitle(getString(R.string.hospital_evaluate_title));
        setBarTv(true, R.mipmap.back_left, "", 0);
        Intent it = getIntent();
        if (it != null) {
            type = it.getStringExtra("str1");
        }
        // For any other type, or no extra, neither branch runs and no rating rows are added.
        if ("1".equals(type)) {
            BizCommentHosVo hosCommentVo = (BizCommentHosVo) it.getSerializableExtra("bean");
            setHospitalEvaluate(hosCommentVo);
        }
        if ("2".equals(type)) {
            BizCommentDocVo docCommentVo = (BizCommentDocVo) it.getSerializableExtra("bean");
            setDoctorEvaluate(docCommentVo);
        }
    }

    /**
     * 医院评价详情
     */
    private void setHospitalEvaluate(BizCommentHosVo hosCommentVo) {
        evaluateTimeTv.setText(DateUtil.getTimeYMD(hosCommentVo.getCreateTime()));
        evaluateContentTv.setText(hosCommentVo.getCommentContent());
        Integer score1 = hosCommentVo.getRateBook();
        Integer score2 = hosCommentVo.getRateEffect();
        Integer score3 = hosCommentVo.getRateTest();
        Integer score4 = hosCommentVo.getRateDrug();
        Integer score5 = hosCommentVo.getRateEnvironment();
        // Each score is halved with integer division, for example 7 becomes 3 and 10 becomes 5, so
        // only whole values reach the ratings. Unboxing requires every score to be non-null.
        int[] values = {score1 / 2, score2 / 2, score3 / 2, score4 / 2, score5 / 2};
        setData(hospitalEvaluateNames, values);
    }

    /**
     * 医生评价详情
     */
    private void setDoctorEvaluate(BizCommentDocVo docCommentVo) {
        evaluateTimeTv.setText(DateUtil.getTimeYMD(docCommentVo.getCreateTime()));
        evaluateContentTv.setText(docCommentVo.getCommentContent());
        Integer score1 = docCommentVo.getRateAttitude();
        Integer score2 = docCommentVo.getRateResult();
        // Same halving as the hospital case, applied to the two doctor scores.
        int[] values = {score1 / 2, score2 / 2};
        setData(doctorEvaluateNames, values);
    }

    private void setData(int[] evaluateNames, int[] values) {
        for (int i = 0; i < evaluateNames.length; i++) {
            // With evaluateLl as the root, inflate attaches the row and returns evaluateLl itself.
            // The lookups below therefore search the whole container and return the first view
            // that still carries each id.
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_evaluate, evaluateLl);
            view.setId(i);
            TextView nameTv = (TextView) view.findViewById(R.id.evaluate_name_tv);
            nameTv.setText(evaluateNames[i]);
            // Changing the id after filling the label means the next pass's findViewById skips
            // this row and finds the newly inflated one.
            nameTv.setId(i);
            RatingBar valueRb = (RatingBar) view.findViewById(R.id.evaluate_value_rb);
            // values[i] is paired with evaluateNames[i], so the two arrays must be the same length
            // and in the same order.
            valueRb.setRating(values[i]);
            valueRb.setId(i);
        }
    }
}
