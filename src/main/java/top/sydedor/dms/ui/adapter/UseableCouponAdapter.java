/*
 * Shows each coupon's amount, its minimum-spend rule and a checked or unchecked icon taken from
 * getSelected(). A tap does not change any coupon. It posts a CouponEvent with the row's current
 * position and the opposite selection, and the bus subscriber must update the list and notify the
 * adapter.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CouponEvent;
import top.sydedor.dms.model.pojo.CouponIndex;

/**
 * Coupons that can pay part of an order. Tapping a coupon asks the host, through a CouponEvent, to
 * pick it (1) or, if it is already picked, to drop it (0); the host updates the selections.
 */
public class UseableCouponAdapter extends RecyclerView.Adapter<UseableCouponAdapter.CouponViewHolder> {

    private Context mContext;
    private List<CouponIndex> coupons;

    public UseableCouponAdapter(Context context, List<CouponIndex> coupons) {
        mContext = context;
        this.coupons = coupons;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_useable_coupon, parent, false);
        return new CouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, int position) {
        CouponIndex couponIndex = coupons.get(position);
        holder.txtMoney.setText("\u00a5" + couponIndex.getCoupon().getCouponMoney());
        double above = couponIndex.getCoupon().getAbove();
        // A threshold above 0 shows "spend X to use" ("满X元可用"), otherwise "no threshold" ("无门槛").
        // The double is concatenated directly, so 100 appears as "100.0".
        holder.txtRule.setText(above > 0 ? "满" + above + "元可用" : "无门槛");
        // Only a selected value of 1 shows the checked icon; any other value shows unchecked.
        holder.imgCheck.setImageResource(couponIndex.getSelected() == 1 ? R.mipmap.ic_choose_green_s : R.mipmap.ic_choose_green_n);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items move. While a layout is pending it is NO_POSITION, and the
                // tap is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection flips: 1 becomes 0 and any other value becomes 1.
                int selected = coupons.get(index).getSelected() == 1 ? 0 : 1;
                // The event carries the adapter position, so the receiver must index the same list
                // this adapter shows.
                AppService.getBus().post(new CouponEvent(index, selected));
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheck;
        TextView txtMoney;
        TextView txtRule;

        public CouponViewHolder(View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.img_check);
            txtMoney = itemView.findViewById(R.id.txt_money);
            txtRule = itemView.findViewById(R.id.txt_rule);
        }
    }
}
