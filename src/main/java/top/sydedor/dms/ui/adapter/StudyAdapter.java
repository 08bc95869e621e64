/*
 * Binds each Lesson into a row with a cover, name, grade and topic, and an update time. A tap
 * opens CourseDetailActivity with only the lesson id. The order of rows is the order of the
 * caller's list; nothing is sorted here.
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

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;

/**
 * Lessons being studied or finished, most recent first as the server sends them. A row opens the
 * lesson.
 */
public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.StudyViewHolder> {

    private Context mContext;
    private List<Lesson> lessons;

    public StudyAdapter(Context context, List<Lesson> lessons) {
        mContext = context;
        this.lessons = lessons;
    }

    @Override
    public StudyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_study, parent, false);
        return new StudyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudyViewHolder holder, int position) {
        Lesson lesson = lessons.get(position);
        // The cover is loaded by Glide from getImgs() with center-crop and no fade. Each bind
        // starts a new load into the recycled ImageView.
        Glide.with(mContext).load(lesson.getImgs()).dontAnimate().centerCrop().into(holder.imgCover);
        holder.txtName.setText(lesson.getName());
        // Grade and topic are joined with no separator, the same way OrderAdapter shows an order
        // item's subject.
        holder.txtSubject.setText(lesson.getGrade() + lesson.getTopic());
        // The time shown comes from the lesson's updated value, formatted by
        // DateFormatter.getRecentlyDate.
        holder.txtTime.setText(DateFormatter.getRecentlyDate(lesson.getUpdated()));

        final Bundle bundle = new Bundle();
        // Only the lesson id is passed, unlike the order and subject adapters, which pass the
        // whole object as a parcelable.
        bundle.putInt("lessonId", lesson.getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover image is the view handed to the transition, not the whole row.
                CommonUtil.startActivity((Activity) mContext, holder.imgCover, CourseDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    class StudyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView txtName;
        TextView txtSubject;
        TextView txtTime;

        public StudyViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }
}
