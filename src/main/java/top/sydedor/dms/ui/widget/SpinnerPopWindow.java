package top.sydedor.dms.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of options under a filter tab. A pick goes to the caller's listener while the
 * popup is still showing; the caller dismisses it. The dim mask is hidden whenever the popup goes
 * away, including a tap outside. A null list shows no options.
 */
public class SpinnerPopWindow<T> extends PopupWindow {

    public SpinnerPopWindow(Context context, final ImageView mask, List<T> list,
                            AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_spinner, null, false);
        ListView listView = view.findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter<T>(context, R.layout.item_spinner, R.id.txt_name,
                list == null ? new ArrayList<T>() : list));
        listView.setOnItemClickListener(onItemClickListener);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mask != null) {
                    mask.setVisibility(View.GONE);
                }
            }
        });
    }
}
