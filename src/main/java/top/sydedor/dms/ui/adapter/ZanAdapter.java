/*
 * Shows the avatar of each Zan entry. Tapping an avatar opens MyHomePageActivity with that entry's
 * uid. The list is the caller's, read by position on every bind.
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

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.activity.MyHomePageActivity;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Everyone who liked the lesson. An avatar opens that user's home page.
 */
public class ZanAdapter extends RecyclerView.Adapter<ZanAdapter.ZanViewHolder> {

    private Context mContext;
    private List<Zan> zans;

    public ZanAdapter(Context context, List<Zan> zans) {
        mContext = context;
        this.zans = zans;
    }

    @Override
    public ZanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zan, parent, false);
        return new ZanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ZanViewHolder holder, int position) {
        Zan zan = zans.get(position);
        // An empty or null avatar URL falls back to the bundled default image. Both branches load
        // into the view, so a recycled row never keeps another user's picture.
        if (TextUtils.isEmpty(zan.getAvatar())) {
            Glide.with(mContext).load(R.mipmap.img_user).dontAnimate().into(holder.imgAvatar);
        } else {
            Glide.with(mContext).load(zan.getAvatar()).dontAnimate().centerCrop().into(holder.imgAvatar);
        }
        final Bundle bundle = new Bundle();
        // Only the uid is passed to the home page.
        bundle.putInt("uid", zan.getUid());
        // The listener is on the avatar, which is the only view in this row, and the avatar is
        // also the view handed to the transition.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity((Activity) mContext, holder.imgAvatar, MyHomePageActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return zans.size();
    }

    class ZanViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;

        public ZanViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
        }
    }
}
