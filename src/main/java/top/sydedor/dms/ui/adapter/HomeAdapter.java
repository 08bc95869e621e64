/*
 * Builds the home screen as a fixed list of four rows: a banner header at position 0, then
 * recommended lessons, free lessons and recommended teachers. The constructor takes the four lists
 * out of a Home object. Each row after the header fills a nested RecyclerView with its own adapter
 * when it is bound, and its title bar opens a longer list. The header view comes from
 * setHeaderView rather than from inflation. Every tap starts an activity through CommonUtil with
 * the context cast to Activity.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Banner;
import top.sydedor.dms.model.pojo.Home;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.ui.activity.MoreLessonActivity;
import top.sydedor.dms.ui.activity.TeacherActivity;
import top.sydedor.dms.ui.activity.TeacherFilterActivity;
import top.sydedor.dms.ui.activity.VipActivity;
import top.sydedor.dms.ui.activity.WebActivity;
import top.sydedor.dms.ui.banner.BannerLayout;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * 主页相关的适配器
 */

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    private Context mContext;
    private List<Banner> banners;
    private List<TeacherIndex> teachers;
    private List<Lesson> freeLesson, goodLesson;

    /**
     * Set by setHeaderView; onCreateViewHolder uses it for position 0 only when it is non-null.
     */
    private View mHeaderView;

    class HomeViewHolder extends RecyclerView.ViewHolder {
        BannerLayout banner;
        View background;
        RecyclerView recyclerView;
        TextView txtColumn;
        RelativeLayout rlTop;

        public HomeViewHolder(View itemView) {
            super(itemView);
            // An identity check against the header decides which views exist: banner and
            // background are looked up only on the header, so on item_home rows they stay null.
            if (itemView == mHeaderView) {
                banner = itemView.findViewById(R.id.banner);
                background = itemView.findViewById(R.id.background);
            }
            recyclerView = itemView.findViewById(R.id.recycler);
            txtColumn = itemView.findViewById(R.id.txt_column);
            rlTop = itemView.findViewById(R.id.rl_top);
        }
    }

    /**
     * Keeps the Home lists by reference; bind and click code calls isEmpty and get on them, so
     * none may be null.
     */
    public HomeAdapter(Context context, Home home) {
        this.mContext = context;
        this.banners = home.getBanners();
        this.teachers = home.getTeachers();
        this.freeLesson = home.getFreeLessons();
        this.goodLesson = home.getGoodLessons();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports an insertion at 0 so the RecyclerView creates a new holder there, which
        // onCreateViewHolder builds from the header.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // There are only two types: 0 for the header slot, and 1 for all three section rows, which
        // share item_home and are told apart by position in onBindViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public HomeAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a header, position 0 also gets an item_home row.
        if (mHeaderView != null && viewType == 0) {
            return new HomeViewHolder(mHeaderView);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);

        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            //初始化控制和数据
            if (!banners.isEmpty()) {

                // Cover urls are collected in banner order, so the index the banner reports on
                // click maps straight back to banners.get(p).
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    urls.add(banners.get(i).getCover());
                }

                holder.banner.setImageLoader(new BannerLayout.ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).load(path).centerCrop().into(imageView);
                    }
                });
                holder.banner.setViewUrls(urls);//设置数据
                holder.banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int p) {
                        Bundle bundle = new Bundle();
                        Banner banner = banners.get(p);
                        // targetType picks the destination: 0 opens a web page with extra as the
                        // url, 1 a course by targetId, 2 a teacher by targetId, and 3 the VIP page
                        // with no extras; any other value does nothing.
                        switch (banner.getTargetType()) {
                            case 0: {
                                bundle.putString("url", banner.getExtra());
                                CommonUtil.startActivity((Activity) mContext, holder.banner, WebActivity.class, bundle);
                                break;
                            }
                            case 1:
                                bundle.putInt("lessonId", banner.getTargetId());
                                CommonUtil.startActivity((Activity) mContext, holder.banner, CourseDetailActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("teacherId", banner.getTargetId());
                                CommonUtil.startActivity((Activity) mContext, holder.banner, TeacherActivity.class, bundle);
                                break;
                            case 3:
                                CommonUtil.startActivity((Activity) mContext, holder.banner, VipActivity.class, null);
                                break;
                        }
                    }
                });

            }

        } else {
            // Positions are fixed: 1 is recommended lessons, 2 free lessons and 3 teachers. An
            // empty list skips setup, so that row keeps its inflated title, an empty list and no
            // click.
            switch (position) {
                case 1:
                    if (!goodLesson.isEmpty()) {
                        holder.txtColumn.setText("推荐课程");
                        // Two-column grid for lessons; the teacher row below uses a single
                        // vertical list instead.
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                        Log.d("HomeAdapter", goodLesson.get(0).getName());
                        // The size check means a list with one lesson logs only its first name and
                        // does not index past its end.
                        if (goodLesson.size() > 1) {
                            Log.d("HomeAdapter", goodLesson.get(1).getName());
                        }
                        holder.recyclerView.setAdapter(new ItemHomeAdapter(mContext, goodLesson));
                        holder.rlTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The two "more" taps differ only in this value: 1 here and 2 in
                                // the free-lesson row.
                                bundle.putInt("status", 1);
                                CommonUtil.startActivity((Activity) mContext, holder.rlTop, MoreLessonActivity.class, bundle);
                            }
                        });
                    }
                    break;
                case 2:
                    if (!freeLesson.isEmpty()) {
                        holder.txtColumn.setText("免费课程");
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                        holder.recyclerView.setAdapter(new ItemHomeAdapter(mContext, freeLesson));
                        holder.rlTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 2);
                                CommonUtil.startActivity((Activity) mContext, holder.rlTop, MoreLessonActivity.class, bundle);
                            }
                        });
                    }
                    break;
                case 3:
                    if (!teachers.isEmpty()) {
                        holder.txtColumn.setText("名师推荐");
                        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        holder.recyclerView.setAdapter(new ItemHomeTeacherAdapter(mContext, teachers, 1));
                        holder.rlTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtil.startActivity((Activity) mContext, holder.rlTop, TeacherFilterActivity.class, null);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows whatever the list sizes; an empty section still takes up its row.
        return 4;
    }
}
