/*
 * Shows a pull-to-refresh list of messages for one status value, with a placeholder image and hint
 * when the list is empty. The presenter is asked to fetch with mStatus on every onResume and on
 * each swipe; results come back through showMsgs, and the spinner state through autoRefresh.
 * Subclasses choose the status by overriding initStatus, which runs first in initViews. Otherwise
 * mStatus stays -1.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.ui.adapter.MessageAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.MessageMvpView;
import top.sydedor.dms.ui.presenter.MessagePresenter;

public class AllMessageFragment extends BaseFragment<MessageMvpView,MessagePresenter> implements MessageMvpView ,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageAdapter mAdapter;
    protected  int mStatus = -1;
    /**
     * The adapter is built around this same list object in initViews, so showMsgs must refill it
     * in place. Assigning a new list here would leave the adapter showing the old items.
     */
    protected List<Message> messages = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.frag_allmessage;
    }

    @Override
    protected void initViews() {
        initStatus();
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageAdapter(getContext(), messages);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        // This runs on every resume, not only the first, so coming back to the screen always
        // reloads the list.
        mPresenter.fetchMessage(mStatus);
        super.onResume();
    }

    /**
     * Hook for subclasses to set mStatus before the views are initialised.
     */
    protected void initStatus(){

    }


    @Override
    protected MessageMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MessagePresenter obtainPresenter() {
        mPresenter = new MessagePresenter();
        return mPresenter;
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchMessage(mStatus);
    }

    @Override
    public void showMsgs(List<Message> message) {
        // Clearing and then adding keeps the list instance the adapter holds. Passing an empty
        // list takes the else branch below.
        messages.clear();
        messages.addAll(message);
        mAdapter.notifyDataSetChanged();
        // With items, the hint and image are hidden and the list is shown. With none, the list
        // goes INVISIBLE rather than GONE, so it keeps its layout space while the placeholder
        // shows.
        if (!messages.isEmpty()) {
            llHint.setVisibility(View.GONE);
            imgNone.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            imgNone.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void autoRefresh(final boolean refreshing) {
        // The call is posted to the layout's queue so setRefreshing runs on the UI thread after
        // the view has processed its pending work. This holds whichever thread calls autoRefresh.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(refreshing);
            }
        });
    }

}
