/*
 * Shows exactly two fixed sections for a lesson: likes in row 0 and comments in row 1. The
 * constructor copies the like list, comment list and both totals out of the given DetailComment.
 * onBindViewHolder picks the section by position and places a nested RecyclerView in it. Likes use
 * an 8-column avatar grid and comments use a vertical list. When a total reaches its threshold, a
 * more arrow is shown and tapping the header opens MoreActivity with the lesson id and a status
 * code for that section.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.DetailComment;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.activity.MoreActivity;
import top.sydedor.dms.util.common.CommonUtil;

public class DetailCommentAdapter extends RecyclerView.Adapter<DetailCommentAdapter.CommentViewHolder> {

    private List<Zan> zans;
    private List<Comment> comments;
    private DetailComment detailComment;
    /**
     * Totals come from the server object, not from the list sizes, so the shown count and the
     * thresholds can differ from the number of items in the nested lists.
     */
    private int zanNum;
    private int commentNum;
    private Context mContext;
    private int lessonId;

    public DetailCommentAdapter(Context mContext, DetailComment detailComment, int lessonId) {
        this.mContext = mContext;
        this.detailComment = detailComment;
        this.zans = detailComment.getZans();
        this.comments = detailComment.getComments();
        zanNum = detailComment.getZanNum();
        commentNum = detailComment.getCommentNum();
        this.lessonId = lessonId;
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from the item's root are not taken from
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {
        // The position decides the section, and getItemCount fixes it at 0 or 1, so no other case
        // is needed.
        switch (position) {
            case 0:
                holder.txtIcon.setText("赞");
                holder.txtNum.setText("(" + zanNum + ")");
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
                params.setMargins(30, 0, 0, 0);//值是像素的代表，使用getResources().getDisplayMetrics().density*30;
                // Eight avatars per grid row.
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
                holder.recyclerView.setAdapter(new DetailZanAdapter(mContext,zans));
                holder.txtGap.setVisibility(View.INVISIBLE);
                holder.imgIcon.setImageResource(R.mipmap.ic_zan_s);
                // The threshold is compared with the total. For example, zanNum 8 hides the arrow
                // and disables the header, while zanNum 9 shows the arrow and makes the header
                // open the full like list.
                if (zanNum < 9) {
                    holder.imgMore.setVisibility(View.INVISIBLE);
                    holder.rlTop.setEnabled(false);
                } else {
                    holder.imgMore.setVisibility(View.VISIBLE);
                    holder.rlTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("lessonId", lessonId);
                            // status 1 marks the like section for MoreActivity; the comment branch
                            // sends 2 with the same lessonId.
                            bundle.putInt("status", 1);
                            // mContext is cast to Activity, so the adapter must be built with an
                            // Activity context.
                            CommonUtil.startActivity((Activity) mContext, holder.rlTop, MoreActivity.class, bundle);
                        }
                    });
                }
                break;
            case 1:
                holder.imgIcon.setImageResource(R.mipmap.ic_comment_green);
                holder.txtIcon.setText("评论");
                holder.txtNum.setText("(" + commentNum + ")");
                // Comments use 16 as the threshold. For example, commentNum 15 hides the arrow,
                // while 16 or more enables the header link with status 2.
                if (commentNum < 16) {
                    holder.imgMore.setVisibility(View.INVISIBLE);
                    holder.rlTop.setEnabled(false);
                } else {
                    holder.imgMore.setVisibility(View.VISIBLE);
                    holder.rlTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("lessonId", lessonId);
                            bundle.putInt("status", 2);
                            CommonUtil.startActivity((Activity) mContext, holder.rlTop, MoreActivity.class, bundle);
                        }
                    });
                }
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                holder.recyclerView.setAdapter(new DetailItemCommentAdapter(mContext,comments));
                // The gap view is shown only under the comment header and is made invisible in the
                // like row.
                holder.txtGap.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, even when both lists are empty.
        return 2;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlTop;
        LinearLayout llIcon;
        ImageView imgIcon;
        TextView txtNum;
        TextView txtIcon;
        ImageView imgMore;
        RecyclerView recyclerView;
        TextView txtGap;

        public CommentViewHolder(View itemView) {
            super(itemView);
            rlTop = itemView.findViewById(R.id.rl_top);
            llIcon = itemView.findViewById(R.id.ll_icon);
            imgIcon = itemView.findViewById(R.id.img_icon);
            txtNum = itemView.findViewById(R.id.txt_num);
            txtIcon = itemView.findViewById(R.id.txt_icon);
            imgMore = itemView.findViewById(R.id.img_more);
            recyclerView = itemView.findViewById(R.id.recycler);
            txtGap = itemView.findViewById(R.id.txt_gap);

        }
    }
}
