/*
 * Shows one row per Download and picks what a tap does from the mode fixed at construction.
 * Whether a row counts as finished is not read from the Download; each bind asks ModelHelper for
 * downloaded records of its section id. In check mode a tap flips the row's id in mChecked and
 * redraws the whole list from that set. In play mode a finished row opens PlayerActivity and an
 * unfinished one shows a toast.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renterel.dms.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.DownloadedActivity;
import top.sydedor.dms.ui.activity.PlayerActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.FileUtils;

/**
 * The lesson's downloaded sections with their size. Mode 0 (RADIO_CLICK) plays a finished section
 * in PlayerActivity, which finds the file by the section name; mode 1 (CHECK_CLICK) only ticks rows.
 */
public class DownloadedAdapter extends RecyclerView.Adapter<DownloadedAdapter.DownloadedViewHolder> {

    private Context mContext;
    private List<Download> downloads;
    private int mode;
    /**
     * Ids of the Downloads ticked in check mode. The checkbox state lives here rather than in the
     * views because holders are recycled.
     */
    private Set<Long> mChecked = new HashSet<>();

    public DownloadedAdapter(Context context, List<Download> downloads, int mode) {
        mContext = context;
        this.downloads = downloads;
        this.mode = mode;
    }

    @Override
    public DownloadedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_downloaded, parent, false);
        return new DownloadedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DownloadedViewHolder holder, int position) {
        final Download download = downloads.get(position);
        // The lookup runs on every bind. A download that finishes while the list is on screen
        // shows as finished after its next rebind. An empty result means not finished.
        final boolean finished = !ModelHelper.fetchDownloadedBySectionId(download.getSectionId()).isEmpty();
        holder.txtName.setText(download.getName());
        // The size comes from the file on disk at download.getPath(). Unfinished rows get the
        // fixed "unfinished" label instead of a size.
        holder.txtCapacity.setText(finished ? FileUtils.getSize(new File(download.getPath()).length()) : "未完成");
        holder.checkbox.setVisibility(mode == DownloadedActivity.CHECK_CLICK ? View.VISIBLE : View.GONE);
        // Set on every bind, otherwise a recycled holder would keep the tick of the row it showed
        // before.
        holder.checkbox.setChecked(mChecked.contains(download.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == DownloadedActivity.CHECK_CLICK) {
                    // Set.remove returns false when the id is absent, so one call both unticks and
                    // detects an untick. For example, id 7 ticked is removed; tapped again, remove
                    // fails and 7 is added back.
                    if (!mChecked.remove(download.getId())) {
                        mChecked.add(download.getId());
                    }
                    // Only a rebind redraws the checkbox from mChecked, so the list must be
                    // refreshed after each toggle.
                    notifyDataSetChanged();
                } else if (finished) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sectionName", download.getName());
                    // The context must be an Activity or this cast throws. The tapped row is the
                    // view handed to the transition.
                    CommonUtil.startActivity((Activity) mContext, holder.itemView, PlayerActivity.class, bundle);
                } else {
                    CommonUtil.showToastTip("视频尚未下载完成");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    class DownloadedViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView txtName;
        TextView txtCapacity;

        public DownloadedViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            txtName = itemView.findViewById(R.id.txt_name);
            txtCapacity = itemView.findViewById(R.id.txt_capacity);
        }
    }
}
