/*
 * A display-only adapter over CouponIndex entries. It shows each coupon's amount, spending rule
 * and kind. One status passed at construction gives every row the same status label and opacity.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;

/**
 * The user's coupons of one status: 0 usable, 1 used, 2 expired. Used and expired coupons are
 * dimmed. Display only.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private Context mContext;
    private List<CouponIndex> coupons;
    /**
     * Fixed per adapter: 1 and 2 get their own labels, and every other value is labelled usable,
     * yet only 0 is drawn at full opacity.
     */
    private int status;

    public CouponAdapter(Context context, List<CouponIndex> coupons, int status) {
        mContext = context;
        this.coupons = coupons;
        this.status = status;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CouponIndex.Coupon coupon = coupons.get(position).getCoupon();
        holder.txtMoney.setText("\u00a5" + coupon.getCouponMoney());
        // above is the minimum spend, so 100 gives "满100元可用", and 0 or less gives "无门槛".
        holder.txtRule.setText(coupon.getAbove() > 0 ? "满" + coupon.getAbove() + "元可用" : "无门槛");
        // Type 0 is for lessons, 1 for VIP.
        holder.txtType.setText(coupon.getType() == 0 ? "课程优惠券" : "会员优惠券");
        switch (status) {
            case 1:
                holder.txtStatus.setText("已使用");
                break;
            case 2:
                holder.txtStatus.setText("已过期");
                break;
            default:
                holder.txtStatus.setText("可使用");
                break;
        }
        // Every status other than 0 is drawn at 0.54 alpha.
        holder.itemView.setAlpha(status == 0 ? 1.0f : 0.54f);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView txtMoney;
        TextView txtRule;
        TextView txtType;
        TextView txtStatus;

        public CouponViewHolder(View itemView) {
            super(itemView);
            txtMoney = itemView.findViewById(R.id.txt_money);
            txtRule = itemView.findViewById(R.id.txt_rule);
            txtType = itemView.findViewById(R.id.txt_type);
            txtStatus = itemView.findViewById(R.id.txt_status);
        }
    }
}
