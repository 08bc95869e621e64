/*
 * Binds each Message to a row with its title, content and creation time. There is no click
 * handling. The caller owns the list and must notify the adapter after changing it.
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

import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.util.common.DateFormatter;

/**
 * The user's messages: title, text and time. Display only.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private Context mContext;
    private List<Message> messages;

    public MessageAdapter(Context context, List<Message> messages) {
        mContext = context;
        this.messages = messages;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The message is read fresh from the list on each bind, so the caller's edits show once
        // the adapter is notified.
        Message message = messages.get(position);
        holder.txtTitle.setText(message.getTitle());
        holder.txtContent.setText(message.getContent());
        // The created value is formatted by DateFormatter.getShortTime, the same formatter
        // InviteAdapter uses for its times.
        holder.txtTime.setText(DateFormatter.getShortTime(message.getCreated()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtContent;
        TextView txtTime;

        public MessageViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtContent = itemView.findViewById(R.id.txt_content);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }
}
