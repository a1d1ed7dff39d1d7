/*
 * Checks the detail of one's own evaluation. newestShows opens a list screen through
 * MyHospitalActivityTest.open, which logs in user 2, taps the first row, and builds the detail
 * from the recorded Intent. It then compares the text and day, and the score rows inside
 * evaluateLl. Each score row is a group whose child 0 is the label and whose child 1 is the
 * RatingBar. A hospital comment gives five rows starting with its first group, and a doctor
 * comment gives two.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.open;
import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.rows;
import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import stubserver.StubServer;

/** The detail of one's own evaluation, opened from a row of My hospital / My doctor evaluations. */
@RunWith(RobolectricTestRunner.class)
public class HospitalEvaluateDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the newest row of the list screen and checks the detail it opens: text, day, one rating row per score. */
    private void newestShows(Class<? extends Activity> listScreen, String text, String day, String firstScore, float... ratings) {
        ListView list = (ListView) open(server, listScreen).findViewById(R.id.list_lv);
        TestServer.await(() -> rows(list) > 0);
        // The first row's view is passed along with position 0, and the Intent this tap starts is
        // read by started().
        list.performItemClick(list.getChildAt(0), 0, 0);
        HospitalEvaluateDetailActivity detail = Robolectric.buildActivity(HospitalEvaluateDetailActivity.class, started()).setup().get();
        assertEquals(text, ((TextView) detail.findViewById(R.id.evaluate_content_tv)).getText().toString());
        assertEquals(day, ((TextView) detail.findViewById(R.id.evaluate_time_tv)).getText().toString());
        ViewGroup scores = detail.evaluateLl;
        // There is exactly one score row per rating given: five for a hospital comment, two for a
        // doctor comment.
        assertEquals(ratings.length, scores.getChildCount());
        ViewGroup first = (ViewGroup) scores.getChildAt(0);
        assertEquals(firstScore, ((TextView) first.getChildAt(0)).getText().toString());
        for (int i = 0; i < ratings.length; i++) {
            // A delta of 0 means each star value must match exactly, such as 3 and 4 in the doctor
            // case.
            assertEquals(ratings[i], ((RatingBar) ((ViewGroup) scores.getChildAt(i)).getChildAt(1)).getRating(), 0f);
        }
    }

    @Test
    public void hospitalComment() {
        newestShows(MyHospitalActivity.class, "中医调理效果明显，就是药房人比较多。", "2016-05-14", "预约挂号", 3, 3, 3, 3, 3);
    }

    @Test
    public void doctorComment() {
        newestShows(MyDoctorActivity.class, "效果不错，就是号太难挂了。", "2016-05-15", "服务态度", 3, 4);
    }
}
