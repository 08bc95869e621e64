/*
 * Lists lessons as record rows showing a cover image, a recency-formatted update time, the name,
 * and grade plus topic. The continue button on each row opens CourseDetailActivity for that
 * lesson. Each row uses the item_record layout, and its ItemVH fields are filled by ButterKnife in
 * the holder's constructor.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ItemVH> {

    /**
     * Cast to Activity when the continue button is tapped, so it must be an Activity context.
     */
    private Context mContext;
    /**
     * The caller's list is kept by reference, so a change to it shows only after a notify call.
     */
    private List<Lesson> mLessons;

    public RecordAdapter(Context context, List<Lesson> lessons) {
        mContext = context;
        mLessons = lessons;
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, int position) {
        final Lesson lesson = mLessons.get(position);
        Glide.with(mContext).load(lesson.getImgs()).into(holder.imgCover);
        // The lesson's update time is turned into a relative date string by
        // DateFormatter.getRecentlyDate.
        holder.txtTime.setText(DateFormatter.getRecentlyDate(lesson.getUpdated()));
        holder.txtTitle.setText(lesson.getName());
        // Grade and topic are joined with no separator.
        holder.txtSubject.setText(lesson.getGrade() + lesson.getTopic());

        // Built on each bind and captured by the listener, so each button opens the lesson bound
        // at that time under the "lessonId" key.
        final Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lesson.getId());
        holder.txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped button itself as the view argument of the launch helper.
                CommonUtil.startActivity((Activity)mContext, v, CourseDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLessons.size();
    }

    class ItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_learn_current_cover)
        ImageView imgCover;

        @BindView(R.id.txt_learn_current_time)
        TextView txtTime;

        @BindView(R.id.txt_learn_current_title)
        TextView txtTitle;

        @BindView(R.id.txt_learn_current_subject)
        TextView txtSubject;

        @BindView(R.id.btn_learn_continue)
        TextView txtContinue;

        public ItemVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the rows need them in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
