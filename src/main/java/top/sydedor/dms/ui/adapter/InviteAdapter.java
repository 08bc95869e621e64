/*
 * Fills each invite row with the invited user's avatar, nickname and sign-up time. Binding only
 * draws the row; there are no click handlers. The rows read straight from the caller's list, so
 * the caller must notify the adapter after changing it.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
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

import top.sydedor.dms.model.pojo.UserInvite;
import top.sydedor.dms.util.common.DateFormatter;

/**
 * The users who signed up with the current user's invite code, with the date they joined.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.InviteViewHolder> {

    private Context mContext;
    private List<UserInvite> invites;

    public InviteAdapter(Context context, List<UserInvite> invites) {
        mContext = context;
        this.invites = invites;
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_invite, parent, false);
        return new InviteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        UserInvite invite = invites.get(position);
        // With no avatar URL the row shows the bundled default image, without centerCrop. A load
        // is issued in both branches, so a recycled row never keeps the previous user's picture.
        if (TextUtils.isEmpty(invite.getAvatar())) {
            Glide.with(mContext).load(R.mipmap.img_user).dontAnimate().into(holder.imgAvatar);
        } else {
            Glide.with(mContext).load(invite.getAvatar()).dontAnimate().centerCrop().into(holder.imgAvatar);
        }
        holder.txtName.setText(invite.getNickname());
        // The created value is formatted by DateFormatter.getShortTime.
        holder.txtTime.setText(DateFormatter.getShortTime(invite.getCreated()));
    }

    @Override
    public int getItemCount() {
        return invites.size();
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView txtName;
        TextView txtTime;

        public InviteViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }
}
