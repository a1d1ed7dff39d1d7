/*
 * Read-only view of one hospital comment. The activity takes a HosCommentVo from its launching
 * Intent and fills the annotated views with the hospital name, picture, date, text and overall
 * rating. It then maps each of three sub-ratings onto a radio group by checking one button.
 * Binding has to happen after the layout is set and before initView reads the fields.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.HosCommentVo;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.utile.DateUtil;
import cn.mellezo.amity.ui.utile.ImageUtile;

/**
 * 评价详情
 */
public class CommentDetailActivity extends NormalActionBar {


    @Bind(R.id.hospital_avatar_iv)
    ImageView mHospitalAvatarIv;
    @Bind(R.id.hospital_name_tv)
    TextView mHospitalNameTv;
    @Bind(R.id.comment_content_tv)
    TextView mCommentContentTv;
    @Bind(R.id.comment_date_tv)
    TextView mCommentDateTv;
    @Bind(R.id.hospital_total_rb)
    RatingBar mHospitalTotalRb;

    /**
     * Not annotated for binding. They are looked up with findViewById inside initView.
     */
    private RadioGroup environmentRg;
    private RadioGroup convenientRg;
    private RadioGroup effectRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_comment_detail);
        // Runs after setContentView so that the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        setBarTitle(getString(R.string.my_comment));
        setBarTv(true, R.mipmap.back_left, "", 0);
        // The launching Intent must put a HosCommentVo under the key "comment". The cast expects
        // exactly that type.
        HosCommentVo hosCommentVo = (HosCommentVo) getIntent().getSerializableExtra("comment");
        initView(hosCommentVo);
    }

    /**
     * 显示评价
     * @param hosCommentVo
     */
    private void initView(HosCommentVo hosCommentVo) {
        mHospitalNameTv.setText(hosCommentVo.getHosName());
        // Shows only the year, month and day part of the creation time.
        mCommentDateTv.setText(DateUtil.getTimeYMD(hosCommentVo.getCreateTime()));
        // Shows the hospital_null placeholder when the picture can't be loaded.
        ImageUtile.loadingImageError(mHospitalAvatarIv, hosCommentVo.getHosPic(), R.mipmap.hospital_null);
        mCommentContentTv.setText(hosCommentVo.getCommentContent());
        // The integer rating is used directly as the number of filled stars.
        mHospitalTotalRb.setRating(hosCommentVo.getRateTotal());
        environmentRg = (RadioGroup) findViewById(R.id.hospital_environment_rg);
        convenientRg = (RadioGroup) findViewById(R.id.hospital_convenient_rg);
        effectRg = (RadioGroup) findViewById(R.id.hospital_effect_rg);
        // Each sub-rating is shown the same way. Environment, quickness (convenience group) and
        // effect each check one button in their group.
        setGrade(environmentRg, hosCommentVo.getRateEnvironment());
        setGrade(convenientRg, hosCommentVo.getRateQuick());
        setGrade(effectRg, hosCommentVo.getRateEffect());
    }

    /**
     * Checks one button in rg according to number. It does nothing for null or for values other
     * than 0, 1 and 2. It assumes the selected child is a RadioButton.
     */
    private void setGrade(RadioGroup rg, Integer number) {
        if (number != null) {
            RadioButton radioButton;
            int index = -1;
            // The mapping is reversed. 0 checks the third child (index 2), 1 the second and 2 the
            // first. For example, a rating of 2 checks the child at index 0. Any other value
            // leaves index at -1.
            switch (number) {
                case 0:
                    index = 2;
                    break;
                case 1:
                    index = 1;
                    break;
                case 2:
                    index = 0;
                    break;
            }
            // Skips the unmatched case (index -1). It also skips a group with fewer children than
            // the index, so a two-button group with rating 0 checks nothing instead of failing on
            // a missing child.
            if (index > -1 && index < rg.getChildCount()) {
                radioButton = (RadioButton)rg.getChildAt(index);
                radioButton.setChecked(true);
            }
        }
    }

}
