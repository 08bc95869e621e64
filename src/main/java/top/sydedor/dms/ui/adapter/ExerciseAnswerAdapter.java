/*
 * Shows the choices of one exercise as a list, labels them A to H by position, and lets the user
 * pick one. The click listener writes the selection into the choice objects themselves: the tapped
 * one gets deleted value 11 and the others 0. It then redraws the whole list, and onBindViewHolder
 * picks each row's background from that value. The list is the caller's own reference, so the
 * caller sees the selection too.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.ExerciseChoice;

/**
 * 回答问题adapter
 */

public class ExerciseAnswerAdapter extends RecyclerView.Adapter<ExerciseAnswerAdapter.AnswerViewHolder> {

    private Context mContext;
    /**
     * Holds the same list object the caller passed in; selection state lives in these elements,
     * not in the adapter.
     */
    private List<ExerciseChoice> choices;

    public ExerciseAnswerAdapter(Context context, List<ExerciseChoice> choices) {
        this.mContext = context;
        this.choices = choices;
    }


    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choice, parent,false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        ExerciseChoice choice = choices.get(position);
        if (choice.getDeleted() == 11){     //判断答案是否被选中
            holder.txtPosition.setBackgroundResource(R.drawable.bg_choice_selected);
        }else {
            holder.txtPosition.setBackgroundResource(R.drawable.bg_choice_normal);
        }
        // Empty content clears the text view, so a reused holder does not keep the text it showed
        // before.
        if (!TextUtils.isEmpty(choice.getContent())){
            holder.txtChoice.setText(choice.getContent());
        } else {
            holder.txtChoice.setText("");
        }
        // The label comes from the position only: 0 gives A, 6 gives G, and every position from 7
        // on gives H.
        String choicePosition;
        switch (position){
            case 0:
                choicePosition = "A";
                break;
            case 1:
                choicePosition = "B";
                break;
            case 2:
                choicePosition = "C";
                break;
            case 3:
                choicePosition = "D";
                break;
            case 4:
                choicePosition = "E";
                break;
            case 5:
                choicePosition = "F";
                break;
            case 6:
                choicePosition = "G";
                break;
            default:
                choicePosition = "H";
                break;
        }
        holder.txtPosition.setText(choicePosition);
        // Attached again on every bind, so a reused holder's listener refers to the choice now at
        // this position.
        holder.addOnItemChoiceListener(choice);
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_position)
        TextView txtPosition;
        @BindView(R.id.txt_choice)
        TextView txtChoice;
        @BindView(R.id.un_line)
        TextView unLine;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void addOnItemChoiceListener(final ExerciseChoice choice){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every choice first, so after a tap only the tapped choice holds 11.
                    for (ExerciseChoice choice : choices){
                        choice.setDeleted(0);
                    }
                    choice.setDeleted(11);
                    // A full refresh is needed because the row that was selected before, anywhere
                    // in the list, must also repaint its normal background.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
