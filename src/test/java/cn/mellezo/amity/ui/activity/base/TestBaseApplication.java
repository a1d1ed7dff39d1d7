package cn.mellezo.amity.ui.activity.base;

import android.widget.ProgressBar;

import java.lang.reflect.Field;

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
        try {
            Field shared = DataSaveUtile.class.getDeclaredField("shared");
            shared.setAccessible(true);
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // AppCompat's TintResources load framework drawables of a named class (a ProgressBar's) with
        // the system class loader, which here is not the sandbox's; one ProgressBar on the
        // application's own resources first caches the right constructor of that class.
        new ProgressBar(this);
    }
}
