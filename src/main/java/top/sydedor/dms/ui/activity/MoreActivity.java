/*
 * Lists the likes or the comments of one lesson in pages of 15, chosen by the "status" extra (1
 * likes, 2 comments). initViews requests the first page and attaches the matching adapter.
 * onLoadMore, called by the scroll listener, raises mPage and requests the next offset, and the
 * presenter's results come back through showZan or showComment. Those callbacks replace the list
 * on page 0 and append otherwise, so both depend on mPage already holding the page being
 * delivered.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.adapter.DetailItemCommentAdapter;
import top.sydedor.dms.ui.adapter.ZanAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.MoreMvpView;
import top.sydedor.dms.ui.presenter.MorePresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;

/**
 * @describe 更多点赞和评论
 */
public class MoreActivity extends BaseActivity<MoreMvpView, MorePresenter> implements MoreMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    //游标
    private int mPage = 0;
    private List<Zan> zanList = new ArrayList<>();
    private ZanAdapter zanAdapter;
    private List<Comment> commentList = new ArrayList<>();
    private DetailItemCommentAdapter commentAdapter;
    /**
     * Lesson whose likes or comments are listed, read from the intent extras.
     */
    private int lessonId;
    private int status;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lessonId = getIntent().getExtras().getInt("lessonId");
        status = getIntent().getExtras().getInt("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Both adapters are built over their backing lists, but only the one for status is
        // attached. The lists are changed in place, so the adapters see new items after a notify.
        commentAdapter = new DetailItemCommentAdapter(this, commentList);
        zanAdapter = new ZanAdapter(this, zanList);
        recyclerView.setLayoutManager(layoutManager);
        switch (status) {
            case 1:
                txtTitle.setText("更多赞");
                mPresenter.fetchZans(lessonId, mPage * 15);
                recyclerView.setAdapter(zanAdapter);
                break;
            case 2:
                txtTitle.setText("更多评论");
                mPresenter.fetchComments(lessonId, mPage * 15);
                recyclerView.setAdapter(commentAdapter);
                break;
        }
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
    }

    @Override
    protected MoreMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MorePresenter obtainPresenter() {
        mPresenter = new MorePresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showZan(List<Zan> zans) {
        // On page 0 the list is replaced, so a repeated first load does not duplicate items. Later
        // pages append.
        if (mPage == 0) {
            zanList.clear();
        }
        zanList.addAll(zans);
        zanAdapter.notifyDataSetChanged();
    }

    @Override
    public void showComment(List<Comment> comments) {
        if (mPage == 0) {
            commentList.clear();
        }
        commentList.addAll(comments);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the offset covers the next 15 items. With a
        // status other than 1 or 2, the counter still grows but nothing is fetched.
        mPage++;
        switch (status) {
            case 1:
                mPresenter.fetchZans(lessonId, mPage * 15);
                zanAdapter.notifyDataSetChanged();
                break;
            case 2:
                mPresenter.fetchComments(lessonId, mPage * 15);
                commentAdapter.notifyDataSetChanged();
                break;
        }
    }
}
