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
 * 资讯评论回复列表
 */

public class ReplyCommentAdapter extends BaseRecyclerAdapter<Comment> {
    public ReplyCommentAdapter(Context context, List<Comment> list) {
        super(context, list, R.layout.item_info_comment_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Comment comment, int position) {
        holder.setImage(R.id.icon_img, comment.photo + "", 0
                , true, R.mipmap.default_icon);
        holder.setImageUrl(R.id.user_name_txt, comment.nickName);
        holder.setImageUrl(R.id.time_txt, DateUtils.formatDate(new Date(comment.crtTime), "yyyy-MM-dd HH:mm"));
        holder.setImageUrl(R.id.content_txt, String.format("", comment.content, comment.pNickName, comment.pContent));
        holder.setOnClickListener2(R.id.replay_txt);
        holder.setOnClickListener2(R.id.delete_txt);

        if (UserSession.getUserId().equals(comment.crtUser)) {
            holder.setVisibility2(R.id.delete_txt, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.delete_txt, View.GONE);
        }
    }
}
