/*
 * Lists lessons as rows with a cover image, name, subject line and price label, and opens the
 * course detail page when a row is tapped. Binding loads the cover with Glide, picks the price
 * text from the paid type, and builds a Bundle with the lesson id for the click listener to carry.
 * The isClickable flag is set from outside through setClickable and is read when a row is tapped,
 * not when it is bound.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.util.common.CommonUtil;

//Home里面的LessonItem

public class HomePageCourseAdapter extends RecyclerView.Adapter<HomePageCourseAdapter.ItemViewHolder> {
    private Context mContext;
    private List<Lesson> lessonList = new ArrayList<>();
    /**
     * A boxed Boolean that onClick unboxes, so setting it to null makes a tap throw.
     */
    private Boolean isClickable = true;

    public HomePageCourseAdapter(Context context, List<Lesson> lessonList) {
        this.mContext = context;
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
        // Inflated with no parent, so the layout params on the root of item_course_attend are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_attend, null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int p) {
        if (lessonList.size()>0){
            final Lesson lesson = lessonList.get(p);

            // An empty image url skips the load and clears the image, so a reused row does not
            // keep its previous picture.
            if (!TextUtils.isEmpty(lesson.getImgs())) {
                Glide.with(mContext)
                        .load(lesson.getImgs())
                        .centerCrop()
                        .dontAnimate()
                        .into(holder.imgAvatar);
            } else {
                Glide.clear(holder.imgAvatar);
                holder.imgAvatar.setImageDrawable(null);
            }

            holder.txtName.setText(lesson.getName());
            holder.txtSubject.setText(lesson.getGrade() + lesson.getTopic());

            // Types 0 and 1 get fixed labels and 2 shows the price after a yuan sign; any other
            // type leaves whatever text the reused row showed before.
            switch(lesson.getPaidType()){
                case 0:
                    holder.txtPrice.setText("免费");
                    break;
                case 1:
                    holder.txtPrice.setText("会员免费");
                    break;
                case 2:
                    holder.txtPrice.setText("¥ " + lesson.getPrice());
                    break;
            }

            // Built on each bind, so the listener opens the lesson bound here, with its id under
            // the key lessonId.
            final Bundle bundle = new Bundle();
            bundle.putInt("lessonId", lesson.getId());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable) {
                        CommonUtil.startActivity((Activity) mContext, holder.itemView, CourseDetailActivity.class, bundle);
                    } else {
                        // With the flag off, a tap only marks the row as not clickable and starts
                        // no activity.
                        holder.itemView.setClickable(false);
                    }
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
        TextView txtWatchNum;
        TextView txtZanNum;
        TextView txtCommentNum;
        TextView txtName;
        TextView txtSubject;
        TextView txtPrice;
        TextView divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtPrice = itemView.findViewById(R.id.txt_price);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
