/*
 * Shows one hospital as a header holding its details and a collapsible introduction, above a paged
 * list of its comments. onCreate needs the SysHos "bean" extra and builds the header from it;
 * initData then requests the full detail. A code 300 reply rebuilds the header from the fresh
 * SysHos and asks for the first page of comments. Code 21 replies replace or extend the
 * HosAccessAdapter depending on the paginator, and LoadMoreList callbacks drive refresh and
 * further pages through hosAccessListManage. A comment written in HospitalAccessActivity comes
 * back through baseApplication.hosCommentVo and is prepended in onResume.
 */
package cn.mellezo.amity.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosAccessListManage;
import cn.mellezo.amity.network.manager.HosDetailManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.SysHos;
import cn.mellezo.amity.network.source.hos.HosAccessListData;
import cn.mellezo.amity.network.source.hos.HosDetailData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.HosAccessAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.AnimationUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

/**
 * 名称：                 HospitalDetailActivity <br>
 * 描述：                 医院详情界面 <br>
 */
public class HospitalDetailActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {
    private SysHos bean;
    private LoadMoreList listLv;
    private HosDetailManage detailManage;
    private HosAccessListManage hosAccessListManage;
    private HosAccessAdapter adapter;

    private ImageView hos_headview_iv;
    private TextView hos_name_tv;
    private TextView hos_address_tv;
    private TextView hos_web_tv;
    private TextView hos_phone_tv;
    private TextView hos_intro_tv;
    private ImageView rowIndicatorIv;
    private RatingBar all_access_ratingbar;

    /**
     * Inflated without a parent and added to the list as its header, so it scrolls together with
     * the comments.
     */
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_hospital_detail, true);
        Intent intent = getIntent();

        if (intent == null) {
            finish();
            return;
        }
        bean = (SysHos) intent.getSerializableExtra("bean");

        if (bean == null) {
            finish();
            return;
        }
        setBarTitle(bean.getHosName());
        setBarTv(true, R.mipmap.back_left, "", 0);///初始化标题栏组件
        findView();
        initData();
    }

    /**
     * 名称：findView <br>
     * 描述：初始化组件<br>
     */
    private void findView() {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.hospital_detail_head, null);
        hos_headview_iv = (ImageView) mHeaderView.findViewById(R.id.hos_headview_iv);
        hos_name_tv = (TextView) mHeaderView.findViewById(R.id.hos_name_tv);
        hos_address_tv = (TextView) mHeaderView.findViewById(R.id.hos_address_tv);
        hos_web_tv = (TextView) mHeaderView.findViewById(R.id.hos_web_tv);
        hos_phone_tv = (TextView) mHeaderView.findViewById(R.id.hos_phone_tv);
        hos_intro_tv = (TextView) mHeaderView.findViewById(R.id.hos_intro_tv);
        all_access_ratingbar = (RatingBar) mHeaderView.findViewById(R.id.all_access_ratingbar);
        rowIndicatorIv = (ImageView) mHeaderView.findViewById(R.id.row_indicator_iv);
        rowIndicatorIv.setOnClickListener(this);
        // The header is shared with hospital/HospitalDetailActivity: show this screen's views only.
        hos_intro_tv.setVisibility(View.VISIBLE);
        all_access_ratingbar.setVisibility(View.VISIBLE);
        // Each listed id must exist in hospital_detail_head, otherwise findViewById returns null
        // and setVisibility throws.
        for (int id : new int[]{R.id.hos_ratingbar, R.id.hos_details_tv, R.id.hos_action_tv, R.id.hos_good_doc_ll, R.id.hos_remark_on_ll}) {
            mHeaderView.findViewById(id).setVisibility(View.GONE);
        }

        // The header is filled from the passed-in bean at once, so it shows before the detail
        // request answers.
        initHeadView();

        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        listLv.addHeaderView(mHeaderView);

        adapter = new HosAccessAdapter(this);
        listLv.setAdapter(adapter);
        // The activity is passed as the OnRenovationBack callback together with the swipe layout,
        // which is how OnRenovationStart and onRefresh get called.
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);/*绑定事件*/
        findViewById(R.id.access_btn).setOnClickListener(this);
    }

    /**
     * 名称：initData <br>
     * 描述：初始化 <br>
     */
    private void initData() {
        detailManage = new HosDetailManage(this);
        hosAccessListManage = new HosAccessListManage(this);
        // The hospital id is set on the list manager before the first request is sent. The detail
        // goes first; its answer asks for the comments.
        hosAccessListManage.setData(bean.getHosId());
        detailManage.setData(bean.getHosId());
        detailManage.doRequest();
    }

    /**
     * 名称：initHeadView <br>
     * 描述：初始化头部医院信息 <br>
     */
    private void initHeadView() {
        hos_name_tv.setText(bean.getHosName());
        hos_address_tv.setText("地址：" + bean.getHosAddress());
        hos_web_tv.setText("网址：" + bean.getHosWebsite());
        hos_phone_tv.setText("电话：" + bean.getHosTel());
        hos_intro_tv.setText(bean.getHosDescrption());
        // intValue drops any fraction, so a level of 3.7 shows three stars.
        all_access_ratingbar.setRating(bean.getHosFriendlyLevel().intValue());

        ImageUtile.loadingImage(hos_headview_iv, bean.getHosPic(), R.mipmap.hospital_null);

        // Runs after every layout of the introduction, including the layouts caused by the expand
        // toggle, so the arrow follows the current text.
        hos_intro_tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The arrow shows when the text needs more than three lines or its last visible
                // line ends in an ellipsis, meaning there is something to expand or collapse. For
                // example, five lines show it, while two lines with no ellipsis hide it.
                int lineCount = hos_intro_tv.getLayout().getLineCount();
                int ellipsisCount = 0;
                if (lineCount > 0) {
                    ellipsisCount = hos_intro_tv.getLayout().getEllipsisCount(lineCount-1);
                }
                if (lineCount > 3 || ellipsisCount > 0) {
                    rowIndicatorIv.setVisibility(View.VISIBLE);
                } else {
                    rowIndicatorIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reloads only the comment list, using the hospital id already set on the list manager.
     */
    @Override
    public void doRequest() {
        hosAccessListManage.doRequest();
    }

    /**
     * 名称：onClick <br>
     * 描述：事件处理 <br>
     *
     * @param id 条目id
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.access_btn:///写评论
                ActivityUtile.hosAccess(bean, this);
                break;
            case R.id.row_indicator_iv:///展开医院简介
                AnimationUtile.animateIcon(rowIndicatorIv);
                // Three lines is the collapsed state and anything above it counts as expanded. A
                // tap while expanded collapses the text back to three lines with an end ellipsis;
                // otherwise it lifts the line limit and the ellipsis.
                int maxLines = hos_intro_tv.getMaxLines();
                if( maxLines > 3) {
                    hos_intro_tv.setMaxLines(3);
                    hos_intro_tv.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    hos_intro_tv.setMaxLines(Integer.MAX_VALUE);
                    hos_intro_tv.setEllipsize(null);
                }

                break;


        }
    }

    /**
     * 名称：OnBack <br>
     * 描述：服务器返回 <br>
     *
     * @param what 服务码
     * @param obj  实体
     * @param msg  提示
     */
    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            case 21:
                HosAccessListData accessListData = (HosAccessListData) obj;
                Paginator paginator = accessListData.paginator;
                // The first page replaces the list, as after a refresh, and later pages are
                // appended, so the server's paginator decides between the two.
                if (paginator.isFirstPage()) {
                    adapter.setList(accessListData.list);
                } else {
                    adapter.appendToList(accessListData.list);
                }
                // Load-more stays enabled only while the server reports a next page.
                listLv.setisLoadMore(paginator.isHasNextPage());
                loadingSucceed();
                break;
            case 300:
                HosDetailData detailData = (HosDetailData) obj;
                // The detail reply replaces bean, so the write-comment screen opened later
                // receives the server's copy.
                bean = detailData.obj;

                initHeadView();

                // The id is taken again from the fresh bean before the first page of comments is
                // requested.
                hosAccessListManage.setData(bean.getHosId());
                hosAccessListManage.doRequest();

                break;
            default:
                // Any other code, including a failed detail or list reply, calls onRestPage on the
                // list manager and shows the failed state.
                hosAccessListManage.onRestPage();
                loadingFailed();
                break;
        }

        // Stops the refresh or load-more indicator after every reply, whether it succeeded or
        // failed.
        listLv.OnRenovationComplete();

        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A comment just posted from HospitalAccessActivity is inserted at position 0 and the
        // shared field is cleared, so it is added only once.
        if (baseApplication.hosCommentVo != null) {
            adapter.appentToList(baseApplication.hosCommentVo, 0);
            baseApplication.hosCommentVo = null;
        }
    }

    @Override
    public void OnRenovationStart() {
        // Forwards the list's refresh or load-more start to the manager's doNetRequest.
        hosAccessListManage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the manager's onResetPage; the first-page reply that follows then
        // replaces the list in OnBack.
        hosAccessListManage.onResetPage();
    }
}
