/*
 * Lists the sections of one lesson for download and shows how many are already downloaded and how
 * much space is free. The lesson comes from the "lessonId" extra, which must be present. The
 * activity registers on the app event bus and hands itself to DownloadManager in initViews, and
 * undoes both in onDestroy. Selection events from the list switch the bottom bar between the cache
 * entry and a confirm bar. Section content reaches contentList through the presenter's
 * initContents call, and the adapter reads that list.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.FileDownloader;
import com.renterel.dms.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.download.DownloadManager;
import top.sydedor.dms.model.event.SlcEvent;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.DownloadContentAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.DownloadListMvpView;
import top.sydedor.dms.ui.presenter.DownloadListPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class DownloadListActivity extends BaseActivity<DownloadListMvpView,DownloadListPresenter> implements
        DownloadListMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.txt_capacity) TextView txtCapacity;
    @BindView(R.id.rl_confirm) RelativeLayout rlConfirm;
    @BindView(R.id.rl_cache) RelativeLayout rlCache;
    @BindView(R.id.txt_cache) TextView txtCache;
    @BindView(R.id.txt_number) TextView txtNumber;
    @BindView(R.id.txt_slc_all) TextView txtSlcAll;

    /**
     * Set once by select all and never cleared here; after that, selection events no longer change
     * the bars.
     */
    private Boolean isAll=false;
    private DownloadContentAdapter mAdapter;

    /**
     * Selection events currently counted; an empty list means the cache bar is shown.
     */
    private List<SlcEvent> mSlcNums=new ArrayList<>();

    private int lessonId=0;
    private int isFlag=1;
    private List<LessonContent> contentList=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected void initViews() {
        // Registration is needed for the @Subscribe methods below to get events, and it is paired
        // with unregister in onDestroy.
        AppService.getBus().register(this);
        lessonId=getIntent().getExtras().getInt("lessonId");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtTitle.setText("下载列表");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtCapacity.setText("剩余"+getRomAvailableSize()+"可用");
            }
        });

        txtSlcAll.setOnClickListener(this);
        rlCache.setOnClickListener(this);
        rlConfirm.setOnClickListener(this);
       // The badge shows how many downloaded rows the lesson has and is hidden when there are
       // none; onDownloadNumEvent repeats this count.
       List<Downloaded>downloads= ModelHelper.fetchDownloadedByLessonId(lessonId);
       if(downloads.size()>0){
           txtNumber.setVisibility(View.VISIBLE);
           txtNumber.setText(""+downloads.size());
       }else {
           txtNumber.setVisibility(View.GONE);
       }

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
       recyclerView.setLayoutManager(layoutManager);
        mPresenter.fetchLessonContents(lessonId);
        // The adapter gets the lesson's download rows as well as contentList, which starts empty
        // and is filled by initContents.
        List<Download>downloadData=ModelHelper.fetchDownloadByLessonId(lessonId);
       mAdapter=new DownloadContentAdapter(this,contentList,downloadData);
        recyclerView.setAdapter(mAdapter);

        // Only a weak reference is handed over, which by itself does not keep the activity
        // reachable. DownloadManager.onDestroy in onDestroy ends this pairing.
        DownloadManager.getImpl().onCreate(new WeakReference<DownloadListActivity>(this));
    }
    /**
     * Can be called from any thread. The refresh is posted to the UI thread and skipped if the
     * adapter is not built yet.
     */
    public void postNotifyDataChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Subscribe
    public void onDownloadNumEvent(String event){
        // Only the "updateNum" string triggers a recount; any other string posted on the bus is
        // ignored.
        if(event.equals("updateNum")) {
            List<Downloaded>downloaded= ModelHelper.fetchDownloadedByLessonId(lessonId);
            if(downloaded.size()>0){
                txtNumber.setVisibility(View.VISIBLE);
                txtNumber.setText(""+downloaded.size());
            }else {
                txtNumber.setVisibility(View.GONE);
            }

        }
    }
    @Subscribe
    public  void onSlcNumEvent(SlcEvent event){
        if(!isAll){
            if(event.isSelect()){
                mSlcNums.add(event);
            }else {
                mSlcNums.remove(event);
                mSlcNums.remove(mSlcNums.size()-1);
            }
            // If nothing is selected, the cache bar is shown; otherwise it is swapped for the
            // confirm bar.
            if(mSlcNums.size()==0){
                rlCache.setVisibility(View.VISIBLE);
                rlConfirm.setVisibility(View.GONE);
            }else {
                rlCache.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    protected void onDestroy() {
        // Teardown order: leave the bus, release the download manager, pause every running
        // download, then let the base class finish.
        AppService.getBus().unregister(this);
        DownloadManager.getImpl().onDestroy();
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    protected DownloadListMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected DownloadListPresenter obtainPresenter() {
        mPresenter=new DownloadListPresenter();
        return  mPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_confirm:
                // Confirm puts the cache bar back and redraws the list.
                rlCache.setVisibility(View.VISIBLE);
                rlConfirm.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            // The cache bar opens this lesson's downloaded sections.
            case R.id.rl_cache:
                Bundle bundle = new Bundle();
                bundle.putInt("lessonId", lessonId);
                CommonUtil.startActivity(this, rlCache, DownloadedActivity.class, bundle);
                break;
            // Select all starts every section not yet downloaded; from then on the bars no longer
            // follow single selections.
            case R.id.txt_slc_all:
                isAll = true;
                mAdapter.selectAll();
                break;
        }
      }

    /**
     * The result is free bytes on the data partition, as block size times available blocks,
     * formatted by getSize.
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
        // Same unit choice as the cache screen: 2048 bytes becomes "2.00K", and 1023 bytes stays
        // "1023B".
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

    }

    @Override
    public void initContents(List<LessonContent> contents) {
    // Refilled in place because the adapter holds this same list object.
    contentList.clear();
    contentList.addAll(contents);
    mAdapter.notifyDataSetChanged();
    }


}
