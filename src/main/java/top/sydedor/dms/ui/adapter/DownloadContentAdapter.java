/*
 * Lists a lesson's sections in the same flat chapter order as getItemCount, and drives
 * FileDownloader tasks for the video sections. A download passes through prepare, which marks the
 * section running, reuses a saved address or fetches one and records a new Download, then through
 * start, which creates the task and keeps its id. The task's callbacks feed progress into mRunning
 * and end in finish, which clears both maps. Every change calls notifyDataSetChanged, so each row
 * is rebuilt from mRunning, the downloads list and the stored Downloaded records. All of this runs
 * on the main thread.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.renterel.dms.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.DownloadEvent;
import top.sydedor.dms.model.event.SlcEvent;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.Section;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * The lesson's sections for download, one row per section under its chapter name. Tapping a video
 * section starts its download (its mp4 address comes from the server) and tapping it again while it
 * runs pauses it. Each start is reported to DownloadListActivity as SlcEvent(true), and each end
 * (finished, paused, failed) as SlcEvent(false). A finished download is recorded as Downloaded and
 * announced with the String "updateNum"; the first record of a download posts a DownloadEvent.
 * Must be built by DownloadListActivity: the lesson id is read from its "lessonId" extra.
 */
public class DownloadContentAdapter extends RecyclerView.Adapter<DownloadContentAdapter.SectionViewHolder> {

    private Context mContext;
    private List<LessonContent> contents;
    /**
     * The caller's list of this lesson's download records; records made here are added to it.
     */
    private List<Download> downloads;
    /**
     * Read once in the constructor, and used in the save path and in every new Download record.
     */
    private int mLessonId;
    /**
     * Section id to the percentage of the downloads this screen has running.
     */
    private Map<Integer, Integer> mRunning = new HashMap<>();
    /**
     * Section id to FileDownloader task id, present only after start() has created the task.
     */
    private Map<Integer, Integer> mTaskIds = new HashMap<>();

    public DownloadContentAdapter(Context context, List<LessonContent> contents, List<Download> downloads) {
        mContext = context;
        this.contents = contents;
        this.downloads = downloads;
        // The context must be an Activity, and a missing "lessonId" key reads as 0.
        mLessonId = ((Activity) context).getIntent().getExtras().getInt("lessonId");
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_download_content, parent, false);
        return new SectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        int chapter = 0;
        int index = position;
        // The same walk as in ContentAdapter: for chapters of 2 and 4 sections, position 3 becomes
        // chapter 1, index 1.
        while (index >= contents.get(chapter).getLessonSections().size()) {
            index -= contents.get(chapter).getLessonSections().size();
            chapter++;
        }
        final LessonContent content = contents.get(chapter);
        final Section section = content.getLessonSections().get(index);

        if (index == 0) {
            holder.txtChapter.setVisibility(View.VISIBLE);
            holder.txtChapter.setText(content.getName());
        } else {
            holder.txtChapter.setVisibility(View.GONE);
        }
        holder.txtName.setText(section.getName());
        // Holders are recycled, so the old listener is removed first; otherwise the early returns
        // below would leave another row's listener in place.
        holder.llSection.setOnClickListener(null);

        // Only videos can be downloaded.
        if (section.getType() != 0) {
            holder.checkbox.setVisibility(View.INVISIBLE);
            holder.txtDownload.setText("练习");
            return;
        }
        // Stored records are checked on every bind, so a finished download shows as downloaded
        // once finish() redraws.
        if (!ModelHelper.fetchDownloadedBySectionId(section.getId()).isEmpty()) {
            holder.checkbox.setVisibility(View.INVISIBLE);
            holder.txtDownload.setText("已下载");
            return;
        }
        holder.checkbox.setVisibility(View.VISIBLE);
        Integer percent = mRunning.get(section.getId());
        // Checked means running on this screen; a record with no running task is labelled
        // unfinished instead.
        holder.checkbox.setChecked(percent != null);
        if (percent != null) {
            holder.txtDownload.setText("下载中 " + percent + "%");
        } else if (findDownload(section.getId()) != null) {
            holder.txtDownload.setText("未完成");
        } else {
            holder.txtDownload.setText("");
        }
        holder.llSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap pauses the task; the paused callback then calls finish, which
                // clears the maps and redraws.
                if (mRunning.containsKey(section.getId())) {
                    // While the address is still being fetched there is no task to pause yet.
                    Integer taskId = mTaskIds.get(section.getId());
                    if (taskId != null) {
                        FileDownloader.getImpl().pause(taskId);
                    }
                } else {
                    prepare(content, section);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (LessonContent content : contents) {
            count += content.getLessonSections().size();
        }
        return count;
    }

    /**
     * Starts every video section that is neither downloaded nor running, as a tap on its row does.
     */
    public void selectAll() {
        for (LessonContent content : contents) {
            for (Section section : content.getLessonSections()) {
                // Each section started here posts its own SlcEvent(true) and redraws the list,
                // just as a single tap does.
                if (section.getType() == 0 && !mRunning.containsKey(section.getId())
                        && ModelHelper.fetchDownloadedBySectionId(section.getId()).isEmpty()) {
                    prepare(content, section);
                }
            }
        }
    }

    private Download findDownload(int sectionId) {
        // Returns the first record with this section id, or null if there is none.
        for (Download download : downloads) {
            if (download.getSectionId() == sectionId) {
                return download;
            }
        }
        return null;
    }

    /**
     * A section with a record resumes from its saved address; otherwise the address is fetched.
     */
    private void prepare(final LessonContent content, final Section section) {
        // The section is marked running at 0% before any network call, so another tap or selectAll
        // cannot start it twice; a tap in that window finds no task id and does nothing.
        mRunning.put(section.getId(), 0);
        postToHost(new SlcEvent(true));
        notifyDataSetChanged();

        Download download = findDownload(section.getId());
        // A record with an empty address falls through and fetches a new one.
        if (download != null && !TextUtils.isEmpty(download.getUrl())) {
            start(download);
            return;
        }
        // The request runs on an io thread and its result comes back on the main thread, where the
        // maps and views are changed.
        AppService.getHttpApi().fetchVideo(section.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Video>() {
                    @Override
                    public void call(Video video) {
                        // With no source or no mp4 address there is nothing to download, and
                        // finish() removes the running mark.
                        String url = video.getVideoSource() == null ? null : video.getVideoSource().getMp4();
                        if (TextUtils.isEmpty(url)) {
                            CommonUtil.showToastTip("该视频暂不支持下载");
                            finish(section.getId());
                            return;
                        }
                        // For lesson 7 and section 42 the file is <root>/7/42.mp4. generateId
                        // turns the same url and path into the same id, so the record's id matches
                        // the task that start() creates.
                        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator
                                + mLessonId + File.separator + section.getId() + ".mp4";
                        Download download = new Download(FileDownloadUtils.generateId(url, path), mLessonId,
                                content.getId(), section.getId(), section.getName(), url, path);
                        // The record is stored and added to the shared list before the download
                        // starts, so if it stops later the row shows as unfinished and can resume
                        // from the saved address.
                        ModelHelper.addDownloadTask(download);
                        downloads.add(download);
                        AppService.getBus().post(new DownloadEvent());
                        start(download);
                    }
                }, new ThrowableAction() {
                    @Override
                    public void onThrowable() {
                        // After a failed request the row goes back to idle.
                        finish(section.getId());
                    }
                });
    }

    private void start(final Download download) {
        // When the host is closing, the running mark is removed without SlcEvent(false), which
        // postToHost would drop anyway.
        if (((Activity) mContext).isFinishing()) {
            mRunning.remove(download.getSectionId());
            return;
        }
        int taskId = FileDownloader.getImpl().create(download.getUrl())
                .setPath(download.getPath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // totalBytes can be 0 or less while the size is unknown, and progress
                        // after finish() is ignored because the key is gone. For 30,000,000 of
                        // 120,000,000 bytes, the product with 100 is beyond int range, so the long
                        // arithmetic still gives 25.
                        if (totalBytes > 0 && mRunning.containsKey(download.getSectionId())) {
                            mRunning.put(download.getSectionId(), (int) (soFarBytes * 100L / totalBytes));
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The record is written before finish() redraws, so the row rebinds as
                        // downloaded.
                        ModelHelper.addDownloaded(new Downloaded(download.getId(), download.getLessonId(),
                                download.getChapterId(), download.getSectionId(), download.getName(), download.getPath()));
                        finish(download.getSectionId());
                        // Posted after finish(), so the host receives SlcEvent(false) first and
                        // then "updateNum".
                        postToHost("updateNum");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A pause keeps the Download record, so the row reads unfinished and a
                        // later tap resumes with the saved address.
                        finish(download.getSectionId());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        CommonUtil.showToastTip("下载失败");
                        finish(download.getSectionId());
                    }
                })
                .start();
        // Stored only after start() returns; until then a tap on this row has no task to pause.
        mTaskIds.put(download.getSectionId(), taskId);
    }

    private void finish(int sectionId) {
        mTaskIds.remove(sectionId);
        // Only a section still marked running posts SlcEvent(false), so each SlcEvent(true) from
        // prepare is matched by at most one end event.
        if (mRunning.remove(sectionId) != null) {
            postToHost(new SlcEvent(false));
        }
        notifyDataSetChanged();
    }

    /**
     * Events for DownloadListActivity are dropped once it is finishing, so a later screen does not
     * receive them.
     */
    private void postToHost(Object event) {
        // The check runs at post time, so an event that comes in after the host began finishing is
        // dropped rather than queued.
        if (!((Activity) mContext).isFinishing()) {
            AppService.getBus().post(event);
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView txtChapter;
        LinearLayout llSection;
        CheckBox checkbox;
        TextView txtName;
        TextView txtDownload;

        public SectionViewHolder(View itemView) {
            super(itemView);
            txtChapter = itemView.findViewById(R.id.txt_chapter);
            llSection = itemView.findViewById(R.id.ll_section);
            checkbox = itemView.findViewById(R.id.checkbox);
            txtName = itemView.findViewById(R.id.txt_name);
            txtDownload = itemView.findViewById(R.id.txt_download);
        }
    }
}
