/*
 * Lets a user rate a hospital with star bars grouped by sub-item and a written text, then posts
 * the comment. onCreate takes the hospital from the intent and requests the sub-item
 * configuration, and OnBack with what 300 builds one white block per group from it through
 * initGroup and addChild. Each star change is recorded by RatingBarListener into
 * HospitalVipEvaluateManage under the item's index. option() submits once checkData passes, and on
 * success hands the new comment back to HospitalDetailActivity and closes.
 */
package cn.mellezo.amity.ui.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosConfigManage;
import cn.mellezo.amity.network.manager.HosRemarkOnManage;
import cn.mellezo.amity.network.parameter.request.HospitalRemarkOn;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosDetail;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosSubConfig;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.source.hos.HosConfigData;
import cn.mellezo.amity.network.source.hos.HospitalRemarkOnData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.bean.HospitalVipEvaluateManage;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class HospitalVIPEvaluateActivity extends NormalActionBar {

    /**
     * One listener serves all star bars; each bar's tag tells which item it scores.
     */
    private RatingBarListener ratingBarListener = new RatingBarListener();
    private HospitalVipEvaluateManage vipEvaluate;
    private SysHosVo bean;
    private HosRemarkOnManage manage;
    private CustomWaitingDialog loading;
    private EditText msgEt;
    private HosConfigManage hosConfigManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.evaluate_layout, true);

        Intent intent = getIntent();
        if (intent == null) {
            this.finish();
        } else {
            bean = (SysHosVo) intent.getSerializableExtra("bean");
            // Without a hospital there is nothing to rate, so the screen closes.
            if (bean == null) {
                this.finish();
            } else {
                setBarTitle("点评医院");
                setBarTv(true, R.mipmap.back_left,"",0);
                setBarTv(false, "提交");

                msgEt = (EditText) findViewById(R.id.hospital_evaluate_et);

                initData();
            }
        }
    }

    private void initGroup(List<BizCommentHosSubConfig> configs) {
        // Null or empty configs build nothing and leave vipEvaluate null, which keeps option()
        // from submitting.
        if (configs != null) {
            if (configs.size() != 0) {
                vipEvaluate = new HospitalVipEvaluateManage(configs);
                LinearLayout evaluateLl = (LinearLayout) findViewById(R.id.hos_evaluate_ll);
                evaluateLl.setBackgroundColor(0xfff1f1f1);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                List<Integer> groups = vipEvaluate.getGroups();
                int size = groups.size();
                for (int i = 0; i < size; i++) {
                    LinearLayout groupEvaluateLl = new LinearLayout(this);
                    // All blocks but the last get a 10dp bottom margin, so the grey parent shows
                    // as a gap between white blocks; at density 2 that gap is 20 px.
                    if (i < size - 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
                        groupEvaluateLl.setLayoutParams(params);
                    }
                    groupEvaluateLl.setOrientation(LinearLayout.VERTICAL);
                    groupEvaluateLl.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm));
                    groupEvaluateLl.setBackgroundColor(0xffffffff);
                    Integer groupId = groups.get(i);
                    addChild(groupEvaluateLl, groupId);
                    evaluateLl.addView(groupEvaluateLl);
                }
            }
        }
    }

    private void addChild(LinearLayout groupEvaluateLl, Integer groupId) {
        String title = vipEvaluate.getGroupName(groupId);
        ArrayList<BizCommentHosSubConfig> items = vipEvaluate.getItems(groupId);

        for (int i = 0; i < items.size(); i++) {
            BizCommentHosSubConfig item = items.get(i);
            String itemName = item.getSubCommentName();
            int index = item.index;
            // Inflating with a root attaches the row and returns the group layout itself, so the
            // lookups below search every row added to this group so far.
            View view = LayoutInflater.from(this).inflate(R.layout.item_hospital_vip_evaluate, groupEvaluateLl);

            TextView groupTv = (TextView) view.findViewById(R.id.evaluate_group_tv);
            if (i == 0) {
                // Only the group's first row shows the title.
                groupTv.setId(index);
                groupTv.setText(title);
                groupTv.setVisibility(View.VISIBLE);
            }

            TextView nameTv = (TextView) view.findViewById(R.id.evaluate_name_tv);
            // Renumbering the found views takes away their layout ids, so the next iteration's
            // lookups reach the row just inflated instead of this one.
            nameTv.setId(i);

            RatingBar value = (RatingBar) view.findViewById(R.id.evaluate_value_rb);
            value.setId(i);
            // The tag carries the item's index, which RatingBarListener passes to setScore.
            value.setTag(index);
            value.setIsIndicator(false);
            // The bars are editable and move in whole-star steps, so every score is a whole number
            // of stars.
            value.setStepSize(1);
            nameTv.setText(itemName);
            value.setOnRatingBarChangeListener(ratingBarListener);
        }
    }

    private void initData() {
        manage = new HosRemarkOnManage(this);
        hosConfigManage = new HosConfigManage(this);
        loading = new CustomWaitingDialog(this);
        // Only the configuration request is made at start; manage is sent later from option().
        hosConfigManage.setData(bean.getHosId());
        doRequest();
    }

    @Override
    public void doRequest() {
        hosConfigManage.doRequest();
    }

    /**
     * Submits only once the sub-items have come and checkData passes. The text is trimmed before
     * sending.
     */
    @Override
    protected void option() {
        if (vipEvaluate != null && checkData()) {
            ArrayList<BizCommentHosDetail> evaluates = vipEvaluate.getEvaluate();
            String content = msgEt.getText().toString().trim();
            HospitalRemarkOn req = new HospitalRemarkOn();
            req.setHosId(bean.getHosId());
            req.setCommentContent(content);
            req.setCommentDetailList(evaluates);

            manage.setData(req);
            loading.show();
            manage.doRequest();
        }
    }

    private boolean checkData() {
        boolean isValid = false;
        // A non-empty result is named in a toast asking for a rating, and the text is then not
        // checked.
        String msg = vipEvaluate.unSelectGroupName();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast("请评价\"" + msg + "\"");
        } else {
            String masg = msgEt.getText().toString().trim();
            // Length is counted after trimming, so nine characters padded with spaces are still
            // rejected.
            if (masg.length() < 10) {
                ToastUtile.showToast("请输入10字以上评价内容");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }


    @Override
    public void OnBack(int what, Object obj, String msg) {
        // Every callback closes the waiting dialog; a non-empty msg is shown as a toast after the
        // switch.
        loading.dismiss();
        switch (what) {
            case HosRemarkOnManage.WHAT_REMARK_SUCCES:
                HospitalRemarkOnData hospitalRemarkOnData = (HospitalRemarkOnData) obj;
                BizCommentHosVo bizCommentHosVo = hospitalRemarkOnData.data;
                ToastUtile.showToast("评价成功");
                Bundle bundle = new Bundle();
                // HospitalDetailActivity reads the new comment from "bean" in onNewIntent, puts it
                // on top of its list and reloads.
                bundle.putSerializable("bean", bizCommentHosVo);
                ActivityUtile.startActivity(HospitalDetailActivity.class, bundle);
                finish();
                break;
            // Case 300 is the configuration result, from which the groups are built.
            case 300:
                HosConfigData hosConfigData = (HosConfigData) obj;
                List<BizCommentHosSubConfig> configs = hosConfigData.data;
                initGroup(configs);
                loadingSucceed();
                break;
            // Submission failed: the form stays, and only msg is shown.
            case HosRemarkOnManage.WHAT_REMARK_FAILED:
                break;
            default:
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    /**
     * 星星点击回调
     */
    class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The tag set in addChild is an Integer; the cast unboxes it to the item index.
            int index = (int) ratingBar.getTag();

            // The score is stored on every change, whether or not the user made it.
            vipEvaluate.setScore(index, ratingBar.getRating());
        }
    }
}
