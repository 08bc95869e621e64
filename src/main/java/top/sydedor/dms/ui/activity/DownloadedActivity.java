/*
 * Shows the sections of one lesson that already have download rows, taken from the "lessonId"
 * extra. initViews asks the presenter for those rows. initDownloadedByLessonId then either shows
 * them through a new adapter or shows the empty hint. The download-more bar opens
 * DownloadListActivity for the same lesson. That screen's cache bar opens this one again, so the
 * two screens can lead back and forth.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.event.SlcEvent;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.ui.adapter.DownloadedAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.DownloadedMvpView;
import top.sydedor.dms.ui.presenter.DownloadedPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class DownloadedActivity extends BaseActivity<DownloadedMvpView,DownloadedPresenter>
        implements
        DownloadedMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rl_download_more)RelativeLayout rlDonwloadMore;

    private Boolean isAll=false;
    /**
     * Stays null until a non-empty list arrives, because only initDownloadedByLessonId creates the
     * adapter.
     */
    private DownloadedAdapter mAdapter;
    private List<SlcEvent> mSlcNums=new ArrayList<>();
    private int lessonId=0;
    private int isFlag=1;
    private List<LessonContent> contentList=new ArrayList<>();
    private List<Download>mDownloadList=new ArrayList<>();
    /**
     * Click modes passed to the adapter; this screen always uses RADIO_CLICK.
     */
    public static final  int RADIO_CLICK=0;
    public static final  int CHECK_CLICK=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downloaded;
    }

    @Override
    protected void initViews() {
        lessonId= getIntent().getExtras().getInt("lessonId");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtTitle.setText("下载缓存");
     rlDonwloadMore.setOnClickListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // There is no adapter before this call; its result in initDownloadedByLessonId decides
        // whether one is built.
        mPresenter.fetchDownloadedByLessonId(lessonId);
    }
    public void postNotifyDataChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This check matters here because the adapter may never be built when the lesson
                // has no downloads.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    protected DownloadedMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected DownloadedPresenter obtainPresenter() {
        mPresenter=new DownloadedPresenter();
        return  mPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_download_more:
                Bundle bundle=new Bundle();
                bundle.putInt("lessonId",lessonId);
                // The lessonId is passed on so the download list opens on the same lesson.
                CommonUtil.startActivity(DownloadedActivity.this,rlDonwloadMore, DownloadListActivity.class,bundle);
                break;
        }
    }

    private String getRomAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return getSize(blockSize * availableBlocks);
    }
    /**
     * Formats bytes with the largest unit of which the value has at least one; for example,
     * 3221225472 bytes gives "3.00G".
     */
    public final String getSize(long size) {
        final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
        final int MB = 1024 * 1024;//定义MB的计算常量
        final int KB = 1024;//定义KB的计算常量
        final DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String resultSize = "";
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
    public void initDownloadedByLessonId(List<Download> downloadList) {

        // A null list is treated like an empty one and shows the hint. Reading get(0) just below
        // is only valid because the list is non-empty.
        if(downloadList!=null&&downloadList.size()>0){
            llHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mDownloadList.clear();
            Log.d("DownloadedActivity",downloadList.get(0).getPath());
            mDownloadList.addAll(downloadList);


            // Each non-empty answer builds a fresh adapter over mDownloadList instead of notifying
            // the old one.
            mAdapter=new DownloadedAdapter(this, mDownloadList,RADIO_CLICK);
            recyclerView.setAdapter(mAdapter);}

        else {
            recyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        }
    }

}
