/*
 * Each row pairs a colour swatch with the topic of the DayStaticIndex at the same position. The
 * colour depends only on the row index. The list must therefore stay in the same order as the
 * pie's slices, or the legend will not match.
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

import top.sydedor.dms.model.pojo.DayStaticIndex;
import top.sydedor.dms.util.common.ColorUtil;

/**
 * Legend of the day pie: entry i has the colour of slice i, ColorUtil.pickColor(i), and the
 * subject's name.
 */
public class LessonColorAdapter extends RecyclerView.Adapter<LessonColorAdapter.ColorViewHolder> {

    private Context mContext;
    private List<DayStaticIndex> titles;

    public LessonColorAdapter(Context context, List<DayStaticIndex> titles) {
        mContext = context;
        this.titles = titles;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_color, parent, false);
        return new ColorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The colour is taken from the position, not from the item. Reordering or filtering titles
        // without doing the same to the chart breaks the match.
        holder.viewColor.setBackgroundColor(ColorUtil.pickColor(position));
        // Only the topic field of each DayStaticIndex is shown here.
        holder.txtName.setText(titles.get(position).getTopic());
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        View viewColor;
        TextView txtName;

        public ColorViewHolder(View itemView) {
            super(itemView);
            viewColor = itemView.findViewById(R.id.view_color);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
