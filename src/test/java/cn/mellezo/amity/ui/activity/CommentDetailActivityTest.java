/*
 * Builds a HosCommentVo by hand, hands it over in a Bundle under "comment" through
 * ActivityUtile.startActivity, and checks what CommentDetailActivity shows. next, taken from
 * SelectHospitalActivityTest, supplies the intent that was started last. checkedIndex turns each
 * group's checked button back into a child position, so answers are compared by their place in the
 * group, not by their ids.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.HosCommentVo;
import cn.mellezo.amity.ui.utile.ActivityUtile;

/** A comment handed over as "comment" shows with its stars and its three answers. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    /**
     * Gives -1 when nothing is checked: getCheckedRadioButtonId returns -1, findViewById(-1) finds
     * no view, and indexOfChild(null) matches no child.
     */
    private static int checkedIndex(Activity screen, int group) {
        RadioGroup rg = (RadioGroup) screen.findViewById(group);
        return rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
    }

    @Test
    public void showsTheCommentWithItsRatings() {
        HosCommentVo comment = new HosCommentVo();
        comment.setHosName("市第一人民医院");
        comment.setCommentContent("排队时间短，护士很热情。");
        // GregorianCalendar counts months from 0, so month 4 is May and the screen must show
        // 2016-05-11.
        comment.setCreateTime(new GregorianCalendar(2016, 4, 11).getTime());
        comment.setRateTotal(4);
        comment.setRateEnvironment(2);
        comment.setRateQuick(1);
        comment.setRateEffect(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("comment", comment);
        ActivityUtile.startActivity(CommentDetailActivity.class, bundle);
        CommentDetailActivity screen = Robolectric.buildActivity(CommentDetailActivity.class, next()).setup().get();

        assertEquals("市第一人民医院", ((TextView) screen.findViewById(R.id.hospital_name_tv)).getText().toString());
        assertEquals("排队时间短，护士很热情。", ((TextView) screen.findViewById(R.id.comment_content_tv)).getText().toString());
        assertEquals("2016-05-11", ((TextView) screen.findViewById(R.id.comment_date_tv)).getText().toString());
        assertEquals(4f, ((RatingBar) screen.findViewById(R.id.hospital_total_rb)).getRating(), 0f);
        // answers count down from the first button: 2 satisfied, 1 so-so, 0 not satisfied
        assertEquals(0, checkedIndex(screen, R.id.hospital_environment_rg));
        assertEquals(1, checkedIndex(screen, R.id.hospital_convenient_rg));
        assertEquals(2, checkedIndex(screen, R.id.hospital_effect_rg));
    }
}
