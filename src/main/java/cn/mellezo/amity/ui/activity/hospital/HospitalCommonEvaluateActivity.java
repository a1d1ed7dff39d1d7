/*
 * Lets the user rate a hospital, passed in as a SysHosVo under "bean", across five fixed
 * categories and write a text review, then submits both. setItems builds the five categories and
 * inflates one rating row for each. A shared listener writes each bar's rating into the matching
 * item. The bar-button action option checks the input with checkData, copies the scores into a
 * HospitalRemarkOn through setScore, shows a waiting dialog and sends the request. OnBack closes
 * the dialog, and on success opens the hospital detail screen with the new comment and closes this
 * screen.
 */
package cn.mellezo.amity.ui.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosRemarkOnManage;
import cn.mellezo.amity.network.parameter.request.HospitalRemarkOn;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosSubConfig;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.source.hos.HosConfigData;
import cn.mellezo.amity.network.source.hos.HospitalRemarkOnData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点评医院页面
 */
public class HospitalCommonEvaluateActivity extends NormalActionBar {
    private LinearLayout evaluateLl;
    /**
     * Only its hosId is read when building the request.
     */
    private SysHosVo bean;
    private EditText msgEt;
    private CustomWaitingDialog loading;
    /**
     * Position i in this list matches the id i given to row i's RatingBar. The listener relies on
     * this to find the item to update.
     */
    private List<BizCommentHosSubConfig> items;
    private HosRemarkOnManage manage;
    /**
     * A single instance is shared by all five rating bars.
     */
    private RatingBarListener ratingBarListener = new RatingBarListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.evaluate_layout);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        bean = (SysHosVo) intent.getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        setBarTitle("点评医院");
        setBarTv(true, R.mipmap.back_left, "", 0);
        setBarTv(false, "提交");
        findView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void findView() {
        msgEt = (EditText) findViewById(R.id.hospital_evaluate_et);
        evaluateLl = (LinearLayout) findViewById(R.id.hos_evaluate_ll);
        evaluateLl.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        manage = new HosRemarkOnManage(this);
        loading = new CustomWaitingDialog(this);
        setItems();
    }

    /**
     * Nothing is loaded when the screen opens, and a request is sent only from option.
     */
    @Override
    public void doRequest() {
    }

    @Override
    protected void option() {
        // A failed check has already shown its own toast, so nothing is sent and the user can
        // correct the input.
        if (checkData()) {
            String content = msgEt.getText().toString().trim();
            HospitalRemarkOn req = new HospitalRemarkOn();
            req.setHosId(bean.getHosId());
            req.setCommentContent(content);
            setScore(req);
            manage.setData(req);
            loading.show();
            manage.doRequest();
        }
    }

    /**
     * 把各个点评项目的评分写入请求。
     *
     * @param req
     */
    private void setScore(HospitalRemarkOn req) {
        // Each masterId from 1 to 5 fills exactly one rate field. The five items built in setItems
        // cover each of them once.
        for (int i = 0; i < items.size(); i++) {
            BizCommentHosSubConfig item = items.get(i);
            Integer groupId = item.getMasterId();
            // Scores hold twice the star count, so three stars stored as 6.0 are sent as "6".
            String scores = String.valueOf((int) item.scores);
            switch (groupId) {
                case 1:
                    //预约挂号
                    req.setRateBook(scores);
                    break;
                case 2:
                    //看病治疗
                    req.setRateEffect(scores);
                    break;
                case 3:
                    //化验
                    req.setRateTest(scores);
                    break;
                case 4:
                    //取药
                    req.setRateDrug(scores);
                    break;
                case 5:
                    //医院环境
                    req.setRateEnvironment(scores);
                    break;
            }
        }
    }

    /**
     * 检查数据
     *
     * @return
     */
    private boolean checkData() {
        // A score of 0 means the bar was never moved. The first such category, in list order, is
        // named in the toast.
        if (evaluateLl.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < items.size(); i++) {
                BizCommentHosSubConfig item = items.get(i);
                if (item.scores == 0) {
                    ToastUtile.showToast("请评价\"" + item.getSubCommentName() + "\"");
                    return false;
                }
            }
        }
        String masg = msgEt.getText().toString().trim();
        // Length is counted after trimming, so nine characters padded with spaces are still
        // rejected.
        if (masg.length() < 10) {
            ToastUtile.showToast("请输入10字以上评价内容");
            return false;
        }
        return true;
    }

    /**
     * 生成各个评价项目
     */
    private void setItems() {
        items = new ArrayList<>();
        //预约挂号
        BizCommentHosSubConfig beanOrder = new BizCommentHosSubConfig();
        beanOrder.setSubCommentName("预约挂号");
        beanOrder.setMasterId(1);
        items.add(beanOrder);
        //看病治疗
        BizCommentHosSubConfig beanSee = new BizCommentHosSubConfig();
        beanSee.setSubCommentName("看病治疗");
        beanSee.setMasterId(2);
        items.add(beanSee);
        //化验
        BizCommentHosSubConfig beanTest = new BizCommentHosSubConfig();
        beanTest.setSubCommentName("检查化验");
        beanTest.setMasterId(3);
        items.add(beanTest);
        //取药
        BizCommentHosSubConfig beanGet = new BizCommentHosSubConfig();
        beanGet.setSubCommentName("窗口取药");
        beanGet.setMasterId(4);
        items.add(beanGet);
        //医院环境
        BizCommentHosSubConfig beanEnvironment = new BizCommentHosSubConfig();
        beanEnvironment.setSubCommentName("医院环境");
        beanEnvironment.setMasterId(5);
        items.add(beanEnvironment);
        for (int i = 0; i < items.size(); i++) {
            BizCommentHosSubConfig item = items.get(i);
            // Because a root is passed, inflate attaches the row and returns evaluateLl itself
            // rather than the row. The findViewById calls below therefore return the first views
            // still carrying the layout ids. Those belong to the newest row, since earlier rows
            // already had their ids replaced by their index.
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_evaluate, evaluateLl);
            view.setId(i);
            TextView nameTv = (TextView) view.findViewById(R.id.evaluate_name_tv);
            nameTv.setId(i);
            RatingBar value = (RatingBar) view.findViewById(R.id.evaluate_value_rb);
            value.setId(i);
            // Bars are made editable with whole-star steps, so each rating is a whole number
            // before it is doubled.
            value.setIsIndicator(false);
            value.setStepSize(1);
            nameTv.setText(item.getSubCommentName());
            value.setOnRatingBarChangeListener(ratingBarListener);
        }
        // checkData only enforces the per-category scores while this container is visible.
        evaluateLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        // Dismissed first so the waiting dialog closes whatever the outcome.
        loading.dismiss();
        switch (what) {
            case HosRemarkOnManage.WHAT_REMARK_SUCCES:
                HospitalRemarkOnData remarkOnData = (HospitalRemarkOnData) obj;
                BizCommentHosVo bizCommentHosVo = remarkOnData.data;
                ToastUtile.showToast("评价成功");
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bizCommentHosVo);
                // The created comment is passed on under "bean", and this screen is closed so
                // going back does not return to the filled form.
                ActivityUtile.startActivity(HospitalDetailActivity.class, bundle);
                finish();
                break;
            case 300:
                HosConfigData hosConfigData = (HosConfigData) obj;
                List<BizCommentHosSubConfig> data = hosConfigData.data;
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // 评分条的 id 即评价项目的下标
            int index = ratingBar.getId();
            // A rating of 4 stars stores 8.0 into the item at this bar's index.
            items.get(index).scores = ratingBar.getRating() * 2.0f;
        }
    }
}
