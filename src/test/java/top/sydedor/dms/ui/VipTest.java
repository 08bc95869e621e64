/*
 * Tests of the VIP centre, carrier-billed monthly VIP and VIP codes, run against a test server
 * that is restarted before every test. Each test signs in, opens a screen from the Mine page,
 * clicks through activities and dialogs, and checks shown texts, toasts or the stored user. Dialog
 * steps go through inDialog, which searches the shown dialogs newest first for one that is still
 * showing and holds the view, and through clickInDialog, which also runs the main looper's queued
 * work. PayTask's paid flag is static and shared by all tests, so every test that sets it relies
 * on the @After hook to clear it.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renterel.dms.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.widget.PayDialog;

/** J27 VIP centre, J28 carrier-billed monthly VIP, J29 VIP codes. */
public class VipTest extends AppTestCase {

    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @After
    public void unpaid() {
        // Left true, the static flag would make every later pay() in any test succeed and notify
        // the server.
        PayTask.setPaidForTest(false);
    }

    /** The view in the last shown dialog that holds it. */
    private static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Going from the end prefers the newest dialog. For example, the telecom order shows a
        // confirm dialog and then an SMS dialog that both hold btn_confirm, and the second one is
        // picked while it shows.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private static void clickInDialog(int id) {
        inDialog(id).performClick();
        // Idling runs work posted by the click, such as dismissals and callbacks, before the
        // caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Orders telecom's 10-a-month VIP and submits the SMS code the carrier sent. */
    private static Activity orderTelecomVip() {
        Activity vip = fromMine(signIn("13800000001", "123456"), R.id.rl_vip);
        click(vip, R.id.ll_telecom_vip);
        clickInDialog(R.id.btn_confirm);
        // The SMS code is read from the server only once the sent toast appears, after the app has
        // asked for it.
        waitForToast("短信验证码已发送");
        ((TextView) inDialog(R.id.edit_smsCode)).setText(server.smsCode("13800000001"));
        // This second btn_confirm belongs to the SMS-code dialog and submits the code.
        clickInDialog(R.id.btn_confirm);
        return vip;
    }

    @Test
    public void vipCentreShowsPlansAndBuysOneWithCoupon() {
        Activity vip = fromMine(signIn("13800000001", "123456"), R.id.rl_vip);
        RecyclerView plans = vip.findViewById(R.id.recycler);
        // Four rows are expected here: the plans plus the carrier groups.
        waitFor(() -> plans.getChildCount() == 4);
        assertEquals("￥198/年", text(vip, R.id.txt_year_money));
        assertEquals("1年\n开通\n¥ 198.0\n", texts(plans.getChildAt(0)));
        // The 沃加包月 group's row, bound again to the first plan as the list reuses rows, shows its price.
        RecyclerView.ViewHolder reused = plans.getChildViewHolder(plans.getChildAt(3));
        assertEquals("联通\n开通\n", texts(reused.itemView));
        ((RecyclerView.Adapter) plans.getAdapter()).bindViewHolder(reused, 0);
        assertEquals("1年\n开通\n¥ 198.0\n", texts(reused.itemView));
        plans.getChildAt(0).findViewById(R.id.txt_renew).performClick();
        Activity confirm = follow(vip);
        RecyclerView coupons = confirm.findViewById(R.id.recycler);
        waitFor(() -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).performClick();
        // Choosing the coupon lowers the year plan from 198 to 188, so the coupon is worth 10.
        assertEquals("188.0", text(confirm, R.id.txt_real));
        click(confirm, R.id.txt_pay);
        // The confirm screen must finish before the pay screen it started is followed.
        waitFor(confirm::isFinishing);
        Activity pay = follow(confirm);
        assertEquals("需支付: ¥188.0", text(pay, R.id.txt_money));
        // The flag is set just before paying, so PayTask answers 9000 and notifies the server that
        // the order is paid.
        PayTask.setPaidForTest(true);
        click(pay, R.id.btn_pay);
        waitForToast("支付成功");
    }

    @Test
    public void termChosenInVipCentreIsPaidInPayDialog() {
        Activity vip = fromMine(signIn("13800000001", "123456"), R.id.rl_vip);
        // The month price comes from the server, so the test waits for it before choosing the
        // month term.
        waitFor(() -> "￥25/月".equals(text(vip, R.id.txt_month_money)));
        click(vip, R.id.ll_month);
        click(vip, R.id.btn_buy);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertEquals("¥25.0", ((TextView) inDialog(R.id.txt_money)).getText().toString());
        PayTask.setPaidForTest(true);
        clickInDialog(R.id.btn_confirm);
        waitForToast("支付成功");
        // The VIP centre finishes itself as soon as payment succeeds.
        assertTrue(vip.isFinishing());
    }

    @Test
    public void telecomMonthlyVipIsBilledByPhoneAndUnsubscribed() {
        // Marking this number as paying lets the carrier order succeed.
        // unpaidCarrierOrderLeavesUserWithoutVip leaves this out and gets the failure toast
        // instead.
        server.carrierPays("13800000001");
        Activity vip = orderTelecomVip();
        waitForToast("订购成功");
        waitFor(() -> "小学神天翼会员".equals(text(vip, R.id.txt_left)));
        click(vip, R.id.txt_unSubscribe);
        // button1 is the positive button of the unsubscribe confirmation.
        clickInDialog(android.R.id.button1);
        waitForToast("退订成功");
    }

    @Test
    public void unpaidCarrierOrderLeavesUserWithoutVip() {
        Activity vip = orderTelecomVip();
        waitForToast("验证码提交失败！");
        assertEquals("您还不是VIP", text(vip, R.id.txt_left));
        // The server must also report no VIP for the user, not only the screen.
        assertNull(AppService.getHttpApi().fetchVip(1, 1).toBlocking().first());
    }

    @Test
    public void woPlusMonthlyVipUnsubscribesFromNextMonth() {
        Activity vip = fromMine(signIn("13800000004", "444444"), R.id.rl_vip);
        waitFor(() -> "沃加会员".equals(text(vip, R.id.txt_level))
                && !"".equals(ReflectionHelpers.getField(vip, "woPlusCode")));
        click(vip, R.id.txt_unSubscribe);
        clickInDialog(android.R.id.button1);
        waitForToast("退订成功");
        waitFor(() -> "已退订次月生效".equals(text(vip, R.id.txt_left)));
    }

    @Test
    public void codeRedeemsVipOnce() {
        Activity setting = fromMine(signIn("13800000001", "123456"), R.id.rl_setting);
        click(setting, R.id.rl_useCode);
        Activity useCode = follow(setting);
        setText(useCode, R.id.edit_cdkey, "VIP30DAYS");
        click(useCode, R.id.txt_exchange);
        // Redemption is confirmed through the stored user, polled until its VIP record appears.
        waitFor(() -> ModelHelper.fetchUser().getUserVip() != null);
        assertEquals("TIME_VIP", ModelHelper.fetchUser().getUserVip().getVipType());
        clickInDialog(android.R.id.button1);
        // Confirming the result dialog clears the code field.
        assertEquals("", text(useCode, R.id.edit_cdkey));
    }

    @Test
    public void usedOrUnknownCodeIsRefused() {
        Activity setting = fromMine(signIn("13800000001", "123456"), R.id.rl_setting);
        click(setting, R.id.rl_useCode);
        Activity useCode = follow(setting);
        setText(useCode, R.id.edit_cdkey, "VIP7DAYS");
        click(useCode, R.id.txt_exchange);
        // VIP7DAYS is refused as used even on a freshly started server, so the test expects the
        // server to begin with that code already redeemed.
        waitForToast("兑换码已被使用");
        setText(useCode, R.id.edit_cdkey, "NOSUCHCODE");
        click(useCode, R.id.txt_exchange);
        waitForToast("兑换码无效");
    }
}
