/*
 * Collects a new hospital comment, made of a text, a star rating and one of three choices in each
 * of three radio groups, and submits it through HosAccessManage. onCreate needs a SysHos under the
 * "bean" extra and finishes at once without it. Radio changes arrive in onCheckedChanged, which
 * stores a converted value for each group. A tap on submit reaches onClick, which checks that all
 * five inputs are filled, shows the waiting dialog and sends the request. OnBack closes the dialog
 * and, on code 300, completes the returned comment with hospital and user display data, parks it
 * in baseApplication.hosCommentVo for HospitalDetailActivity, and finishes.
 */
package cn.mellezo.amity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosAccessManage;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysHos;
import cn.mellezo.amity.network.source.hos.HosAccessData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.Date;

/**
 * 名称：                 HospitalAccessActivity <br>
 * 描述：                 写评论界面 <br>
 */
public class HospitalAccessActivity extends NormalActionBar
        implements RadioGroup.OnCheckedChangeListener {

    private SysHos bean;///医院实体
    /**
     * -1 means no choice has been made yet in that group, and onClick refuses to submit while any
     * of the three is -1; otherwise each holds 0, 1 or 2 from getNum.
     */
    private int environmentNum = -1, convenientNum = -1, effectNum = -1;

    private EditText msgEt;///输入内容
    private RatingBar totalRb;///总的评价
    private RadioGroup environmentRg, convenientRg, effectRg;///是否满意

    private HosAccessManage manage;
    private CustomWaitingDialog loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_hospital_access);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The hospital's id is sent with the comment, and its name and picture are copied into the
        // returned comment in OnBack.
        bean = (SysHos) intent.getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        setBarTitle(bean.getHosName());
        setBarTv(true, R.mipmap.back_left, "", 0);

        findView();
        initData();

    }

    /**
     * 名称：findView <br>
     * 描述：初始化组件 <br>
     */
    private void findView() {
        msgEt = (EditText) findViewById(R.id.access_content_et);
        totalRb = (RatingBar) findViewById(R.id.hospital_total_rb);
        environmentRg = (RadioGroup) findViewById(R.id.hospital_environment_rg);///医院环境
        convenientRg = (RadioGroup) findViewById(R.id.hospital_convenient_rg);///看病便捷
        effectRg = (RadioGroup) findViewById(R.id.hospital_effect_rg);///治疗效果

        // The activity itself listens to the submit button; onClick(int) handles it under
        // R.id.access_btn.
        findViewById(R.id.access_btn).setOnClickListener(this);
        environmentRg.setOnCheckedChangeListener(this);
        convenientRg.setOnCheckedChangeListener(this);
        effectRg.setOnCheckedChangeListener(this);
    }

    /**
     * 名称：initData <br>
     * 描述：初始化类对象 <br>
     *
     */
    private void initData() {
        // Both objects are used by onClick and OnBack, so they are created here before any tap can
        // arrive.
        manage = new HosAccessManage(this);
        loading = new CustomWaitingDialog(this);

    }

    /**
     * 名称：onClick <br>
     * 描述：事件处理   提交评论 <br>
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.access_btn:
                String content = msgEt.getText().toString();
                // RatingBar can report fractional stars and the cast truncates them: 2.5 becomes
                // 2, and anything under 1 becomes 0, which the check below rejects.
                int total = (int) totalRb.getRating();
                // The checks run in screen order and stop at the first failure, so each tap shows
                // at most one toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtile.showToast("请输入评价内容");
                    break;
                }
                if (total == 0) {
                    ToastUtile.showToast("请选择评分");
                    break;
                }
                if (environmentNum == -1) {
                    ToastUtile.showToast("请选择 [医院环境] 满意度");
                    break;
                }
                if (convenientNum == -1) {
                    ToastUtile.showToast("请选择 [看病便捷] 满意度");
                    break;
                }
                if (effectNum == -1) {
                    ToastUtile.showToast("请选择 [治疗效果] 满意度");
                    break;
                }
                environmentRg.getCheckedRadioButtonId();

                // By this point every value has passed its check, so no -1 reaches the manager.
                manage.setData(total,environmentNum,convenientNum,effectNum,content,bean.getHosId());
                // The dialog is dismissed at the start of OnBack, whatever code comes back.
                loading.show();
                manage.doRequest();

                break;
        }
    }

    /**
     * 名称：onCheckedChanged <br>
     * 描述：radio选项改变  记录选择项 <br>
     *
     * @param group     选项组
     * @param checkedId 选中项id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        // The value is converted on every change, so each field always holds the latest checked
        // choice.
        int num = getNum(group, checkedId);
        switch (id) {
            case R.id.hospital_environment_rg:
                environmentNum = num;
                break;
            case R.id.hospital_convenient_rg:
                convenientNum = num;
                break;
            case R.id.hospital_effect_rg:
                effectNum = num;
                break;
        }
    }

    /**
     * 名称：getNum <br>
     * 描述：获取选中项序号并换算为提交值 <br>
     *
     * @param group 选项组
     * @param checkedId 选中项Id
     * @return 提交值，未找到时为-1
     */
    private int getNum(RadioGroup group, int checkedId) {
        int index = -1;
        // Only direct children are searched for the checked id; if none matches, index stays -1.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (checkedId == view.getId()) {
                index = i;
                break;
            }
        }
        // A missing id, or a fourth or later button, gives -1, which onClick treats as no choice
        // and so blocks submission.
        int num = -1;///序号与提交值顺序相反
        if (index == 0) num = 2;///第一项是2
        if (index == 1) num = 1;///第二项是1
        if (index == 2) num = 0;///第三项是0
        return num;
    }


    /**
     * 名称：OnBack <br>
     * 描述：服务器返回操作  提交评论后的返回处理 <br>
     *
     * @param what 服务码
     * @param obj  实体类
     * @param msg  返回信息
     */
    @Override
    public void OnBack(int what, Object obj, String msg) {
        loading.dismiss();
        switch (what) {
            case 300:
                // On 300, obj is cast to HosAccessData. The server's comment is completed locally
                // with the hospital's name and picture, the logged-in user's avatar and nickname,
                // and the current time, so it can be shown without reloading.
                HosAccessData data = (HosAccessData) obj;
                BizCommentHosVo commentVo = data.obj;
                commentVo.setHosName(bean.getHosName());
                commentVo.setHosPic(bean.getHosPic());
                commentVo.setUserHeadpic(baseApplication.getLoginUser().getUserHeadpic());
                commentVo.setUserNickname(baseApplication.getLoginUser().getUserNickname());
                commentVo.setCreateTime(new Date());
                // HospitalDetailActivity.onResume picks this up, inserts it at the top of its list
                // and clears the field.
                baseApplication.hosCommentVo = commentVo;
                finish();
                break;
        }

        // Any server message is toasted for every code, on success and on failure.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }

    }
}
