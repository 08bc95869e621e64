/*
 * Binds a list of TeacherIndex entries to teacher cards in a RecyclerView. Each card shows the
 * avatar, name, topic, valuation, fan count and a follow toggle, and tapping the card opens
 * TeacherActivity with the teacher's id. The status given to the constructor picks one of two item
 * layouts and, when it is 1, caps the list at three rows. Tapping the follow area flips the
 * entry's follow flag in place, redraws all rows and posts a FollowEvent on the app bus. The
 * adapter keeps the caller's list reference rather than a copy.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.FollowEvent;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.activity.TeacherActivity;
import top.sydedor.dms.util.common.CommonUtil;

public class ItemHomeTeacherAdapter extends RecyclerView.Adapter<ItemHomeTeacherAdapter.ItemViewHolder> {

    /**
     * Cast to Activity when a card is tapped, so it must be an Activity context.
     */
    private Context mContext;
    private List<TeacherIndex> teachers;
    /**
     * A value of 1 selects item_home_teacher and the three-row cap; any other value selects the
     * no-gap layout and shows every entry.
     */
    private int status;

    public ItemHomeTeacherAdapter(Context context, List<TeacherIndex> teacherIndexList, int status) {
        mContext = context;
        teachers = teacherIndexList;
        this.status = status;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (status == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_teacher, null, false);
        }else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_teacher_no_gap, null, false);
        }
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final TeacherIndex teacherIndex = teachers.get(position);
        // TextUtils.isEmpty is true for both null and "", so a teacher without an avatar URL gets
        // the local img_user placeholder.
        if (TextUtils.isEmpty(teacherIndex.getTeacher().getAvatar())) {
            Glide.with(mContext).load(R.mipmap.img_user). dontAnimate()
                    .into(holder.imgAvatar);
        } else {
            Glide.with(mContext).load(teachers.get(position).getTeacher().getAvatar()). dontAnimate()
                    .into(holder.imgAvatar);
        }
        holder.txtName.setText(teachers.get(position).getTeacher().getName());
        String topic = teachers.get(position).getTeacher().getTopic();
        // The else branch clears the text so a recycled holder does not keep the previous
        // teacher's topic line.
        if (!TextUtils.isEmpty(topic)) {
            holder.txtSubject.setText("主讲课程： " + teachers.get(position).getTeacher().getTopic());
        }else {
            holder.txtSubject.setText("");
        }
        holder.txtIntro.setText(teachers.get(position).getTeacher().getValuation());
        holder.txtNum.setText("粉丝  " + teachers.get(position).getTeacher().getFanNum());
        int follow = teachers.get(position).getFollow();
        // Only a flag of exactly 1 counts as followed; 0 or any other value shows the follow
        // prompt. Both branches set text, colour, alpha and icon, because recycled holders would
        // otherwise keep the old state.
        if (1 == follow) {
            holder.txtFollow.setText("已关注");
            holder.txtFollow.setTextColor(mContext.getResources().getColorStateList(R.color.colorPrimary));
            holder.txtFollow.setAlpha(1f);
            holder.imgFollow.setImageResource(R.mipmap.ic_follow_n);
        }else {
            holder.txtFollow.setText("加关注");
            holder.txtFollow.setTextColor(mContext.getResources().getColorStateList(R.color.black));
            holder.txtFollow.setAlpha(0.54f);
            holder.imgFollow.setImageResource(R.mipmap.ic_follow_s);
        }
        // Re-attached on every bind, so the toggle acts on the entry currently shown in this
        // holder.
        holder.addOnFollowListener(teacherIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("teacherId", teachers.get(position).getTeacher().getId());
                CommonUtil.startActivity((Activity) mContext, holder.itemView, TeacherActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // status 1 shows at most three teachers
        return (status == 1 ? Math.min(3, teachers.size()) : teachers.size());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAvatar;
        TextView txtName,
                txtSubject,
                txtIntro,
                txtFollow,
                txtNum;
        ImageView imgFollow;
        LinearLayout llFollow;
        TextView divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtIntro = itemView.findViewById(R.id.txt_intro);
            txtFollow = itemView.findViewById(R.id.txt_follow);
            txtNum = itemView.findViewById(R.id.txt_fannum);
            imgFollow = itemView.findViewById(R.id.img_follow);
            llFollow = itemView.findViewById(R.id.ll_follow);
            divider = itemView.findViewById(R.id.divider);
        }

        /**
         * Installs the click handler for the follow area. A flag of 0 becomes 1 and any other
         * value becomes 0. For example, 1 becomes 0, and the event is posted with type 0.
         */
        public void addOnFollowListener(TeacherIndex teacherIndex) {
            llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teacherIndex.getFollow() == 0) {
                        teacherIndex.setFollow(1);
                    } else {
                        teacherIndex.setFollow(0);
                    }
                    // The whole list is rebound so the label and icon match the new flag before
                    // other listeners receive the event.
                    notifyDataSetChanged();
                    FollowEvent followEvent = new FollowEvent();
                    followEvent.setType(teacherIndex.getFollow());
                    followEvent.setTeacherId(teacherIndex.getTeacher().getId());
                    AppService.getBus().post(followEvent);
                }
            });
        }
    }
}
