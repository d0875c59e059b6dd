/*
 * Binds each comment to a row with avatar, nickname, formatted creation time and text, plus reply
 * and delete actions that report clicks. The reply label shows the number of child replies when
 * there are any. The delete action appears only on comments created by the user in the current
 * session.
 */
package app.information.adapter;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Comment;

import app.util3.UserSession;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 资讯评论列表
 */

public class CommentAdapter extends BaseRecyclerAdapter<Comment> {
    public CommentAdapter(Context context, List<Comment> list) {
        super(context, list, R.layout.item_info_comment_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Comment comment, int position) {
        holder.setImage(R.id.icon_img, comment.photo + "", 0
                , true, R.mipmap.default_icon);
        holder.setText(R.id.user_name_txt, comment.nickName);
        // new Date treats crtTime as epoch milliseconds, shown to the minute.
        holder.setText(R.id.time_txt, DateUtils.formatDate(new Date(comment.crtTime), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.content_txt, comment.content);
        holder.setOnClickListener(R.id.replay_txt);
        holder.setOnClickListener(R.id.delete_txt);

        if (comment.sonNum > 0) {
            // e.g. sonNum 3 puts 3 in front of the replay string.
            holder.setText(R.id.replay_txt, (comment.sonNum + context.getString(R.string.replay)));
        } else {
            holder.setText(R.id.replay_txt, R.string.replay);
        }
        // UserSession.getUserId() is dereferenced here, so it must not be null while rows are
        // bound. Both branches set visibility so a recycled row never keeps another comment's
        // state.
        if (UserSession.getUserId().equals(comment.crtUser)) {
            holder.setVisibility(R.id.delete_txt, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.delete_txt, View.GONE);
        }
    }
}
