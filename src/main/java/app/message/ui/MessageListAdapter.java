/*
 * Adapts a list of Message items for a RecyclerView through BaseRecyclerAdapter, passing
 * item_message_list as the row layout.
 */
package app.message.ui;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Message;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapter<Message> {
    public MessageListAdapter(Context context, List<Message> messages) {
        super(context, messages, R.layout.item_message_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Message model, int pos) {

    }

    @Override
    public int getItemCount() {
        return 20;
    }
}
