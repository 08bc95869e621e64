/*
 * Fills a grid of lesson cards for the nested lists of the home screen, each with a cover, subject
 * line, name and price. Each bind loads the cover through Glide, sets the price text and colour
 * from the paid type, and attaches a click that opens the course detail page with the lesson id.
 * The list is held by reference and is read again when a card is tapped.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.util.common.CommonUtil;

public class ItemHomeAdapter extends RecyclerView.Adapter<ItemHomeAdapter.ItemViewHolder> {
    private Context mContext;
    private List<Lesson> lessons;


    public ItemHomeAdapter(Context context, List<Lesson> lessons) {
        this.mContext = context;
        this.lessons = lessons;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the root of item_grid are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, null, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int p) {
        Glide.with(mContext).load(lessons.get(p).getImgs()).dontAnimate().centerCrop().into(holder.imgLesson);
        holder.txtSubject.setText(lessons.get(p).getGrade() + lessons.get(p).getTopic());
        holder.txtName.setText(lessons.get(p).getName());

        //设置价格
        switch(lessons.get(p).getPaidType()){
            case 0:
                holder.txtMoney.setText("免费");
                holder.txtMoney.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                holder.txtMoney.setText("会员免费");
                holder.txtMoney.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            // Paid lessons show the price in red, and it prints as a double, e.g. 30 gives
            // "¥ 30.0".
            case 2:
                holder.txtMoney.setText("¥ " + lessons.get(p).getPrice());
                holder.txtMoney.setTextColor(mContext.getResources().getColor(R.color.red_price));
                break;
        }
        //设置点击事件
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the list at tap time using the position captured at bind, so the id comes
                // from whatever lesson sits at p when the card is tapped.
                bundle.putInt("lessonId", lessons.get(p).getId());
                CommonUtil.startActivity((Activity) mContext, holder.llItem, CourseDetailActivity.class, bundle);
            }
        });

        switch(lessons.get(p).getStatus()) {
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return lessons.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgLesson;        //课程图
        TextView txtName, txtSubject, txtMoney;                             //课程名，课程主题，课程价格
        /**
         * The click goes on this inner ll_itemview layout, so only taps that land inside it open
         * the course.
         */
        LinearLayout llItem;


        public ItemViewHolder(final View itemView) {
            super(itemView);

            imgLesson = itemView.findViewById(R.id.img_lesson);
            txtName = itemView.findViewById(R.id.txt_lesson_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtMoney = itemView.findViewById(R.id.txt_money);
            llItem = itemView.findViewById(R.id.ll_itemview);
        }
    }
}
