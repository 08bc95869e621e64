/*
 * Builds the home screen list and its toolbar actions. initViews registers for bus events, gathers
 * four empty lists into a Home model, and gives it and an inflated header to HomeAdapter. It then
 * asks the presenter for banners, lessons and teachers, and each presenter callback updates mHome
 * and refreshes the adapter. The search, message and scan icons open other screens, and a scanned
 * QR code is parsed as JSON and passed to the presenter's scanLogin. FollowEvent posts from the
 * bus become follow or unfollow calls while the fragment is registered, from initViews until
 * onDestroy.
 */
package top.sydedor.dms.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.FollowEvent;
import top.sydedor.dms.model.pojo.Banner;
import top.sydedor.dms.model.pojo.Home;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.activity.CaptureQRCodeActivity;
import top.sydedor.dms.ui.activity.MessageActivity;
import top.sydedor.dms.ui.activity.SearchActivity;
import top.sydedor.dms.ui.adapter.HomeAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.HomeMvpView;
import top.sydedor.dms.ui.presenter.HomePresenter;
import top.sydedor.dms.ui.widget.VerticalScrollRecyclerView;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * 首页
 *
 */

public class HomeFragment
    extends BaseFragment<HomeMvpView, HomePresenter> implements HomeMvpView {

  @BindView(R.id.img_search) ImageView imgSearch;
  @BindView(R.id.img_message) ImageView imgMessage;
  @BindView(R.id.img_scan) ImageView imgScan;
  @BindView(R.id.recycler) VerticalScrollRecyclerView recycler;

  private HomeAdapter mAdapter;
  private Home mHome;
  /**
   * These lists are created here but used only through mHome, whose update methods the presenter
   * callbacks call.
   */
  private List<Banner> banners = new ArrayList<>();
  private List<Lesson> goodLessons = new ArrayList<>();
  private List<Lesson> freeLessons = new ArrayList<>();
  private List<TeacherIndex> teachers = new ArrayList<>();

  /**
   * Page index for the lesson request; the offset is page times 4, so page 0 passes 0 and 4 to
   * initHomeData.
   */
  private int mLessonPage = 0;

  @Override protected int getContentViewId() {
    return R.layout.frag_home;
  }

  @Override
  protected void initViews() {
    // Registered here and unregistered in onDestroy, so FollowEvent posts reach followAndUnfollow
    // only between the two.
    AppService.getBus().register(this);

    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    mHome = new Home();
    mHome.setBanners(banners);
    mHome.setFreeLessons(freeLessons);
    mHome.setGoodLessons(goodLessons);
    mHome.setTeachers(teachers);
    mAdapter = new HomeAdapter(getContext(), mHome);

    // Inflated with the recycler as parent but not attached, so the adapter decides where the
    // header goes.
    View header = LayoutInflater.from(getContext()).inflate(R.layout.header_home, recycler, false);
    mAdapter.setHeaderView(header);
    recycler.setAdapter(mAdapter);

    mPresenter.initBanners();
    mPresenter.initHomeData(mLessonPage * 4, 4);
    mPresenter.initTeachers();

    imgMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtil.startActivity(getActivity(), imgMessage, MessageActivity.class, null);
      }
    });

    imgSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        CommonUtil.startActivity(getActivity(), imgSearch, SearchActivity.class, bundle);
      }
    });

    imgScan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startToCapture();
      }
    });
  }

  @Override
  protected HomeMvpView obtainMvpView() {
    return this;
  }

  @Override
  protected HomePresenter obtainPresenter() {
    mPresenter = new HomePresenter();
    return mPresenter;
  }

  @Override public void initHomeData(LessonIndex index) {
    mHome.updateIndex(index);
    mAdapter.notifyDataSetChanged();
  }

  @Override public void initBanners(List<Banner> banners) {
    mHome.updateBanner(banners);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void initTeachers(List<TeacherIndex> teachers) {
    mHome.updateTeacher(teachers);
    mAdapter.notifyDataSetChanged();
  }

  private void startToCapture() {
    Intent intent = new Intent(getActivity(), CaptureQRCodeActivity.class);
    // Request code 1 here must match the check in onActivityResult.
    startActivityForResult(intent, 1);
    getActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 1 is handled; a cancelled scan or another request code
    // does nothing here.
    if (Activity.RESULT_OK == resultCode) {
      if (1 == requestCode) {
        // The scan text must be a JSON object with a string code and an int platform; if it is
        // not, the JSONException is printed and no login is attempted.
        String result = data.getExtras().getString("result");
        try {
          JSONObject object = new JSONObject(result);
          String code = object.getString("code");
          int platform = object.getInt("platform");

          mPresenter.scanLogin(code, platform);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Subscribe
  public void followAndUnfollow(FollowEvent event) {
    int type = event.getType();
    int teacherId = event.getTeacherId();
    // Type 0 unfollows and type 1 follows the teacher; other types are ignored.
    switch (type) {
      case 0:
        mPresenter.unFollow(teacherId);
        break;
      case 1:
        mPresenter.follow(teacherId);
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    AppService.getBus().unregister(this);
  }
}
