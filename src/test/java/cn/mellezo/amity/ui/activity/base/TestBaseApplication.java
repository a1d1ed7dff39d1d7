package cn.mellezo.amity.ui.activity.base;

import android.widget.ProgressBar;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import cn.mellezo.amity.ui.utile.DataSaveUtile;

/**
 * The application Robolectric runs in the tests (its "Test" + manifest name rule), a new one for
 * each test in the same class loader.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // DataSaveUtile keeps the preferences of the application it read first: an earlier test's.
        ReflectionHelpers.setStaticField(DataSaveUtile.class, "shared", null);
        // ButterKnife turns its taps back on through the main looper, which an earlier test may
        // have ended before that ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // AppCompat's TintResources load framework drawables of a named class (a ProgressBar's) with
        // the system class loader, which here is not the sandbox's; one ProgressBar on the
        // application's own resources first caches the right constructor of that class.
        new ProgressBar(this);
    }
}
