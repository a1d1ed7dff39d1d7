/*
 * Shows one doctor's profile header above a list of that doctor's evaluations. Starting from the
 * SysDocVo "bean" extra, it asks DocDetailManage for fresh details by doctor id, and on success it
 * replaces bean and fills both the header and the list. A newly posted evaluation comes back
 * through onNewIntent, where it is put at the top of the list before the details are fetched
 * again. Header controls open the evaluation form (only for a logged-in user), expand or collapse
 * the description, or open the full evaluation list.
 */
package cn.mellezo.amity.ui.activity.doc;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.DocDetailManage;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.source.doc.DocDetailData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.adapter.DocEvaluateAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.List;

public class DocDetailActivity extends NormalActionBar {

    private View mHeaderView;

    @Bind(R.id.doc_head_iv) ImageView docHeadIv;
    @Bind(R.id.doc_name_tv) TextView docNameTv;
    @Bind(R.id.doc_work_tv) TextView docWorkTv;
    @Bind(R.id.doc_hospital_tv) TextView docHospitalTv;
    @Bind(R.id.doc_grade_tv) TextView docGradeTv;
    @Bind(R.id.doc_details_count_tv) TextView docDetailsCountTv;
    @Bind(R.id.doc_action_tv) TextView docActionTv;

    /**
     * Index 0 is the collapsed state and index 1 the expanded one, for both the label and the
     * arrow; actionType % 2 chooses between them.
     */
    private int[] actionNames = {R.string.hospital_details_open, R.string.hospital_details_close};
    private int[] actionIcons = {R.mipmap.arrows_down, R.mipmap.arrows_up};
    private SysDocVo bean;
    private DocDetailManage detailManage;
    private DocEvaluateAdapter adapter;
    private ListView listLv;
    /**
     * Counts taps on the expand control; it starts at 0, and its parity gives the current state.
     */
    private int actionType;
    /**
     * Taken from the "str1" extra; the value "1" turns on the redirect on back press once an
     * evaluation has been posted.
     */
    private String type;
    /**
     * Becomes true only when an evaluation arrives through onNewIntent while type is "1", and it
     * changes what the back key does.
     */
    boolean isEvaluate;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_doc_detail, true);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            bean = (SysDocVo) intent.getSerializableExtra("bean");
            type = intent.getStringExtra("str1");
            if (bean == null) {
                finish();
            } else {
                setBarTitle(R.string.doc_details_title);
                setBarTv(true, R.mipmap.back_left, "", 0);
                findView();
                initData();
            }
        }
    }

    private void findView() {
        // The header is inflated with no parent, and ButterKnife binds the @Bind fields from
        // inside it, so docActionTv exists only after this bind and only then can take a listener.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.doc_detail_head, null);
        ButterKnife.bind(this, mHeaderView);
        docActionTv.setOnClickListener(this);
        mHeaderView.findViewById(R.id.doc_evaluate_more_tv).setOnClickListener(this);
        listLv = (ListView) findViewById(R.id.list_lv);
        // The header is added as the list's first row, which places the doctor's profile above the
        // evaluations.
        listLv.addHeaderView(mHeaderView);
        adapter = new DocEvaluateAdapter();
        listLv.setAdapter(adapter);
        findViewById(R.id.access_btn).setOnClickListener(this);
    }

    private void initDoc() {
        docNameTv.setText(bean.getDocName() + "  " + bean.getDocSex());
        docWorkTv.setText(bean.getDeptName());
        docHospitalTv.setText(bean.getHosName());
        Double score = bean.getRateScore();
        Integer count = bean.getRateCount();
        // For example, a score of 4.5 and a count of 12 render as grey "评分", orange "4.5分" and
        // grey "点评（12）".
        String html =
            "<html><body><font color=\"#666666\">评分</font><font color=\"#f88312\">" + score + "分</font><font color=\"#666666\">　点评（" + count + "）</font></body></html>";
        Spanned remarkOn = Html.fromHtml(html);
        docGradeTv.setText(remarkOn);
        ImageUtile.loadingImage(docHeadIv, bean.getDocAvator(), R.mipmap.default_doc);
        docDetailsCountTv.setText(bean.getDocDescription());
    }

    private void initData() {
        detailManage = new DocDetailManage(this);
        // The doctor id is sent as a string; the same id later selects the evaluation screens.
        detailManage.setData(String.valueOf(bean.getDocId()));
        doRequest();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new comment under the "bean" key, the same key DocEvaluateActivity uses when
        // it returns here.
        BizCommentDocVo bizCommentDocVo = (BizCommentDocVo) intent.getSerializableExtra("bean");
        if (bizCommentDocVo != null) {
            // The posted comment carries the current user's avatar so that the row can show it at
            // once.
            SysUser user = baseApplication.getLoginUser();
            bizCommentDocVo.setUserHeadpic(user.getUserHeadpic());
            List<BizCommentDocVo> list = adapter.getList();
            list.add(0, bizCommentDocVo);
            // Keeps at most three rows: with three rows shown, the new one at index 0 makes four,
            // and the oldest at index 3 is removed.
            if (list.size() > 3) list.remove(3);
            adapter.notifyDataSetChanged();
            if ("1".equals(type))isEvaluate = true;
            // Fetches the details again, and on success OnBack replaces the whole list with the
            // server's copy.
            doRequest();
        }
    }

    @Override public void doRequest() {
        detailManage.doRequest();
    }

    @Override protected void onClick(int id) {
        switch (id) {
            case R.id.access_btn:
                SysUser user = baseApplication.getLoginUser();
                if (user == null) {
                    ToastUtile.showToast("请先登录");
                    ActivityUtile.startActivity(LoginActivity.class);
                    break;
                }
                // The doctor id and hospital id go as "str1" and "str2", with no third extra, so
                // DocEvaluateActivity returns here after posting instead of opening
                // SeeDoctorActivity.
                ActivityUtile.startActivity(DocEvaluateActivity.class, String.valueOf(bean.getDocId()), String.valueOf(bean.getHosId()));
                break;
            case R.id.doc_action_tv:
                actionType++;
                // For example, the first tap makes actionType 1, so index 1 gives the close label,
                // the up arrow and 100 lines; the second tap gives index 0 and 3 lines again.
                int index = actionType % 2;
                docActionTv.setText(actionNames[index]);
                Drawable drawable = getResources().getDrawable(actionIcons[index]);
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                docActionTv.setCompoundDrawables(null, null, drawable, null);
                int maxLines = index == 1 ? 100 : 3;
                docDetailsCountTv.setMaxLines(maxLines);
                break;
            case R.id.doc_evaluate_more_tv:
                ActivityUtile.startActivity(DocAllEvaluateActivity.class, String.valueOf(bean.getDocId()));
                break;
        }
    }

    @Override public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            case 300:
                DocDetailData detailData = (DocDetailData) obj;
                // The server copy replaces bean, so later taps use its doctor id and hospital id.
                bean = detailData.obj;
                initDoc();
                List<BizCommentDocVo> list = bean.getDocRateList();
                adapter.setList(list);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) ToastUtile.showToast(msg);
    }

    /**
     * After an evaluation, with type "1", the back key opens DocGoodActivity with the current
     * doctor instead of closing this screen.
     */
    @Override public void onBackPressed() {
        if (isEvaluate){
            Bundle bundle =  new Bundle();
            bundle.putSerializable("bean",bean);
            ActivityUtile.startActivity(DocGoodActivity.class, bundle);
        }else {
            super.onBackPressed();
        }
    }
}
