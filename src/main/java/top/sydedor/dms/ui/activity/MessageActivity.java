/*
 * Message center with two tabs, all messages and unread messages. A TabViewPagerAdapter pairs the
 * two titles with the two fragments, and the TabLayout is wired to the pager. The MessageMvpView
 * callbacks and onClick are empty here, so the lists live entirely in the fragments.
 */
package top.sydedor.dms.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.AllMessageFragment;
import top.sydedor.dms.ui.fragment.UnReadMessageFragment;
import top.sydedor.dms.ui.mvpview.MessageMvpView;
import top.sydedor.dms.ui.presenter.MessagePresenter;

/**
 * 消息中心：全部和未读两个tab，列表由各自的fragment加载
 */
public class MessageActivity extends BaseActivity<MessageMvpView, MessagePresenter> implements MessageMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private TabViewPagerAdapter tabViewPagerAdapter;
    /**
     * Kept in the same order as fragments, since the adapter pairs them by index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        // The layout inflated is activity_order; it must hold the img_back, txt_title, tab and
        // viewpager ids bound above.
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        txtTitle.setText("消息中心");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Titles and fragments are paired by index.
        titles.add("全部");
        titles.add("未读");
        fragments.add(new AllMessageFragment());
        fragments.add(new UnReadMessageFragment());

        // The adapter is built only after both lists are filled.
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabViewPagerAdapter);
        // The tabs are built from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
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

    /**
     * Empty, as are autoRefresh and onClick.
     */
    @Override
    public void showMsgs(List<Message> msgs) {

    }

    @Override
    public void autoRefresh(boolean refresh) {

    }

    @Override
    public void onClick(View v) {

    }
}
