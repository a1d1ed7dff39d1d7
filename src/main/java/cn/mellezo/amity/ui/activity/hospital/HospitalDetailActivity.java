/*
 * Shows one hospital: contact details, friendliness stars, score and comment count, up to four
 * doctors, recent comments and a button leading to a comment form. The hospital passed in the
 * intent fills the header at once, and the detail request then replaces it and fills the doctors
 * and comments through OnBack. The comment button first asks the server for the user's orders at
 * this hospital, and the answer picks the common or the VIP form. A posted comment comes back
 * through onNewIntent, goes to the top of the list and triggers a fresh detail request.
 */
package cn.mellezo.amity.ui.activity.hospital;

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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosDetailManage;
import cn.mellezo.amity.network.manager.HosSeeManage;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.parameter.result.bean.SysUserRecord;
import cn.mellezo.amity.network.source.hos.HosDetailData;
import cn.mellezo.amity.network.source.hos.HosSeeData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.doc.DocDetailActivity;
import cn.mellezo.amity.ui.activity.doc.DocGoodActivity;
import cn.mellezo.amity.ui.adapter.HospitalEvaluateAdapter;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.List;

public class HospitalDetailActivity extends NormalActionBar {


    @Bind(R.id.hos_home_iv)
    ImageView hosHomeIv;
    @Bind(R.id.hos_name_tv)
    TextView hosNameTv;
    @Bind(R.id.hos_web_tv)
    TextView hosWebTv;
    @Bind(R.id.hos_phone_tv)
    TextView hosPhoneTv;
    @Bind(R.id.hos_address_tv)
    TextView hosAddressTv;
    @Bind(R.id.hos_grade_tv)
    TextView hosGradeTv;
    @Bind(R.id.hos_ratingbar)
    RatingBar hosRatingbar;
    @Bind(R.id.hos_details_tv)
    TextView hosDetailsTv;
    @Bind(R.id.hos_action_tv)
    TextView hosActionTv;

    /**
     * Four doctor slots, filled by index from the doctor list in setDoc; the header supplies
     * exactly four image views and four name views.
     */
    ImageView docHeadIv[] = new ImageView[4];
    TextView docNameTv[] = new TextView[4];
    private ListView listLv;
    private HospitalEvaluateAdapter adapter;
    private SysHosVo bean;
    private HosDetailManage detailManage;
    /**
     * Set once a new comment arrives in onNewIntent; from then on each detail result is also
     * stored in the application, and onBackPressed checks it.
     */
    private boolean isEvaluate;
    private String type;
    private List<SysDocVo> docs;
    private HosSeeManage hosSeeManage;
    private CustomWaitingDialog dialog;
    /**
     * Null until the order request succeeds; an empty list selects the common comment form and a
     * non-empty one the VIP form.
     */
    private List<SysUserRecord> orders;
    private int actionType;
    private int actionNames[] = {R.string.hospital_details_open, R.string.hospital_details_close};
    private int actionIcons[] = {R.mipmap.arrows_down, R.mipmap.arrows_up};
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_hospital_detail, true);

        Intent intent = getIntent();
        if (intent == null) {
            this.finish();
        } else {
            bean = (SysHosVo) intent.getSerializableExtra("bean");
            type = intent.getStringExtra("str1");
            // Without the hospital nothing can be shown or requested, so the screen closes.
            if (bean == null) {
                this.finish();
            } else {
                setBarTitle(bean.getHosName());
                setBarTv(true, R.mipmap.back_left, "", 0);
                // findView must come first, because it binds the header fields that initHeadView
                // writes into.
                findView();
                initHeadView();
                initData();
                dialog = new CustomWaitingDialog(this);
            }
        }
    }

    private void findView() {
        // The header is inflated without a parent and bound with ButterKnife, so the @Bind fields
        // point at views inside it rather than in the content layout.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.hospital_detail_head, null);
        ButterKnife.bind(this, mHeaderView);


        docHeadIv[0] = (ImageView) mHeaderView.findViewById(R.id.hos_doc_one_iv);
        docHeadIv[1] = (ImageView) mHeaderView.findViewById(R.id.hos_doc_two_iv);
        docHeadIv[2] = (ImageView) mHeaderView.findViewById(R.id.hos_doc_three_iv);
        docHeadIv[3] = (ImageView) mHeaderView.findViewById(R.id.hos_doc_four_iv);

        docNameTv[0] = (TextView) mHeaderView.findViewById(R.id.hos_doc_one_tv);
        docNameTv[1] = (TextView) mHeaderView.findViewById(R.id.hos_doc_two_tv);
        docNameTv[2] = (TextView) mHeaderView.findViewById(R.id.hos_doc_three_tv);
        docNameTv[3] = (TextView) mHeaderView.findViewById(R.id.hos_doc_four_tv);

        // These ids, and access_btn below, are the ones onClick(int) switches on.
        mHeaderView.findViewById(R.id.hos_good_doc_more_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.hos_remark_on_more_tv).setOnClickListener(this);

        listLv = (ListView) findViewById(R.id.list_lv);
        // The header is added before setAdapter, as ListView requires on older platforms, so it
        // scrolls together with the comments.
        listLv.addHeaderView(mHeaderView);
        adapter = new HospitalEvaluateAdapter();
        listLv.setAdapter(adapter);

        findViewById(R.id.access_btn).setOnClickListener(this);
    }

    private void initData() {
        detailManage = new HosDetailManage(this);
        // The request carries only the hospital id; its result arrives in OnBack with what 300.
        detailManage.setData(bean.getHosId());
        doRequest();
    }

    /**
     * 初始化头数据
     */
    private void initHeadView() {
        hosNameTv.setText(bean.getHosName());
        hosAddressTv.setText("地址：" + bean.getHosAddress());
        hosWebTv.setText("网址：" + bean.getHosWebsite());
        hosPhoneTv.setText("电话：" + bean.getHosTel());
        hosDetailsTv.setText(bean.getHosDescrption());

        // The stars show the friendliness level, not the score; the score goes into the grade text
        // below.
        Integer ratingScore = bean.getHosFriendlyLevel();
        hosRatingbar.setRating(ratingScore);

        Double score = bean.getRateScore();
        Integer count = bean.getRateCount();
        String html = "<html><body><font color=\"#666666\">评分：</font><font color=\"#f88312\">" + score + "分</font>" + "<font color=\"#666666\">　点评（" + count + "）</font></body></html>";
        Spanned remarkOn = Html.fromHtml(html);
        hosGradeTv.setText(remarkOn);

        ImageUtile.loadingImage(hosHomeIv, bean.getHosPic(), R.mipmap.hospital_null);
    }

    @Override
    public void doRequest() {
        detailManage.doRequest();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // hospitalEvaluate runs first: once orders are known it opens a form directly and no
            // request is made. Before that, a logged-out user is sent to login, and a logged-in
            // one gets the order request, whose success in OnBack calls hospitalEvaluate again.
            case R.id.access_btn:
                hospitalEvaluate();
                if (orders == null) {
                    SysUser user = baseApplication.getLoginUser();
                    if (user == null) {
                        ToastUtile.showToast("请先登录");
                        ActivityUtile.startActivity(LoginActivity.class);
                    } else {
                        if (hosSeeManage == null)
                            hosSeeManage = new HosSeeManage(this);
                        hosSeeManage.setData(user.getUserId().toString(), bean.getHosId());
                        hosSeeManage.doRequest();
                        dialog.show();
                    }

                }
                break;
            case R.id.hos_good_doc_more_tv:
                ActivityUtile.startActivity(DocGoodActivity.class, bean.getHosId());
                break;
            case R.id.hos_doc_one_iv:
                setDocData(0);
                break;
            case R.id.hos_doc_two_iv:
                setDocData(1);
                break;
            case R.id.hos_doc_three_iv:
                setDocData(2);
                break;
            case R.id.hos_doc_four_iv:
                setDocData(3);
                break;
            case R.id.hos_remark_on_more_tv:
                ActivityUtile.startActivity(HosAllEvaluateActivity.class, bean.getHosId());
                break;
        }
    }

    private void setDocData(int index) {
        // The index check skips a slot past the end of the doctor list; docs is assigned in setDoc
        // before any doctor image gets its listener, and setDoc only gives listeners to filled
        // slots.
        if (index < docs.size()) {
            // This local shadows the hospital field: the doctor is what goes to DocDetailActivity.
            SysDocVo bean = docs.get(index);

            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            ActivityUtile.startActivity(DocDetailActivity.class, bundle);
        }
    }

    private void hospitalEvaluate() {
        // Does nothing until the orders are known. The hospital goes in the bundle under "bean",
        // the key HospitalVIPEvaluateActivity reads.
        if (orders != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);

            if (orders.size() == 0) {
                ActivityUtile.startActivity(HospitalCommonEvaluateActivity.class, bundle);
            } else {
                ActivityUtile.startActivity(HospitalVIPEvaluateActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // HospitalVIPEvaluateActivity starts this screen with the newly posted comment under
        // "bean".
        BizCommentHosVo bizCommentHosVo = (BizCommentHosVo) intent.getSerializableExtra("bean");

        if (bizCommentHosVo != null) {
            SysUser user = baseApplication.getLoginUser();
            // The user is taken as logged in, since reaching a comment form required it.
            bizCommentHosVo.setUserHeadpic(user.getUserHeadpic());
            // adapter 更新
            List<BizCommentHosVo> list = adapter.getList();
            // The new comment goes first; with two shown, [a, b] becomes [new, a, b] and index 2
            // is removed, leaving [new, a].
            list.add(0, bizCommentHosVo);
            if (list.size() > 2) {
                list.remove(2);
            }
            adapter.notifyDataSetChanged();
            // The flag and the new request together make the next detail result update the
            // application's hospital and refresh the score and count.
            isEvaluate = true;
            // 重新请求
            doRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // If the screen was entered with type "1" and a comment was posted, back opens
        // SelectHospitalActivity with the current hospital; being singleTask, it closes this screen
        // above it. Otherwise back works as usual.
        if ("1".equals(type) && isEvaluate) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            ActivityUtile.startActivity(SelectHospitalActivity.class, bundle);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Fills the four slots from the list: with two doctors, slots 0 and 1 get picture, name and
     * click listener, while slots 2 and 3 turn invisible and still keep their space in the row.
     */
    private void setDoc(List<SysDocVo> docs) {
        this.docs = docs;
        int size = docs.size();
        for (int i = 0; i < docHeadIv.length; i++) {
            if (i >= size) {
                docHeadIv[i].setVisibility(View.INVISIBLE);
                docNameTv[i].setVisibility(View.INVISIBLE);
            } else {
                SysDocVo doc = docs.get(i);
                ImageUtile.loadingImage(docHeadIv[i], doc.getDocAvator(), R.mipmap.default_doc);
                docNameTv[i].setText(doc.getDocName());
                docHeadIv[i].setOnClickListener(this);
            }
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        // Every callback closes the waiting dialog, and any non-empty msg is shown as a toast
        // after the switch.
        dialog.dismiss();
        switch (what) {
            case 300:
                // Case 300 is the detail result: the server's hospital replaces the intent's copy,
                // and the header, doctors and comments are redrawn.
                HosDetailData detailData = (HosDetailData) obj;
                bean = detailData.obj;

                // Only after a comment has been posted here is the refreshed hospital stored in
                // the application.
                if (isEvaluate) {
                    baseApplication.setHospital(bean);
                }

                initHeadView();
                List<SysDocVo> docs = bean.getHosDocList();
                setDoc(docs);
                List<BizCommentHosVo> hosRates = bean.getHosRateList();
                adapter.setList(hosRates);
                loadingSucceed();
                break;
            case HosSeeManage.WHAT_HOS_SEE_FAILED:
                // A server message in the failure data overrides msg for the toast below.
                if (obj != null) {
                    HosSeeData hosSeeData = (HosSeeData) obj;
                    msg = hosSeeData.msg;
                }
                break;
            case HosSeeManage.WHAT_HOS_SEE_SUCCESS:
                HosSeeData hosSeeData = (HosSeeData) obj;
                // Keeping the orders lets later taps on access_btn open a form without a new
                // request.
                orders = hosSeeData.list;
                hospitalEvaluate();
                break;
            default:
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    @OnClick(R.id.hos_action_tv)
    public void onClick() {
        // Taps alternate the index: the first gives 1, with the close label, up arrow and 100
        // lines; the second gives 0, with the open label, down arrow and 3 lines.
        actionType++;
        int index = actionType % 2;
        hosActionTv.setText(actionNames[index]);

        Drawable drawable = getResources().getDrawable(actionIcons[index]);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its size
        // first; with empty bounds the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        hosActionTv.setCompoundDrawables(null, null, drawable, null);

        int maxLines = index == 1 ? 100 : 3;
        hosDetailsTv.setMaxLines(maxLines);
    }
}
