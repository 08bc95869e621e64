/*
 * Shows the shopping cart and lets the user settle or delete selected items. The presenter's
 * fetchCart runs on every resume and again after a delete succeeds, and it fills the shared
 * lessons list through showCart; the adapter draws that same list. Row check changes arrive as
 * CartEvent posts on the app event bus, which initViews registers and onDestroy unregisters. Both
 * itemChoose and the select-all icon recompute the total through setPrice. The edit label sets
 * status, which decides whether the bottom button opens ConfirmActivity with the selected items or
 * asks the presenter to delete them.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CartEvent;
import top.sydedor.dms.model.pojo.LessonCart;
import top.sydedor.dms.model.pojo.LessonId;
import top.sydedor.dms.ui.adapter.CartAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.CartMvpView;
import top.sydedor.dms.ui.presenter.CartPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class CartActivity extends BaseActivity<CartMvpView,CartPresenter> implements CartMvpView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.txt_settle)
    TextView txtSettle;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * 1 only while every item is selected. It is kept in step with the check icon by the
     * select-all click, by itemChoose and by showCart.
     */
    private int chooseAll;
    /**
     * Built once in initViews over lessons, so every refresh must change lessons in place rather
     * than replace the list.
     */
    private CartAdapter mAdapter;
    /**
     * Backing list of the adapter and the only source for selection flags, the total and the items
     * to settle.
     */
    private List<LessonCart> lessons = new ArrayList<>();
    /**
     * Scratch list holding just the selected items in cart order, rebuilt on each bottom-button
     * click.
     */
    private List<LessonCart> lessonCarts = new ArrayList<>();
    /**
     * Ids of the selected items, rebuilt only when settling and handed to ConfirmActivity as a
     * parcelable list.
     */
    private List<LessonId> lessonIds = new ArrayList<>();
    /**
     * 0 in normal mode, where the bottom button settles, and 1 in edit mode, where it deletes;
     * starts at 0 and only the edit label flips it.
     */
    private int status;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initViews() {
        // Registered before any row can post a CartEvent; onDestroy undoes it.
        AppService.getBus().register(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the total at zero with the currency sign, the same format setPrice writes later.
        txtPrice.setText("\u00a50.0");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CartAdapter(this, lessons);
        recyclerView.setAdapter(mAdapter);
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps both labels together and hides the total while editing, because the delete
                // path uses no price.
                if(status==0){
                    txtEdit.setText("完成");
                    txtSettle.setText("删除");
                    status=1;
                    txtPrice.setVisibility(View.GONE);
                }else{
                    txtEdit.setText("编辑");
                    txtSettle.setText("结算");
                    status=0;
                    txtPrice.setVisibility(View.VISIBLE);
                }
            }
        });
        txtSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that items unchecked since the last click are not carried over.
                lessonCarts.clear();
                for (int i = 0; i < lessons.size(); i++) {
                    if(lessons.get(i).getSelected()==1){
                        lessonCarts.add(lessons.get(i));
                    }
                }
                // With nothing selected the click does nothing in either mode.
                if(lessonCarts.size()!=0){
                    // Joins ids with commas and no trailing comma; for example, selected ids 3, 7
                    // and 9 give "3,7,9", and a single item gives just its id.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < lessonCarts.size(); i++) {
                        if(i<lessonCarts.size()-1){
                            builder.append(lessonCarts.get(i).getItemId()+",");
                        }else{
                            builder.append(lessonCarts.get(i).getItemId());
                        }
                    }
                    String itemIds = builder.toString().trim();
                    if(status==0){
                        lessonIds.clear();
                        for (int i = 0; i < lessonCarts.size(); i++) {
                            LessonId lessonId = new LessonId();
                            lessonId.setLessonId(lessonCarts.get(i).getItemId());
                            lessonIds.add(lessonId);
                        }
                        Bundle bundle = new Bundle();
                        // The cast relies on lessonIds having been created as an ArrayList.
                        bundle.putParcelableArrayList("lessonId", (ArrayList<? extends Parcelable>) lessonIds);
                        // setPrice returns the selected total and also rewrites the price label.
                        bundle.putDouble("price",setPrice());
                        // Only the first selected item's name is sent; ConfirmActivity shows it
                        // with the item count.
                        bundle.putString("lessonName", lessonCarts.get(0).getItemName());
                        bundle.putString("lessonIds",itemIds);
                        // Status 2 marks a cart checkout, so ConfirmActivity deletes these ids
                        // from the cart after a successful purchase.
                        bundle.putInt("status",2);
                        CommonUtil.startActivity(CartActivity.this,txtSettle,ConfirmActivity.class,bundle);
                    }else if(status==1){
                        // Sends the same comma-joined ids; deleteSucceed then reloads the cart.
                        mPresenter.delete(itemIds);
                    }
                }
            }
        });
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the new state from chooseAll rather than from the rows, sets every item
                // to it, then redraws all rows.
                if(chooseAll==0){
                    for (int i = 0; i < lessons.size(); i++) {
                        lessons.get(i).setSelected(1);
                    }
                    imgCheck.setImageResource(R.mipmap.ic_choose_green_s);
                    chooseAll=1;
                    setPrice();
                }else{
                    for (int i = 0; i < lessons.size(); i++) {
                        lessons.get(i).setSelected(0);
                    }
                    imgCheck.setImageResource(R.mipmap.ic_choose_green_n);
                    chooseAll=0;
                    setPrice();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Refetches on every resume, so the list reflects changes made on other screens and any
     * earlier selection is reset by showCart.
     */
    @Override
    protected void resumeViews() {
        super.resumeViews();
        mPresenter.fetchCart();
    }

    /**
     * Sums the prices of selected items and skips any price of zero or less. It writes the sum
     * after the currency sign and returns it. For example, selected prices 10 and 20.5 with an
     * unselected 5 give 30.5.
     */
    private double setPrice(){
        double price=0;
        for (int i = 0; i < lessons.size(); i++) {
            if(lessons.get(i).getSelected()==1&&lessons.get(i).getPrice()>0){
                price+=lessons.get(i).getPrice();
            }
        }
        txtPrice.setText("\u00a5"+price);
        return price;
    }

    @Override
    protected CartMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CartPresenter obtainPresenter() {
        mPresenter = new CartPresenter();return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores the row's new flag at the event's position and recomputes the total. chooseAll
     * becomes 1 only if no item is left at 0, so unchecking one row after select-all turns the
     * icon back off.
     */
    @Subscribe
    public void itemChoose(CartEvent event){
        lessons.get(event.getPosition()).setSelected(event.getSelected());
        setPrice();
        int allSelected=1;
        for (int i = 0; i < lessons.size(); i++) {
            if(lessons.get(i).getSelected()==0){
                allSelected=0;
            }
        }
        if(allSelected==0){
            chooseAll=0;
            imgCheck.setImageResource(R.mipmap.ic_choose_green_n);
        }else{
            chooseAll=1;
            imgCheck.setImageResource(R.mipmap.ic_choose_green_s);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so the bus stops delivering CartEvents to
        // this activity.
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showCart(List<LessonCart> lessonCarts) {
        // Copies into the shared list so the adapter keeps its reference. An empty cart hides the
        // list, bottom bar and edit button and shows the hint instead; a cart with items shows
        // them again.
        lessons.clear();
        lessons.addAll(lessonCarts);
        // Reloaded items come unselected, so select-all and the total start again from nothing.
        chooseAll=0;
        imgCheck.setImageResource(R.mipmap.ic_choose_green_n);
        setPrice();
        if(lessons.size()==0){
            recyclerView.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
            txtEdit.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);
            txtEdit.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSucceed() {
        mPresenter.fetchCart();
    }
}
