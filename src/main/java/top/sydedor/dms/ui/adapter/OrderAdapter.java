/*
 * Binds each OrderDetail into a row: order number, a status label, a summary of its first item and
 * the amount paid. Tapping a row passes the whole OrderDetail as a parcelable to the detail
 * screen. The cancel and pay buttons are shown and wired only when the order status is 0.
 * Cancelling does not touch the list here; it only posts an event on the app bus with the order
 * id.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CancelOrderEvent;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderItem;
import top.sydedor.dms.ui.activity.OrderDetailActivity;
import top.sydedor.dms.ui.activity.PayActivity;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * One row per order, showing its first item. A row opens the order's detail. Unpaid orders (status
 * 0) also offer cancel, which asks OrderActivity through a CancelOrderEvent, and pay.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private Context mContext;
    private List<OrderDetail> orders;

    public OrderAdapter(Context context, List<OrderDetail> orders) {
        mContext = context;
        this.orders = orders;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        final OrderDetail orderDetail = orders.get(position);
        holder.txtOrderNum.setText("订单编号: " + orderDetail.getOrder().getOrderNum());
        // Status codes map to labels: 0 pending payment, 1 paid, 2 completed, 3 cancelled. Any
        // other code clears the label so a recycled row does not show a stale status.
        switch (orderDetail.getOrder().getStatus()) {
            case 0:
                holder.txtStatus.setText("待支付");
                break;
            case 1:
                holder.txtStatus.setText("已支付");
                break;
            case 2:
                holder.txtStatus.setText("已完成");
                break;
            case 3:
                holder.txtStatus.setText("已取消");
                break;
            default:
                holder.txtStatus.setText("");
                break;
        }

        List<OrderItem> items = orderDetail.getOrderItems();
        // Orders with a null or empty item list clear the image and both texts, so a recycled
        // holder does not keep another order's first item.
        if (items != null && !items.isEmpty()) {
            OrderItem item = items.get(0);
            Glide.with(mContext).load(item.getImgs()).dontAnimate().centerCrop().into(holder.imgAvatar);
            // With more than one item the name gets the count appended. For example, 3 items give
            // the first name followed by " 等3门课程" ("and 3 courses" in total); a single item shows
            // just its name.
            holder.txtName.setText(items.size() > 1 ? item.getItemName() + " 等" + items.size() + "门课程" : item.getItemName());
            // Grade and topic are joined with no separator.
            holder.txtSubject.setText(item.getGrade() + item.getTopic());
        } else {
            holder.imgAvatar.setImageDrawable(null);
            holder.txtName.setText("");
            holder.txtSubject.setText("");
        }
        // realMoney is appended as-is after the yen sign, so its formatting is whatever its string
        // form is.
        holder.txtMoney.setText("实付: \u00a5" + orderDetail.getOrder().getRealMoney());

        // A new bundle per bind holds this row's order, so the listener below opens the order last
        // bound to the holder.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("order", orderDetail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity((Activity) mContext, holder.itemView, OrderDetailActivity.class, bundle);
            }
        });

        // Only unpaid orders show the cancel and pay buttons. Other statuses hide both, so
        // listeners left from an earlier bind cannot be tapped.
        if (orderDetail.getOrder().getStatus() == 0) {
            holder.txtCancel.setVisibility(View.VISIBLE);
            holder.txtPay.setVisibility(View.VISIBLE);
            holder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter neither removes the order nor changes its status. Whoever
                    // handles CancelOrderEvent must update the list and notify the adapter.
                    AppService.getBus().post(new CancelOrderEvent(orderDetail.getOrder().getId()));
                }
            });
            holder.txtPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same extras as the pay button of OrderDetailActivity.
                    Bundle payBundle = new Bundle();
                    payBundle.putParcelable("order", orderDetail);
                    payBundle.putInt("status", 2);
                    // The pay button, not the row, is the view handed to the transition.
                    CommonUtil.startActivity((Activity) mContext, holder.txtPay, PayActivity.class, payBundle);
                }
            });
        } else {
            holder.txtCancel.setVisibility(View.GONE);
            holder.txtPay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView txtOrderNum;
        TextView txtStatus;
        ImageView imgAvatar;
        TextView txtName;
        TextView txtSubject;
        TextView txtMoney;
        TextView txtCancel;
        TextView txtPay;

        public OrderViewHolder(View itemView) {
            super(itemView);
            txtOrderNum = itemView.findViewById(R.id.txt_order_num);
            txtStatus = itemView.findViewById(R.id.txt_status);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtMoney = itemView.findViewById(R.id.txt_money);
            txtCancel = itemView.findViewById(R.id.txt_cancel);
            txtPay = itemView.findViewById(R.id.txt_pay);
        }
    }
}
