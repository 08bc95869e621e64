/*
 * Binds Teacher items to rows with an avatar loaded by Glide, a name, a topic line and an
 * introduction. Each bind builds a Bundle with the teacher's id, and a row tap passes it with the
 * avatar view to CommonUtil.startActivity for TeacherActivity. The adapter's context is cast to
 * Activity on tap, so it has to be built with one.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Teacher;
import top.sydedor.dms.ui.activity.TeacherActivity;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * The lesson's teachers. A row opens that teacher's page.
 */
public class DetailTeacherAdapter extends RecyclerView.Adapter<DetailTeacherAdapter.TeacherViewHolder> {

    private Context mContext;
    private List<Teacher> teachers;

    public DetailTeacherAdapter(Context context, List<Teacher> teachers) {
        mContext = context;
        this.teachers = teachers;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_detail_teacher, parent, false);
        return new TeacherViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeacherViewHolder holder, int position) {
        Teacher teacher = teachers.get(position);
        // A null or empty address loads the bundled image instead, so a recycled row always gets a
        // new picture.
        if (TextUtils.isEmpty(teacher.getAvatar())) {
            Glide.with(mContext).load(R.mipmap.img_user).dontAnimate().into(holder.imgAvatar);
        } else {
            // The remote avatar is center-cropped, while the placeholder is loaded without
            // cropping.
            Glide.with(mContext).load(teacher.getAvatar()).dontAnimate().centerCrop().into(holder.imgAvatar);
        }
        holder.txtName.setText(teacher.getName());
        // With no topic the line is blank rather than a bare label.
        holder.txtSubject.setText(TextUtils.isEmpty(teacher.getTopic()) ? "" : "主讲课程： " + teacher.getTopic());
        holder.txtIntro.setText(teacher.getValuation());

        // A fresh Bundle is made on each bind, so a recycled holder's click always carries the id
        // of the teacher it now shows.
        final Bundle bundle = new Bundle();
        bundle.putInt("teacherId", teacher.getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar view is passed with the target class, and the cast needs an Activity
                // context.
                CommonUtil.startActivity((Activity) mContext, holder.imgAvatar, TeacherActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView txtName;
        TextView txtSubject;
        TextView txtIntro;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtIntro = itemView.findViewById(R.id.txt_intro);
        }
    }
}
