/*
 * A RecyclerView adapter over a LessonCart list owned by its caller, binding a name, a price after
 * a yuan sign and a check icon taken from the selected field. A row tap flips that field on the
 * shared item and then posts CartEvent with the row's index and new value on AppService's bus.
 * Afterwards it rebinds just that row.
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
import top.sydedor.dms.model.event.CartEvent;
import top.sydedor.dms.model.pojo.LessonCart;

/**
 * Cart rows with a check mark. Tapping a row toggles its selection and tells CartActivity through
 * a CartEvent carrying the row's index in the shared list.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy, so the toggle below is visible to the caller even
     * without the event.
     */
    private List<LessonCart> lessons;

    public CartAdapter(Context context, List<LessonCart> lessons) {
        mContext = context;
        this.lessons = lessons;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new CartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, int position) {
        LessonCart lessonCart = lessons.get(position);
        holder.txtName.setText(lessonCart.getItemName());
        holder.txtPrice.setText("\u00a5" + lessonCart.getPrice());
        // Only 1 counts as selected, and any other value shows the empty mark.
        holder.imgCheck.setImageResource(lessonCart.getSelected() == 1 ? R.mipmap.ic_choose_green_s : R.mipmap.ic_choose_green_n);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row moved since binding still reports
                // its current index.
                int index = holder.getAdapterPosition();
                // NO_POSITION means the row has been removed or is waiting for a layout pass, so
                // the tap is ignored.
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // 1 becomes 0, and 0 or any other value becomes 1.
                int selected = lessons.get(index).getSelected() == 1 ? 0 : 1;
                lessons.get(index).setSelected(selected);
                AppService.getBus().post(new CartEvent(index, selected));
                // Only this row is rebound so that its check icon shows the new value.
                notifyItemChanged(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheck;
        TextView txtName;
        TextView txtPrice;

        public CartViewHolder(View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.img_check);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
        }
    }
}
