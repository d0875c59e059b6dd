/*
 * A full-screen, pull-to-refresh list of comments for one objectId, with an inline box for writing
 * a comment or a reply. Paging, posting and deleting all go through CommonApi with the shared
 * callback, which updates the comments list according to the command number. The page field holds
 * the last page the server confirmed, so load-more asks for the next one. replyId is set by
 * whichever write or reply action opened the input box last, and it is sent with the next post.
 */
package com.hi.life.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.infomation.InfoReplayActivity;
import com.hi.life.model.bean.Comment;
import com.hi.life.model.bean.PageData;

import app.api.CommonApi;
import app.net.DefaultDataCallback;
import app.util3.KeyboardUtil;
import app.util3.ToastUtil;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.RecyclerItemListener;
import app.dialog.RefreshListFragment;
import app.util2.DialogHelper;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;
import lib.common.core.widget.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommentListDialog extends RefreshListFragment<Comment> {

    @BindView(R.id.close_img)
    public ImageView closeImg;
    @BindView(R.id.comment_edt)
    public EditText commentEdt;
    @BindView(R.id.comment_txt)
    public TextView commentTxt;
    @BindView(R.id.write_comment_layout)
    public LinearLayout writeCommentLayout;
    @BindView(R.id.write_comment_txt)
    public TextView writeCommentTxt;

    /**
     * Created in setupListeners; loadPage and the other API calls depend on it, so they must not
     * run before that method.
     */
    public CommonApi commonApi;

    /**
     * Set from each list response whose currentPage lies within totalPage.
     */
    public int page =1;

    public String objectId;

    /**
     * Target of the next post: objectId for a top-level comment, or a comment's id when replying
     * to that comment. It is null until one of those actions runs.
     */
    public  String  replyId;

    /**
     * Shared with the adapter, and onList may swap it for a new list that it then hands to
     * setItems.
     */
    public List<Comment> comments;

    public CommentListDialog(Context context,String objectId,BaseRecyclerAdapter<Comment> adapter) {
        super(context, R.style.spawn_dialog_fullscreen, R.layout.comment_list_dialog_layout, adapter);
        this.objectId = objectId;
    }

    /**
     * 获取高度
     * @return
     */
    @Override
    public int getMinHeight() {
        // Uses the full screen height as the minimum height, so the dialog fills the display
        // vertically.
        return ScreenUtils.getScreenSize(context).y;
    }



    @Override
    public void setupListeners() {
        super.setupListeners();
        getWindow().setWindowAnimations(R.style.spawn_bottom_dialog_animation);
        writeCommentLayout.setVisibility(View.GONE);

        setItemDecoration(new DividerDecoration(1,context.getResources().getColor(R.color.list_divider_line_color),1));
        // Reuses the adapter's list if one exists, and otherwise installs an empty one so that
        // later add and remove calls have a target.
        if(getAdapter()!=null){
            comments = getData();
            if(comments==null){
                comments = new ArrayList<>();
                setData(comments);
            }
        }
        commonApi = new CommonApi(context);
    }

    @OnClick({R.id.close_img, R.id.comment_txt, R.id.write_comment_layout, R.id.write_comment_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.comment_txt:
                // The text is trimmed, so input made only of spaces counts as empty and is not
                // posted.
                String comment = commentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToast("");
                    return;
                }
                postComment(comment);
                break;
            case R.id.write_comment_layout:
                KeyboardUtil.toggleKeyboard(context);
                if (writeCommentLayout.getVisibility() == View.VISIBLE) {
                    writeCommentLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.write_comment_txt:
                writeCommentLayout.setVisibility(View.VISIBLE);
                commentEdt.setHint("");
                commentEdt.setText(null);
                commentEdt.requestFocus();
                KeyboardUtil.toggleKeyboard(context);
                replyId =  objectId;
                break;
        }
    }

    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // A refresh always restarts from page 1; onList clears the list when a response reports
        // currentPage 1.
        loadPage(1);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page after the last confirmed one, for example page 2 leads to loadPage(3).
        // The page field changes only when the response arrives.
        loadPage(page+1);
    }

    /**
     * 分页加载评论
     * @param page
     */
    public final void loadPage(int page){
        commonApi.queryComments(page, objectId, callback);
    }

    /**
     * 提交回答
     * @param comment
     */
    public final void postComment(String comment) {
        // Sends replyId as it was left by the last write or reply action; if neither action has
        // run, it is still null.
        commonApi.addComment(objectId, replyId, comment, callback);
    }

    public final void deleteComment(String sort) {
        // sort identifies the comment; any change to the list happens later in the callback.
        commonApi.deleteComment(objectId, sort, callback);
    }

    /**
     * 监听
     */
    public DefaultDataCallback callback = new DefaultDataCallback() {

        @Override
        public void onData(int command, Object data, PageData page) {
            super.onData(command, data, page);
            switch (command) {
                // Command 208: confirm with a toast, empty the input and reload from page 1.
                case 208:
                    ToastUtil.showToast("发表评论成功");
                    commentEdt.setText(null);
                    loadPage(1);
                    break;
                case 212:
                    // Removes the entry at the adapter's selected position, and shows the empty
                    // view once no entries remain.
                    comments.remove(getAdapter().getSelectedPosition());
                    getAdapter().notifyDataSetChanged();
                    setEmptyVisible(comments.size() == 0);
                    break;
            }
        }

        @Override
        public void onList(int command, List data, PageData page) {
            super.onList(command, data, page);
            // Only command 210 carries the list. Both the refresh and load-more spinners are
            // stopped, whichever one started the request.
            if (command == 210) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page != null) {
                    // When the page is in range, for example currentPage 2 of totalPage 5, it is
                    // stored and load-more stays enabled. When it is past the end, for example 6
                    // of 5, page is left unchanged and the footer shows no more data. When
                    // totalPage is 0, neither branch runs.
                    if (page.currentPage <= page.totalPage) {
                        CommentListDialog.this.page = page.currentPage;
                        refreshLayout.getRefreshFooter().setNoMoreData(false);
                    } else if (page.totalPage > 0) {
                        if (refreshLayout != null) refreshLayout.getRefreshFooter().setNoMoreData(true);
                    }
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page.currentPage == 1) {
                        comments.clear();
                    }
                    if (data != null && data.size() > 0) {
                        comments.addAll(data);
                    }
                } else {
                    // Without paging info, the response is taken as the whole list and copied into
                    // a new list.
                    comments = data == null ? new ArrayList<>() : new ArrayList<>(data);
                }
                // Hands the possibly replaced list back to the adapter, so that later removals
                // change the same list the adapter shows.
                if (getAdapter() != null) getAdapter().setItems(comments);
                if (isEmpty()) {
                    setEmptyVisible(true);
                } else {
                    setEmptyVisible(false);
                }
            }
        }
    };

    @Override
    public void onShown() {
        super.onShown();
        // Loads page 1 as soon as the dialog appears, and shows a loading toast in the meantime.
        ToastUtils.showToast(context,R.string.loading);
        loadPage(1);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        ButterKnife.bind(this, dialog);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        setItemListener(new RecyclerItemListener(){
            @Override
            public void onItemChildClick(int position, int id) {
                switch (id) {
                    case R.id.delete_txt:
                        // The item is deleted only after the user confirms, and its sort value is
                        // read at the moment of confirmation.
                        DialogHelper.showConfirmDialog(context, null, "", "", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteComment(getAdapter().getItem(position).sort);
                            }
                        }, null);
                        break;
                    case R.id.replay_txt:
                        // A comment that already has replies opens InfoReplayActivity with the
                        // comment as an extra, which requires Comment to be Parcelable. Any other
                        // comment opens the input box here so the user can reply directly.
                        if(getAdapter().getItem(position).sonNum>0){
                            //跳转到当前回复:
                            context.startActivity(new Intent(context, InfoReplayActivity.class)
                                    .putExtra("object", (Parcelable) getAdapter().getItem(position))
                                    .putExtra("information_id",""));
                        }else{
                            //跳转到当前评论:
                            writeCommentLayout.setVisibility(View.VISIBLE);
                            writeCommentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
                            commentEdt.setHint("" + getAdapter().getItem(position).nickName + ":");
                            commentEdt.setText(null);
                            commentEdt.requestFocus();
                            KeyboardUtil.toggleKeyboard(context);
                            // Later posts go to this comment until another action changes replyId.
                            replyId =  getAdapter().getItem(position).id;
                        }

                        break;
                }

            }

            @Override
            public void onItemChildLongClick(int position, int id) {
            }
        });

    }

    @Override
    public void onItemClicked(Comment comment, int position) {
        super.onItemClicked(comment, position);
    }

}
