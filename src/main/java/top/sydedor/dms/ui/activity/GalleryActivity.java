/*
 * Full-screen image pager. The launching intent supplies a comma-separated list of image URLs
 * under "gallery" and a start index under "current", and each URL gets its own GalleryFragment. A
 * counter shows the page as position/total. It is set at the start and refreshed whenever
 * scrolling stops, using currentPager, which the scroll listener keeps up to date.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.ui.adapter.FragmentAdapter;
import top.sydedor.dms.ui.fragment.GalleryFragment;
import top.sydedor.dms.ui.widget.ZoomGalleryViewPager;
import top.sydedor.dms.util.common.CommonUtil;

public class GalleryActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ZoomGalleryViewPager viewPager;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    private List<Fragment> fragmentList = new ArrayList<>();

    private FragmentAdapter adapter;

    private String images;//图片集合
    private int currentPager;//当前页面
    private int sumPager;//传入页面的总数量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application's activity stack.
        GenApplication.pushActivity(this);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initGallery();
    }

    private void initGallery() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            images = bundle.getString("gallery");
            // getInt returns 0 when the key is absent, so the pager then opens on the first image.
            currentPager = bundle.getInt("current");
        } else {
            // images stays null here, so the else branch further down runs as well.
            CommonUtil.showToastTip("图片路径错误");
        }
        if (images != null) {
            // E.g. "a.jpg,b.jpg,c.jpg" gives 3 fragments; with current 1 the counter reads "2/3"
            // and the pager jumps to the second image without animation.
            String[] urls = images.split(",");
            sumPager = urls.length;
            for (int i = 0; i < sumPager; i++) {
                GalleryFragment fragment = new GalleryFragment();
                fragment.setImgUrl(urls[i]);
                fragmentList.add(fragment);
            }
            adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
            // An index of -1 leaves the counter text as it is in the layout until the first scroll
            // stops.
            if (currentPager != -1) {
                tip.setText((currentPager + 1) + "/" + sumPager);
            }
            if (currentPager > 0) {
                viewPager.setCurrentItem(currentPager, false);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // While dragging, position is the page at the left edge; once the scroll
                    // settles, it is the page on screen.
                    currentPager = position;
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Updating only when idle avoids rewriting the counter on every scroll frame.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        tip.setText(currentPager + 1 + "/" + sumPager);
                    }
                }
            });
        } else {
            CommonUtil.showToastTip("图片路径错误");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
