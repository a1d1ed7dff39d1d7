package cn.mellezo.amity.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.mellezo.amity.common.net.able.RequestBack;

import java.io.Serializable;

/**
 * Base of every screen: the application handle, a main-thread Handler, the editor action hook and
 * the network callback.
 */
public class BaseActivity extends AppCompatActivity implements RequestBack {

    public BaseApplication baseApplication;

    /**
     * Main-thread handler; every message goes to handleMessageAct.
     */
    protected Handler HandlerAct = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleMessageAct(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseApplication = (BaseApplication) getApplication();
    }

    public Handler getHandler() {
        return HandlerAct;
    }

    protected void handleMessageAct(Message msg) {
    }

    /**
     * 取出intent中以key命名的序列化对象, 没有时为null
     */
    protected Serializable getDataObj(String key) {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getSerializableExtra(key);
    }

    /**
     * Hands the keyboard action of an EditText to onEditorAction of this screen.
     */
    public class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return BaseActivity.this.onEditorAction(v, actionId, event);
        }
    }

    /**
     * false lets the EditText do its default action.
     */
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * The key (the message) goes on to the three-argument form.
     */
    @Override
    public void OnBack(int what, Object obj, String key, String msg) {
        OnBack(what, obj, key);
    }

    public void OnBack(int what, Object obj, String msg) {
    }
}
