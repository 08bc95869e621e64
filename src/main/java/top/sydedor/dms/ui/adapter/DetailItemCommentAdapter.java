/*
 * Lists the comments of a lesson, one row per Comment. Each row shows the avatar, nickname,
 * content and creation time formatted by DateFormatter. A divider appears above every row except
 * the first. Tapping an avatar opens MyHomePageActivity with that comment's uid.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.ui.activity.MyHomePageActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;

public class DetailItemCommentAdapter extends RecyclerView.Adapter<DetailItemCommentAdapter.CommentViewHolder> {

    private Context mContext;
    private List<Comment> comments;

    public DetailItemCommentAdapter(Context mContext, List<Comment> comments) {
        this.mContext = mContext;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_comment,null,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        // The divider separates rows, so the first row hides it and every other row must show it
        // again on rebinding.
        if (position == 0){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        Comment comment = comments.get(position);
        // No image request is made for an empty or null avatar URL, and the image is cleared.
        if (!TextUtils.isEmpty(comment.getAvatar())) {
            Glide.with(mContext).load(comment.getAvatar()).dontAnimate().centerCrop().into(holder.imgAvatar);
        } else {
            Glide.clear(holder.imgAvatar);
            // Holders are recycled, so clearing both the pending request and the drawable keeps a
            // previous row's avatar from showing here.
            holder.imgAvatar.setImageDrawable(null);
        }
        holder.txtName.setText(comment.getNickname());
        holder.txtComment.setText(comment.getContent());
        holder.txtTime.setText(DateFormatter.generateStringByTime(comment.getCreated()));
        // A new bundle is built on every bind and captured by the listener, so a tap sends the uid
        // of the comment currently bound to the holder.
        final Bundle bundle = new Bundle();
        bundle.putInt("uid", comments.get(position).getUid());
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so this adapter must receive an Activity context.
                CommonUtil.startActivity((Activity) mContext,holder.imgAvatar, MyHomePageActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView imgAvatar;
        TextView txtName;
        TextView txtTime;
        TextView txtComment;
        TextView divider;
        public CommentViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtComment = itemView.findViewById(R.id.txt_comment);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtName = itemView.findViewById(R.id.txt_name);
            divider = itemView.findViewById(R.id.divider);

        }
    }
}
