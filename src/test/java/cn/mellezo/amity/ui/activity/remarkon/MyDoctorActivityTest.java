/*
 * Runs the paging check from MyHospitalActivityTest against the doctor-evaluation list. twelveOf
 * first gives user 2 twelve doctor comments, so that a second page exists. pageAndTapFirst then
 * pages to 12, pulls back to 10, and taps the newest row.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.open;
import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.pageAndTapFirst;
import static cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivityTest.twelveOf;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import stubserver.StubServer;

/** The user's own doctor evaluations, paged (end of list: next page; pull: first page again); a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownEvaluationsPageAndTheNewestOpensAsADoctorComment() {
        // Padding has to happen before the screen opens, because the first request already reads
        // the twelve.
        twelveOf(server.docComments());
        MyDoctorActivity screen = open(server, MyDoctorActivity.class);
        Intent it = pageAndTapFirst(screen, screen::onRefresh);
        // Doctor rows pass str1 "2", where hospital rows pass "1". The newest row is comment 3,
        // because twelveOf's copies are all dated older.
        assertEquals("2", it.getStringExtra("str1"));
        assertEquals(3, (int) ((BizCommentDocVo) it.getSerializableExtra("bean")).getCommentId());
    }
}
