/*
 * Lists lessons that have local downloads. Each row shows the lesson image, name, grade and topic,
 * and the summed size of its downloaded files. Download records are fetched per lesson through
 * ModelHelper on every bind. Their paths are sized with FileUtils. A tap opens
 * DownloadListActivity when downloads exist and the adapter flag allows it. A long press asks for
 * confirmation and then hands the lesson to DownloadCacheActivity.deleteLesson.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.DownloadCacheActivity;
import top.sydedor.dms.ui.activity.DownloadListActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.FileUtils;

public class DownloadCacheAdapter extends RecyclerView.Adapter<DownloadCacheAdapter.ItemViewHolder> {

    private List<Lesson> lessonList = new ArrayList<>();
    private Context mContext;
    /**
     * Read inside the click listener, not at bind time, so setClickable affects the next tap
     * without rebinding.
     */
    private Boolean isClickable = true;

    public DownloadCacheAdapter(Context mContext,List<Lesson> lessonList) {
        this.mContext = mContext;
        this.lessonList = lessonList;
    }

    public Boolean getClickable() {
        return isClickable;
    }

    public void setClickable(Boolean clickable) {
        isClickable = clickable;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_homecache, null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        if (lessonList.size() > 0) {
            final Lesson lesson = lessonList.get(position);
            if (!TextUtils.isEmpty(lesson.getImgs())) {
                Glide.with(mContext).load(lesson.getImgs()).centerCrop().dontAnimate().into(holder.imgAvatar);
            }
            holder.txtName.setText(lesson.getName());
            // Grade and topic are joined with no separator.
            holder.txtSubject.setText(lesson.getGrade() + lesson.getTopic());

            // Queried on every bind; the list is also captured by the click listener to decide
            // whether there is anything to open.
            final List<Download> downloads = ModelHelper.fetchDownloadByLessonId(lesson.getId());

            // Summed as a long, since several files together can exceed the int range. The
            // formatted total is then produced by FileUtils.getSize.
            long allFilesSize = 0;
            for (int i = 0; i < downloads.size(); i++) {
                allFilesSize += FileUtils.getAutoFileOrFilesSize(downloads.get(i).getPath());
            }

            holder.txtCapacity.setText(FileUtils.getSize(allFilesSize));
            final Bundle bundle = new Bundle();
            bundle.putInt("lessonId", lesson.getId());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable) {
                        // A lesson with no download records ignores the tap.
                        if (downloads.size() > 0) {
                            CommonUtil.startActivity((Activity) mContext, holder.itemView, DownloadListActivity.class, bundle);
                        }
                    }else {
                        // With clicks turned off, a tap does not navigate but makes the row view
                        // itself unclickable.
                        holder.itemView.setClickable(false);
                    }
                }
            });
            // A long press offers to delete the lesson's downloads.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("删除《" + lesson.getName() + "》的全部下载？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((DownloadCacheActivity) mContext).deleteLesson(lesson);
                                }
                            })
                            .show();
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgAvatar;
        TextView txtCommentNum;
        TextView txtWatchNum;
        TextView txtZanNum;
        TextView txtName;
        TextView txtSubject;
        TextView txtCapacity;
        TextView divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binding is followed by explicit findViewById lookups that set the fields
            // used in onBindViewHolder.
            ButterKnife.bind(this, itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtCapacity = itemView.findViewById(R.id.txt_capacity);
            divider = itemView.findViewById(R.id.divider);
        }


    }
}
