/*
 * Shows a grid of avatar images for the users who liked a lesson, one cell per Zan. Each avatar
 * URL is loaded with Glide. Cells without a URL show the default user image.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import top.sydedor.dms.model.pojo.Zan;

public class DetailZanAdapter extends RecyclerView.Adapter<DetailZanAdapter.ZanViewHolder> {

    private Context mContext;
    private List<Zan> zans;

    public DetailZanAdapter(Context mContext, List<Zan> zans) {
        this.mContext = mContext;
        this.zans = zans;
    }

    @Override
    public ZanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_zan, null, false);
        return new ZanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZanViewHolder holder, int position) {
        // An empty or null avatar URL starts no load and shows the default picture.
        if (!TextUtils.isEmpty(zans.get(position).getAvatar()))
            Glide.with(mContext).load(zans.get(position).getAvatar()).dontAnimate().centerCrop().into(holder.imgAvatar);
        else {
            // Clearing first cancels any load still aimed at this recycled view, so a late result
            // cannot replace the default image.
            Glide.clear(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.mipmap.img_user);
        }
    }

    @Override
    public int getItemCount() {
        // The cell count is the list size, independent of the like total shown by the parent
        // adapter.
        return zans.size();
    }

    class ZanViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imgAvatar;

        public ZanViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
        }
    }
}
