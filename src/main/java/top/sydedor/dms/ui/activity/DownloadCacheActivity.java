/*
 * Shows the lessons that have downloads, under a header with the total size of the downloaded
 * files and the free space on the data partition. initViews fills the header, builds the adapter
 * over lessonList and asks the presenter for lessons. The presenter answers through initLessons,
 * which refills that list in place. deleteLesson removes one lesson's files and rows, then
 * recounts the header and fetches again, so the list and the sizes stay in step. allFilesSize is a
 * running sum and has to be zeroed before each recount.
 */
package top.sydedor.dms.ui.activity;

import android.os.Environment;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.renterel.dms.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.DownloadCacheAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.DownloadCacheMvpView;
import top.sydedor.dms.ui.presenter.DownloadCachePresenter;
import top.sydedor.dms.util.common.FileUtils;

public class DownloadCacheActivity extends BaseActivity<DownloadCacheMvpView,DownloadCachePresenter> implements
        DownloadCacheMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.txt_capacity)TextView txtCapacity;

    private DownloadCacheAdapter mAdapter;

    /**
     * The adapter is given this exact list object, so it is refilled in place and never
     * reassigned.
     */
    private List<Lesson> lessonList=new ArrayList<>();
    /**
     * Byte total of all download paths, added to by fetchAllDownloadedSize and never reset there.
     */
    private long  allFilesSize;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_cache;
    }

    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
       txtTitle.setText("下载缓存");
       // The header does not depend on the adapter, so it is filled before the list is built.
       fetchAllDownloadedSize();
       LinearLayoutManager layoutManager=new LinearLayoutManager(this);
       recyclerView.setLayoutManager(layoutManager);
       // The adapter has to exist before fetchLessons, because initLessons calls
       // mAdapter.notifyDataSetChanged.
       mAdapter=new DownloadCacheAdapter(this,lessonList);
        recyclerView.setAdapter(mAdapter);
        mPresenter.fetchLessons();
    }
    //遍历文件夹下的所有文件
private void fetchAllDownloadedSize(){
    // Sums the size of every stored download path, whichever lesson it belongs to, into
    // allFilesSize.
    List<Download> downloaded=ModelHelper.fetchDownloadTasks();
    for(int i=0;i<downloaded.size();i++){
        String path=downloaded.get(i).getPath();
        long dirLength= FileUtils.getAutoFileOrFilesSize(path);
        allFilesSize+=dirLength;
    }
    // The header shows the downloaded total and the free space; runOnUiThread runs at once when
    // already on the UI thread.
    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            txtCapacity.setText("已下载课程"+FileUtils.getSize(allFilesSize)+"， 可用空间"+getRomAvailableSize());

        }
    });

}
    /**
     * Removes the lesson's downloads, their files and rows and the lesson's own row, then redraws
     * the header and the list.
     */
    public void deleteLesson(Lesson lesson) {
        // Files are removed first, because their paths come from the lesson's download rows, which
        // are deleted just below. Each call removes both the target file and its temp file.
        for (Download download : ModelHelper.fetchDownloadByLessonId(lesson.getId())) {
            FileDownloadUtils.deleteTaskFiles(download.getPath(), FileDownloadUtils.getTempPath(download.getPath()));
        }
        ModelHelper.deleteDownloadedByLessonId(lesson.getId());
        ModelHelper.deleteDownloadByLessonId(lesson.getId());
        ModelHelper.deleteLessonByLessonId(lesson.getId());
        // Without this reset, the recount would add onto the old total and the header would keep
        // growing after each delete.
        allFilesSize = 0;
        fetchAllDownloadedSize();
        mPresenter.fetchLessons();
    }

@Override
protected void onDestroy() {
        super.onDestroy();

}

    @Override
    protected DownloadCacheMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected DownloadCachePresenter obtainPresenter() {
        mPresenter=new DownloadCachePresenter();
        return  mPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    /**
     * Free bytes equal the block size times the available blocks, for example 4096 × 500000 =
     * 2048000000 bytes, which getSize shows as "1.91G".
     */
    private String getRomAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return getSize(blockSize * availableBlocks);
    }
    public final String getSize(long size) {
        final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
        final int MB = 1024 * 1024;//定义MB的计算常量
        final int KB = 1024;//定义KB的计算常量
        final DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String resultSize = "";
        // Long division picks the largest unit with a whole count of at least one, and float
        // division gives two decimals. For example, 1572864 bytes gives 0 for GB and 1 for MB, so
        // the result is "1.50M", while 500 bytes stays "500B".
        if (size / GB >= 1) {
            //如果当前Byte的值大于等于1GB
            resultSize = df.format(size / (float) GB) + "G";
        } else if (size / MB >= 1) {
            //如果当前Byte的值大于等于1MB
            resultSize = df.format(size / (float) MB) + "M";
        } else if (size / KB >= 1) {
            //如果当前Byte的值大于等于1KB
            resultSize = df.format(size / (float) KB) + "K";
        } else {
            resultSize = size + "B";
        }
        return resultSize;
    }

    @Override
    public void initLessons(List<Lesson> lessons) {
        lessonList.clear();
        lessonList.addAll(lessons);
        // With no lessons the hint replaces the list, and the adapter is only told of changes when
        // there are rows to show.
        if(lessonList.size()==0){
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            llHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initContents(List<LessonContent> contents) {

    }

    @Override
    public void initList(List<Downloaded> downloadList) {

    }
}
