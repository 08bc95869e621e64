/*
 * Shows one order as a list with a header row, one row per OrderItem and an optional footer. The
 * header holds the order number, creation time and status; the footer holds the original price,
 * coupon, payment label and amount paid. Position 0 is the header, positions 1 to n are the n
 * items and position n+1 is the footer. getItemViewType maps these to types 0, 1 and 2,
 * onCreateViewHolder wraps the caller's header or footer view for those types, and
 * onBindViewHolder fills the matching fields. The header view must be set before the header row is
 * created, since only then does its holder look up the header fields.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.Order;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderItem;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderViewHolder> {

    private Context mContext;
    private List<OrderItem> orderItems;
    private Order order;
    /**
     * Values 1, 2 and 3 select one of three payment labels in the footer; any other value leaves
     * the footer's txtWay text as it was.
     */
    private int payType;

    private View mHeaderView;
    private View mFooterView;

    public OrderDetailAdapter(Context context, OrderDetail orderDetail) {
        mContext = context;
        orderItems = orderDetail.getOrderItems();
        order = orderDetail.getOrder();
        this.payType = orderDetail.getPayType();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces the new header row at the top of the list.
        notifyItemInserted(0);
    }
    
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The footer sits just after the last item. For example, with 3 items the insertion is
        // reported at position 4.
        notifyItemInserted(orderItems.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer and n = 2, positions map 0→0, 1→1, 2→1 and 3→2. Without a footer, only
        // position 0 is special.
        if (mFooterView != null) {
            if (position == 0)
                return 0;
            if (position == orderItems.size() + 1)
                return 2;
            return 1;
        }else {
            if (position == 0)
                return 0;
            return 1;
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderViewHolder holder;
        if (mHeaderView != null && viewType == 0) {
            holder = new OrderViewHolder(mHeaderView);
        }else if (mFooterView != null && viewType == 2) {
            holder = new OrderViewHolder(mFooterView);
        }else {
            // Inflated against the parent so its layout params apply; attachToRoot is false
            // because RecyclerView attaches item views itself.
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, parent, false);
            holder = new OrderViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
       if (getItemViewType(position) == 0) {
           holder.txtOrderNum.setText("订单编号: " + order.getOrderNum());
           holder.txtTime.setText("下单时间: " + DateFormatter.getShortTime(order.getCreated()));
           // A status of 1 or any unlisted value matches no case, so the label keeps whatever text
           // it had.
           switch (order.getStatus()) {
               case 0:
                   holder.txtStatus.setText("待支付");
                   break;
               case 2:
                   holder.txtStatus.setText("已完成");
                   break;
               case 3:
                   holder.txtStatus.setText("已取消");
                   break;
           }
       }else if (getItemViewType(position) == 2) {
           // The amounts are concatenated exactly as the Order getters return them, with no
           // formatting.
           holder.txtOldPrice.setText("原价： ¥" + order.getTotalMoney());
           holder.txtCoupon.setText("优惠券: -¥" + order.getCouponMoney());
           switch (payType) {
               case 1:
                   holder.txtWay.setText("支付宝");
                   break;
               case 2:
                   holder.txtWay.setText("微信");
                   break;
               case 3:
                   holder.txtWay.setText("话费支付");
                   break;
           }
           holder.txtReal.setText("实付: ¥" + order.getRealMoney());
       }else {
           // Item rows are shifted by one for the header, so position 1 reads orderItems.get(0).
           Glide.with(mContext).load(orderItems.get(position - 1).getImgs())
                   . dontAnimate().centerCrop()
                   .into(holder.imgAvatar);
           holder.txtName.setText(orderItems.get(position - 1).getItemName());
           // Grade and topic are joined with no separator.
           holder.txtSubject.setText(orderItems.get(position - 1).getGrade() + orderItems.get(position - 1).getTopic());
           holder.txtOld.setText("¥" + orderItems.get(position - 1).getPrice());
           // Built on each bind and captured by the listener, so a tap opens the lesson under
           // "lessonId" for the item bound here.
           final Bundle bundle = new Bundle();
           bundle.putInt("lessonId", orderItems.get(position - 1).getItemId());
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   CommonUtil.startActivity((Activity) mContext, holder.itemView, CourseDetailActivity.class, bundle);
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        // Counts n items plus the header, plus one more when a footer is set.
        return mFooterView != null ? orderItems.size() + 2 : orderItems.size() + 1;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{
        ImageView imgAvatar;
        TextView txtName,
                txtSubject,
                txtOld;
        //head
        TextView txtOrderNum,
                txtTime,
                txtStatus;
        //foot
        TextView txtOldPrice,
                txtCoupon,
                txtWay,
                txtReal;
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);

            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSubject = itemView.findViewById(R.id.txt_subject);
            txtOld = itemView.findViewById(R.id.txt_old_price);
            // Identity checks against the adapter's own views decide which extra fields exist.
            // Item rows leave the header and footer fields null.
            if (itemView == mHeaderView) {
                txtOrderNum = itemView.findViewById(R.id.txt_order_num);
                txtTime = itemView.findViewById(R.id.txt_time);
                txtStatus = itemView.findViewById(R.id.txt_status);
            }

            if (itemView == mFooterView) {
                txtOldPrice = itemView.findViewById(R.id.txt_old_priceeee);
                txtCoupon = itemView.findViewById(R.id.txt_coupon);
                txtWay = itemView.findViewById(R.id.txt_way);
                txtReal = itemView.findViewById(R.id.txt_real_price);
            }
        }
    }
}
