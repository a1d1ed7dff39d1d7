/*
 * Fills list rows with a user's visit records and lets each row open the doctor-evaluation screen.
 * getView reuses rows through a ViewHolder kept as the view's tag and writes the hospital,
 * department, doctor, time and disease. It then sets the evaluate button's label and background
 * from commentId. Clicking a row that has not been reviewed stores its position in selectIndex and
 * starts DocEvaluateActivity. setRecordId later writes the returned id onto that stored record, so
 * it only makes sense after such a click.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.SysUserRecord;
import cn.mellezo.amity.ui.activity.doc.DocEvaluateActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.NumberUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class SeeDocAdapter extends BaseAdapter{

    /**
     * Starts empty, so getCount is 0 before setList runs. setList stores the caller's list
     * reference as it is.
     */
    private List<SysUserRecord> list = new ArrayList<>();

    /**
     * Assigned only by EvaluateClickListener and 0 until the first click. setRecordId uses it to
     * find the record being reviewed.
     */
    private int selectIndex;

    public void setList(List<SysUserRecord> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * After the refresh, a non-null commentId makes this row show "已点评". Clicking it then only
     * shows a toast.
     */
    public void setRecordId(String recordId) {
        SysUserRecord record = list.get(selectIndex);
        int id = NumberUtile.getStringToInt(recordId);
        record.setCommentId(id);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder is read
        // back from the tag set here.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_see_doc, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The bottom spacer shows only on the last row: with 5 records, only position 4. It is set
        // on every bind because a recycled view keeps its previous visibility.
        int seatShow = position == list.size() - 1 ? View.VISIBLE : View.GONE;
        viewHolder.docSeatV.setVisibility(seatShow);

        SysUserRecord bean = list.get(position);
        viewHolder.seeHospitalTv.setText(bean.getHosName());
        viewHolder.seeOfficeTv.setText("科室：" +bean.getDeptName());
        viewHolder.seeDocTv.setText("医生：" +bean.getDocName());
        viewHolder.seeTimeTv.setText("就诊时间：" +bean.getHisDate());
        viewHolder.seeCauseTv.setText("就诊疾病："+bean.getDisease());

        // Any non-null commentId, whatever its value, counts as already reviewed. It drives both
        // the label and the background below.
        Integer commenId = bean.getCommentId();
        String tag = "点评医生";
        if(commenId != null){
            tag = "已点评";
        }

        int bgId = commenId != null ? R.drawable.see_doc_tv_false_bg : R.drawable.see_doc_tv_bg;

        viewHolder.seeEvaluateTv.setText(tag);
        viewHolder.seeEvaluateTv.setBackgroundResource(bgId);

        // A fresh listener is attached on every bind, so a recycled view always points at its
        // current position and not the old one.
        viewHolder.seeEvaluateTv.setOnClickListener(new EvaluateClickListener(position));

        return convertView;
    }

    /**
     * Keeps the position from bind time. It reads the record again at click time, so a commentId
     * set later by setRecordId is seen.
     */
    class EvaluateClickListener implements View.OnClickListener{

        private int index;

        public EvaluateClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            SysUserRecord bean =  list.get(index);
            Integer commenId = bean.getCommentId();
            if(commenId != null){
                ToastUtile.showToast("您已经点评过了");
            }else{

                // Must be set before the activity starts so that setRecordId can later update this
                // same record.
                selectIndex = index;

                ActivityUtile.startActivity(DocEvaluateActivity.class, String.valueOf(bean.getDocId()),bean.getHosId(), "1");
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinder. They stay
     * package-private so that binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.see_hospital_tv) TextView seeHospitalTv;
        @Bind(R.id.see_office_tv) TextView seeOfficeTv;
        @Bind(R.id.see_doc_tv) TextView seeDocTv;
        @Bind(R.id.see_time_tv) TextView seeTimeTv;
        @Bind(R.id.see_cause_tv) TextView seeCauseTv;
        @Bind(R.id.see_evaluate_tv) TextView seeEvaluateTv;
        @Bind(R.id.doc_seat_v) View docSeatV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
