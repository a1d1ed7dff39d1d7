/*
 * Loads one news item's details and renders them in a WebView, with a tappable like icon and count
 * under the content. The item passed in as "bean" only supplies the news id. The detail reply
 * replaces it and triggers rendering. After each page load, script gives every image a click
 * handler that calls back into Java. A tap on the like icon reaches handleMessageAct through
 * handlerAct, which sends the favour request; its reply (what 300) re-renders the page with the
 * raised count.
 */
package cn.mellezo.amity.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.MsgDetailManage;
import cn.mellezo.amity.network.manager.MsgFavourManage;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.source.msg.MsgFavourData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.NumberUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.io.Serializable;

public class MessageDetailsActivity extends NormalActionBar {

    /**
     * Holds the item being shown; OnBack replaces it with the server's copy and later raises its
     * like count.
     */
    private BizNews bean;
    private MsgDetailManage msgDetailManage;
    private MsgFavourManage msgFavourManage;
    /**
     * Shown only when a like request starts; OnBack dismisses it on every reply.
     */
    private CustomWaitingDialog loding;

    private WebView contentWebView;

    private Handler handlerAct;          //自定义输入插口的接收处理
    /**
     * Stays 0 until a like succeeds, so handleMessageAct lets only the first tap through; after
     * that it holds the count that was shown.
     */
    private int zanNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_message_details, true);

        setBarTitle(R.string.msg_details_title);
        setTitleBack();

        Serializable obj = getDataObj("bean");          //取出以bean命名传输的序列化对象
        if (obj == null) {                               //如果没有取到，finish掉这个行为
            this.finish();
        } else {
            bean = (BizNews) obj;
            msgDetailManage = new MsgDetailManage(this);
            msgFavourManage=new MsgFavourManage(this);
            // The news id has to be set before doRequest, because doRequest only sends the detail
            // request and passes no arguments.
            msgDetailManage.setData(bean.getNewsId());

            loding = new CustomWaitingDialog(MessageDetailsActivity.this);
            // Kept so the JavaScript callback, which WebView runs on a background thread, can hand
            // the tap to this handler with a message.
            handlerAct = getHandler();
            doRequest();
        }
    }


    @Override
    public void doRequest() {
        msgDetailManage.doRequest();
    }


    /**
     * Can only run after the detail reply has replaced bean, because it reads the title, source,
     * time and like count from bean.
     */
    private void initViewData() {
        TextView titleTv = (TextView) findViewById(R.id.msg_details_title_tv);
        TextView sendTv = (TextView) findViewById(R.id.msg_details_send_tv);
        contentWebView= (WebView) findViewById(R.id.msg_details_content_tv);

        contentWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes the object to page script as window.imagelistner, which the script injected by
        // addImageClickListner calls.
        contentWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        contentWebView.setWebViewClient(new MyWebViewClient());

        titleTv.setText(bean.getNewsName());
        String time = DateUtil.getTimeYMDHM(bean.getCreateTime());
        sendTv.setText(bean.getNewsFrom() + "  " + time);

        //这是第一次加载
        setData("zan_false.png",String.valueOf(bean.getYesTimes()));

    }

    //为WebView写一个类，该类继承自WebViewClient，让页面在原WebView中加载
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Every loadDataWithBaseURL call reaches here once the page is ready, so click handlers
         * are attached again after each re-render, including the one after a like.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            addImageClickListner();
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        loding.dismiss();
        switch (what) {
            case MsgDetailManage.WHAT_DETAIL_SUCCES:
                // Copies the list position from the old bean into the new one before replacing it,
                // so it is kept with the item stored after a like.
                MsgFavourData data = (MsgFavourData) obj;
                data.data.pagerIndex = bean.pagerIndex;
                data.data.listIndex = bean.listIndex;
                bean = data.data;
                initViewData();
                loadingSucceed();
                break;
            case MsgDetailManage.WHAT_DETAIL_FAILED:

                loadingFailed();
                break;
            // A like succeeded: the count becomes the stored yesTimes plus one (for example 4
            // becomes 5), the liked icon is drawn, and bean is saved on the application.
            case 300:
                zanNumber = NumberUtile.getStringToInt(String.valueOf(bean.getYesTimes()), 0);
                zanNumber ++;
                setData("zan_true.png",String.valueOf(zanNumber));
                bean.setYesTimes(zanNumber);
                baseApplication.bizNews=bean;

                break;

        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    /**
     * The page is the style, a header with title, source and time, the raw news HTML, and a block
     * with the icon and number.
     */
    private void setData(String image,String number){
        String style="<style>img{border:0;width:100%;}</style>";
        String html = "<body><div><font color=\"#333333\" size=\"3\" style=\"top:20px; line-height:150%\">" + bean.getNewsName() + "</font>"
                + "</br><font color=\"#999999\" size=\"2\" style=\"top:6px; bottom:16px; line-height:150%\">" + bean.getNewsFrom() + "  "
                + DateUtil.getTimeYMDHM(bean.getCreateTime()) + "</font><hr style=\"width:100%\"></div></body>";
        String content=bean.getNewsContent();
        html += content
                +"<body><div align=\"center\"><img src=\""+image+"\" "+"style=\"position"
                +":relative; top:40px; width:36px; height:35px\" /></br><font color=\"#999999\" size=\"2\""
                +" style=\"position:relative; top:45px; bottom:20px \">"+number+"</font></div></body>";

        // The asset base URL makes the bare image name load from assets, and it gives the icon a
        // src ending in its file name, which openImage tests for.
        contentWebView.loadDataWithBaseURL("file:///android_asset/", style + html, "text/html", "utf-8", null);

    }


    /**
     * Runs after each page finish and sets an onclick on every img element, content images
     * included, that passes the image's src to openImage.
     */
    private void addImageClickListner() {
        //这段js函数的功能就是，遍历所有的img标签，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        contentWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * 页面上将出现JavascriptInterface类，并且该名取成了imagelistner
     */
    class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The annotation is what lets page script call this method on API 17 and later.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Other images reach this method too but are ignored; only the like icon, in either
            // state, goes on.
            if (img.endsWith("zan_false.png")||img.endsWith("zan_true.png")){
                handlerAct.sendEmptyMessage(100);
            }
        }
    }




    @Override
    protected void handleMessageAct(Message msg) {
        switch (msg.what) {
            case 100:
                // zanNumber is above zero only after a like succeeded in this activity, so repeat
                // taps show a toast instead of sending another request.
                if(zanNumber>0){
                    ToastUtile.showToast("您已经点过赞了");

                }else {
                    loding.show();
                    // A reply for this request arrives in OnBack, and the case that updates the
                    // count is what 300.
                    msgFavourManage.setData(bean.getNewsId(), "0");
                    msgFavourManage.doRequest();
                }
                break;


        }
    }

}
