/*
 * Buys lessons through the cart, the confirm screen and the pay screen, then checks the order and
 * coupon lists under Robolectric. The server is restarted before every test, and the Alipay paid
 * switch is cleared after it. Most tests run course page, confirm, PayActivity, then the order's
 * status, read back from the server through the app's HTTP API. List helpers lay out RecyclerViews
 * by hand, so their rows can be counted and clicked without waiting for a frame. WeChat pay
 * results come in by launching WXPayEntryActivity with a message built the way the SDK's
 * handleIntent checks it.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.renterel.dms.R;
import com.renterel.dms.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.ui.activity.CartActivity;
import top.sydedor.dms.ui.activity.CouponActivity;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.ui.activity.OrderActivity;
import top.sydedor.dms.ui.activity.PayActivity;
import top.sydedor.dms.ui.fragment.FinishedOrderFragment;
import top.sydedor.dms.ui.fragment.NoUseCouponFragment;
import top.sydedor.dms.ui.fragment.OriginOrderFragment;
import top.sydedor.dms.ui.fragment.PaidOrderFragment;
import top.sydedor.dms.ui.fragment.UnpayOrderFragment;
import top.sydedor.dms.ui.fragment.UseableCouponFragment;
import top.sydedor.dms.ui.fragment.UsedCouponFragment;

/** J22 cart, J23 confirm, J24 pay, J25 orders, J26 coupons. */
public class BuyTest extends AppTestCase {

    /** Each test starts from data.json: carts, orders and coupons change as the tests buy. */
    @Before
    public void freshServer() throws Exception {
        // startServer replaces the static server and sets the system properties again to the new
        // server's URL.
        server.stop();
        startServer();
    }

    @After
    public void unpaid() {
        // The paid switch is global: left on, it would make the next test's Alipay payment succeed
        // as well.
        PayTask.setPaidForTest(false);
    }

    private static Activity course(int lessonId) {
        // The lesson id goes in the extras bundle that CourseDetailActivity reads.
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        Activity course = launch(CourseDetailActivity.class, new Intent().putExtras(bundle));
        // The page counts as ready only once its start button has a click listener; clicking
        // earlier is not relied on.
        waitFor(() -> course.findViewById(R.id.txt_start_learn).hasOnClickListeners());
        return course;
    }

    /** The paid lesson 3's page, 开始学习: its confirm screen. */
    private static Activity buyLesson3() {
        // Lesson 3's start button leads to the confirm screen, since the lesson is paid.
        Activity course = course(3);
        click(course, R.id.txt_start_learn);
        return follow(course);
    }

    /** The screen's list. */
    private static RecyclerView list(Activity activity) {
        return laidOut(activity.findViewById(R.id.recycler));
    }

    /** The list of the tab page of this exact fragment class. */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        return laidOut(fragment(activity, page).getView().findViewById(R.id.recyclerView));
    }

    /** Laid out now, so that its rows are there without waiting for a frame. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays out at a fixed 480 by 2000 pixels, so getChildCount and getChildAt
        // reflect the rows bound now.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static void clickRow(RecyclerView list, int position) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // sits at its top; waitFor(() -> true) just idles the main looper once.
        list.getChildAt(position).performClick();
        waitFor(() -> true);
    }

    /** Signed in as user 1, the paid lesson 3 bought from its page: the pay screen of the new order. */
    private static PayActivity toPay() {
        // User 1 buys without a coupon; the confirm screen closes once the order exists, and then
        // the pay screen opens.
        signIn("13800000001", "123456");
        Activity confirm = buyLesson3();
        click(confirm, R.id.txt_pay);
        waitFor(confirm::isFinishing);
        return (PayActivity) follow(confirm);
    }

    /** The order's status as the server holds it, read through the app's own API. */
    private static int orderStatus(String orderNum) {
        // Finds the order among the first page fetchOrders returns for these arguments; get throws
        // if the order is not on that page.
        return AppService.getHttpApi().fetchOrders(GenApplication.sUid, 0, 15, -1).toBlocking().first()
                .stream().filter(o -> o.getOrder().getOrderNum().equals(orderNum)).findFirst().get()
                .getOrder().getStatus();
    }

    private static String orderNum(Activity pay) {
        // Strips the label in front of the number; the substring fails if the label's text
        // changes.
        return texts(pay.findViewById(R.id.txt_order_num)).trim().substring("订单编号: ".length());
    }

    @Test
    public void addFromCourseSelectAndSettle() {
        signIn("13800000001", "123456");
        Activity course = course(3);
        // The add-to-cart button shows on this lesson's page, and one tap makes the cart count 1.
        assertTrue(course.findViewById(R.id.txt_cart).isShown());
        click(course, R.id.txt_cart);
        waitFor(() -> "1".equals(texts(course.findViewById(R.id.txt_cart_num)).trim()));
        click(course, R.id.img_cart);
        Activity cart = follow(course);
        waitFor(() -> list(cart).getChildCount() == 1);
        // Selecting the only row makes the total its price, 30.0.
        clickRow(list(cart), 0);
        assertEquals("¥30.0\n", texts(cart.findViewById(R.id.txt_price)));
        click(cart, R.id.txt_settle);
        Activity confirm = follow(cart);
        // The confirm screen names the first item and the item count.
        assertEquals("《Unit 1 My classroom》等1件商品\n", texts(confirm.findViewById(R.id.txt_name)));
    }

    @Test
    public void cartShownAgainShowsAddedItemsAndStartsSelectionAgain() {
        signIn("13800000001", "123456");
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = screen.get();
        // The cart starts empty for user 1, so the empty hint shows first.
        waitFor(() -> cart.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);
        // While the cart is in the background, lesson 3 is added from its page; the resume then
        // reloads the cart.
        shownAgain(screen, () -> {
            Activity course = course(3);
            click(course, R.id.txt_cart);
            waitFor(() -> "1".equals(texts(course.findViewById(R.id.txt_cart_num)).trim()));
        });
        waitFor(() -> list(cart).getChildCount() == 1);
        // With an item, the list, the bottom bar and the edit button show, and the hint is gone.
        for (int id : new int[] {R.id.recycler, R.id.rl_bottom, R.id.txt_edit}) {
            assertEquals(View.VISIBLE, cart.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, cart.findViewById(R.id.ll_hint).getVisibility());
        // The bottom bar's own 全选 and total (each row has its check and price too).
        View bottom = cart.findViewById(R.id.rl_bottom);
        // Select all on the bottom bar makes the total 30.0, the one item's price.
        bottom.findViewById(R.id.img_check).performClick();
        assertEquals("¥30.0\n", texts(bottom.findViewById(R.id.txt_price)));
        // Reloaded, the item comes unselected, and so do 全选 and the total.
        shownAgain(screen, () -> { });
        // After the reload, the total first drops back to 0.0 before select all is tried again.
        waitFor(() -> "¥0.0\n".equals(texts(bottom.findViewById(R.id.txt_price))));
        bottom.findViewById(R.id.img_check).performClick();
        assertEquals("¥30.0\n", texts(bottom.findViewById(R.id.txt_price)));
    }

    @Test
    public void deleteFromCart() {
        // User 2 has two cart items; in edit mode, the settle button deletes the selected first
        // row, leaving the Unit 1 item.
        signIn("13800000002", "654321");
        Activity cart = launch(CartActivity.class, null);
        waitFor(() -> list(cart).getChildCount() == 2);
        click(cart, R.id.txt_edit);
        clickRow(list(cart), 0);
        click(cart, R.id.txt_settle);
        waitFor(() -> list(cart).getChildCount() == 1);
        assertTrue(texts(list(cart)).contains("Unit 1 My classroom"));
    }

    @Test
    public void confirmWithCouponCreatesOrderAndOpensPay() {
        signIn("13800000001", "123456");
        Activity confirm = buyLesson3();
        waitFor(() -> list(confirm).getChildCount() == 1);
        // Choosing the only coupon offered takes 5.0 off the 30.0 lesson: 30.0 − 5.0 = 25.0, the
        // amount the pay screen then asks for.
        clickRow(list(confirm), 0);
        assertEquals("25.0\n", texts(confirm.findViewById(R.id.txt_real)));
        click(confirm, R.id.txt_pay);
        waitFor(confirm::isFinishing);
        Activity pay = follow(confirm);
        assertEquals("需支付: ¥25.0\n", texts(pay.findViewById(R.id.txt_money)));
    }

    @Test
    public void couponAboveTotalIsNotOffered() {
        signIn("13800000002", "654321");
        Activity cart = launch(CartActivity.class, null);
        waitFor(() -> list(cart).getChildCount() == 2);
        // With both of user 2's items selected, one coupon row is offered, the one with the 30.0
        // threshold.
        cart.findViewById(R.id.rl_bottom).findViewById(R.id.img_check).performClick();
        click(cart, R.id.txt_settle);
        Activity confirm = follow(cart);
        waitFor(() -> list(confirm).getChildCount() == 1);
        assertTrue(texts(list(confirm)).contains("满30.0元可用"));
    }

    @Test
    public void alipayPaidPaysTheOrder() {
        PayActivity pay = toPay();
        // With the switch on, PayTask reports success: the success toast shows, the screen closes
        // and the server holds status 1 for the order.
        PayTask.setPaidForTest(true);
        click(pay, R.id.btn_pay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(1, orderStatus(orderNum(pay)));
    }

    @Test
    public void unpaidAlipayLeavesOrderUnpaid() {
        PayActivity pay = toPay();
        // The switch is off by default, so payment fails: the screen stays open and the order
        // keeps status 0.
        click(pay, R.id.btn_pay);
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(0, orderStatus(orderNum(pay)));
    }

    @Test
    public void wechatResultReachesPay() {
        PayActivity pay = toPay();
        // Choosing WeChat first routes the pay button through WXPayEntryActivity's result.
        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_pay);
        // A cancel result, -2, shows its errStr as the toast and keeps the screen; a later 0 pays
        // and closes it.
        wechatReturns(pay, -2, "用户取消");
        waitForToast("用户取消");
        assertFalse(pay.isFinishing());
        wechatReturns(pay, 0, null);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
    }

    /**
     * WeChat back in the app: its pay entry activity started with a PayResp and the message
     * envelope (token, sender, checksum by the SDK's own function) that the SDK's handleIntent checks.
     */
    private static void wechatReturns(Activity from, int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Launched as an explicit intent to the entry activity, which must finish at once after
        // passing the result on.
        Activity entry = launch(WXPayEntryActivity.class, new Intent(from, WXPayEntryActivity.class).putExtras(extras));
        assertTrue(entry.isFinishing());
    }

    private static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(index).select();
        // Selecting a tab posts work to the main looper; the wait idles it once.
        waitFor(() -> true);
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ordersByStatusDetailPayAgainAndCancel() {
        Activity orders = fromMine(signIn("13800000002", "654321"), R.id.rl_record);
        waitFor(() -> list(orders, OriginOrderFragment.class).getChildCount() == 3);
        // User 2's three orders come in the full list with one of each status, in the order shown.
        assertEquals("[待支付, 已支付, 已完成]", status(list(orders, OriginOrderFragment.class)).toString());
        RecyclerView unpaid = list(orders, UnpayOrderFragment.class);
        // The unpaid page is laid out again on every poll, because its first layout can come
        // before its rows have arrived.
        waitFor(() -> laidOut(unpaid).getChildCount() == 1);

        clickRow(unpaid, 0);
        Activity detail = follow(orders);
        // The order detail and then its pay screen both show the same 24.0.
        assertEquals("¥24.0\n", texts(detail.findViewById(R.id.txt_money)));
        click(detail, R.id.txt_pay);
        assertEquals("需支付: ¥24.0\n", texts(follow(detail).findViewById(R.id.txt_money)));

        // Cancelling from the row needs the dialog confirmed; the unpaid list then empties, and
        // the full list's first row turns cancelled.
        unpaid.getChildAt(0).findViewById(R.id.txt_cancel).performClick();
        confirmDialog();
        waitFor(() -> laidOut(unpaid).getChildCount() == 0);
        waitFor(() -> status(list(orders, OriginOrderFragment.class)).get(0).equals("已取消"));
        // Selecting the tab first gives the paid and finished pages their views before they are
        // read.
        tab(orders, 2);
        waitFor(() -> texts(list(orders, PaidOrderFragment.class)).contains("VIP会员 半年"));
        tab(orders, 3);
        waitFor(() -> texts(list(orders, FinishedOrderFragment.class)).contains("VIP会员 1年"));
    }

    private static List<String> status(RecyclerView list) {
        // Reads the status text of each laid-out row, in child order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i).findViewById(R.id.txt_status)).trim());
        }
        return out;
    }

    @Test
    public void ordersAndCouponsShownAgainStartFromTheirFirstPage() {
        signIn("13800000001", "123456");
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        ActivityController<CouponActivity> coupons = Robolectric.buildActivity(CouponActivity.class).setup();
        // User 1 starts with no orders and with the 5.0 coupon usable.
        waitFor(() -> texts(fragment(orders.get(), OriginOrderFragment.class).getView()).contains("暂无订单")
                && texts(list(coupons.get(), UseableCouponFragment.class)).contains("¥5.0"));
        // Both lists scrolled to their end: their second pages are empty.
        settle(() -> {
            // settle waits for the io work both load-more calls start, so their empty second pages
            // are in before the screens go to the background.
            fragment(orders.get(), OriginOrderFragment.class).onLoadMore();
            fragment(coupons.get(), UseableCouponFragment.class).onLoadMore();
        });
        // Meanwhile lesson 3 is bought with the ¥5.0 coupon.
        shownAgain(orders, () -> shownAgain(coupons, () -> {
            Activity confirm = buyLesson3();
            waitFor(() -> list(confirm).getChildCount() == 1);
            clickRow(list(confirm), 0);
            click(confirm, R.id.txt_pay);
            waitFor(confirm::isFinishing);
            Activity pay = follow(confirm);
            PayTask.setPaidForTest(true);
            click(pay, R.id.btn_pay);
            waitForToast("支付成功");
        }));
        // Shown again, each list loads from its first page: the new order appears, and the spent
        // 5.0 coupon leaves the usable list, so the 10.0 one remains.
        waitFor(() -> texts(list(orders.get(), OriginOrderFragment.class)).contains("Unit 1 My classroom")
                && texts(list(coupons.get(), UseableCouponFragment.class)).equals(
                        "¥10.0\n会员优惠券\n满50.0元可用\n可使用\n"));
    }

    private static boolean refreshing(Activity activity, Class<? extends Fragment> page) {
        return ((SwipeRefreshLayout) fragment(activity, page).getView().findViewById(R.id.swipeRefresh)).isRefreshing();
    }

    @Test
    public void listsStopRefreshingWhenTheServerCannotBeReached() throws Exception {
        signIn("13800000001", "123456");
        // With the server stopped, both screens' first loads fail; the network toast appears, and
        // both refresh indicators must stop.
        server.stop();
        try {
            Activity coupons = launch(CouponActivity.class, null);
            Activity orders = launch(OrderActivity.class, null);
            waitForToast("网络异常，请检查网络连接");
            waitFor(() -> !refreshing(coupons, UseableCouponFragment.class)
                    && !refreshing(orders, OriginOrderFragment.class));
        } finally {
            // Restarted in finally so the next test's before-step and the class's stopServer find
            // a running server.
            startServer();
        }
    }

    @Test
    public void cancellingPaidOrderIsRefused() {
        signIn("13800000002", "654321");
        Activity orders = launch(OrderActivity.class, null);
        RecyclerView unpaid = list(orders, UnpayOrderFragment.class);
        waitFor(() -> laidOut(unpaid).getChildCount() == 1);
        View row = unpaid.getChildAt(0);
        // Paying from the unpaid row's own button opens the pay screen for that order.
        row.findViewById(R.id.txt_pay).performClick();
        Activity pay = follow(orders);
        PayTask.setPaidForTest(true);
        click(pay, R.id.btn_pay);
        waitForToast("支付成功");
        // The list, not shown again since, still offers to cancel the order.
        row.findViewById(R.id.txt_cancel).performClick();
        confirmDialog();
        waitForToast("只能取消待支付的订单");
        // The refusal leaves the order paid on the server.
        assertEquals(1, orderStatus("DMS202311250003"));
    }

    @Test
    public void couponsByStatus() {
        Activity setting = fromMine(signIn("13800000001", "123456"), R.id.rl_setting);
        // Coupons open from a settings row.
        click(setting, R.id.rl_coupon);
        Activity coupons = follow(setting);
        // Two usable coupons and one used coupon load; the used page already has a view without
        // its tab being selected.
        waitFor(() -> texts(list(coupons, UseableCouponFragment.class)).equals(
                "¥5.0\n课程优惠券\n满30.0元可用\n可使用\n¥10.0\n会员优惠券\n满50.0元可用\n可使用\n"));
        waitFor(() -> texts(list(coupons, UsedCouponFragment.class)).equals("¥20.0\n课程优惠券\n满100.0元可用\n已使用\n"));
        // The expired page gets its view only once its tab is selected, and then shows one expired
        // coupon.
        tab(coupons, 2);
        waitFor(() -> texts(list(coupons, NoUseCouponFragment.class)).equals("¥5.0\n课程优惠券\n满30.0元可用\n已过期\n"));
    }
}
