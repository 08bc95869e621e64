/*
 * Builds one list of purchase rows from two sources: the Vip plans given to the constructor come
 * first, then the MonthVipParent entries set later. Positions below vips.size() show a plan; the
 * rest show a parent entry. A plan row shows its description and price, and its button opens
 * ConfirmVipActivity with the plan as a parcelable. A parent row shows only its title, and its
 * button posts the parent object on the app bus.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.MonthVipGroup;
import top.sydedor.dms.model.pojo.MonthVipParent;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.ConfirmVipActivity;
import top.sydedor.dms.util.common.CommonUtil;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipViewHolder> {

    private Context mContext;
    private List<Vip> vips;
    private List<MonthVipGroup> monthVips = new ArrayList<>();
    private List<MonthVipParent> monthVipParentList = new ArrayList<>();

    public VipAdapter(Context context, List<Vip> vips) {
        mContext = context;
        this.vips = vips;
    }

    /**
     * Appends to the existing list, so repeated calls add up instead of replacing.
     */
    public void setMonthVips(List<MonthVipGroup> monthVipGroups) {
        this.monthVips.addAll(monthVipGroups);
        notifyDataSetChanged();
    }

    /**
     * Replaces the parent rows with a copy of the given entries; the row count grows or shrinks to
     * match.
     */
    public void setMonthVipParent(List<MonthVipParent> parent) {
        monthVipParentList.clear();
        monthVipParentList.addAll(parent);
        notifyDataSetChanged();
    }
    @Override
    public VipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_vip2, parent, false);
        return new VipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VipViewHolder holder, final int position) {
        // For example, with 2 plans and 3 parents the count is 5. Positions 0–1 are plans and
        // positions 2–4 read parents at index position − 2.
        if (position < vips.size()) {
            holder.txtMonthTip.setVisibility(View.GONE);

            holder.txtTime.setText(vips.get(position).getDes());
            holder.txtMoney.setVisibility(View.VISIBLE);
            holder.txtMoney.setText("¥ " + vips.get(position).getPrice());

            // The button label depends on whether the current user already has a VIP record: none
            // gives the open label, otherwise the renew label.
            User user = ModelHelper.fetchUser();
            if (user.getUserVip() == null) {
                holder.txtBuy.setText("开通");
            }else {
                holder.txtBuy.setText("续费");
            }
            final Bundle bundle = new Bundle();
            bundle.putParcelable("vip", vips.get(position));
            holder.txtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startActivity((Activity) mContext, holder.txtBuy, ConfirmVipActivity.class, bundle);
                }
            });
            // Both tip views are hidden in every row of either kind.
            holder.unTxtTip.setVisibility(View.GONE);
        }else {

            holder.txtMonthTip.setVisibility(View.GONE);
            holder.unTxtTip.setVisibility(View.GONE);

            // Shifts the position past the plan rows to index into the parent list.
            final MonthVipParent parent = monthVipParentList.get(position - vips.size());

            holder.txtTime.setText(parent.getTitle());
            // Hidden here and made visible again in plan rows, because holders are recycled
            // between the two kinds.
            holder.txtMoney.setVisibility(View.GONE);

            holder.txtBuy.setText("开通");
            holder.txtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the parent entry itself; whichever bus subscriber receives it decides
                    // what happens next.
                    AppService.getBus().post(parent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return vips.size() + monthVipParentList.size();
    }

    class VipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_money)
        TextView txtMoney;
        @BindView(R.id.txt_renew)
        TextView txtBuy;
        @BindView(R.id.txt_month_tip)
        TextView txtMonthTip;
        @BindView(R.id.un_txt_tip)
        TextView unTxtTip;

        public VipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
