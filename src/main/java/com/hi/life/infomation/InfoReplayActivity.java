/*
 * Shows one comment, passed in as "object", as a header, with its list of replies below it, and
 * lets a logged-in user reply to it or to any listed reply, or delete either. Taps open a
 * write-comment panel in place of the bottom menu and record in replyId which item the next reply
 * targets. The presenter reports results by request code: under 208 the list is reloaded and
 * sonNum goes up; under 212 the list is reloaded and sonNum goes down, or the screen closes when
 * the deleted item was the header. The updated comment goes back to the caller through setResult.
 */
package com.hi.life.infomation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.infomation.presenter.InfoReplayPresenter;
import com.hi.life.model.bean.Comment;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.LoginActivity;

import app.adapter.RecyclerItemListener;
import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.util2.ToastUtils;
import app.information.adapter.ReplyCommentAdapter;
import app.util3.KeyboardUtil;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.util.Date;
import java.util.List;

/**
 * 回复
 */
public class InfoReplayActivity extends ListRecyclerActivity<Comment, InfoReplayPresenter> {

  @BindView(R.id.delete_txt)
  public TextView deleteTxt;
  @BindView(R.id.icon_img)
  public ImageView iconImg;
  @BindView(R.id.user_name_txt)
  public TextView userNameTxt;
  @BindView(R.id.time_txt)
  public TextView timeTxt;
  @BindView(R.id.content_txt)
  public TextView contentTxt;
  @BindView(R.id.comment_edt)
  public EditText comment_edt;
  @BindView(R.id.comment_txt)
  public TextView comment_txt;
  @BindView(R.id.write_comment_txt)
  public TextView write_comment_txt;
  @BindView(R.id.bottom_menu_layout)
  public LinearLayout bottom_menu_layout;
  @BindView(R.id.write_comment_layout)
  public LinearLayout write_comment_layout;

  /**
   * Header comment read from the Intent. Its sort keys the list and delete calls, and its sonNum
   * is adjusted locally and returned to the caller.
   */
  public Comment comment;
  /**
   * Id of the item the next submitted reply targets. It is set each time the panel opens: to the
   * header's id from write_comment_txt, or to a listed reply's id from replay_txt.
   */
  public String replyId;
  /**
   * Sort of the item whose deletion was last confirmed. onData compares it with the header's sort
   * under 212.
   */
  public String deletedSort;

  /**
   * Pull-to-refresh and load-more are off, so the list changes only through the explicit
   * replayList calls.
   */
  @Override
  public boolean isRefreshEnabled() {
    return false;
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_replay);
  }

  @Override
  public void initRefreshLayout() {
    super.initRefreshLayout();
    setTitleText(R.string.replay);

    // comment must be present: fillHeader and the replayList call below dereference it straight
    // away.
    comment = getIntent().getParcelableExtra("object");

    fillHeader();

    // The presenter must exist before replayList runs. The adapter wraps dataList, which onList
    // fills.
    presenter = new InfoReplayPresenter(this);
    setAdapter(new ReplyCommentAdapter(getContext(), dataList));

    presenter.replayList(getIntent().getStringExtra("information_id"),comment.sort);
  }

  public final void fillHeader() {
    userNameTxt.setText(comment.nickName);
    timeTxt.setText(DateUtils.formatDate(new Date(comment.crtTime), "yyyy-MM-dd HH:mm"));
    contentTxt.setText(comment.content);
    ImageLoader.loadImageInternal(getContext(), comment.photo + "", iconImg, 0, true, R.mipmap.default_icon);
  }

  /**
   * On every ACTION_DOWN, the raw screen coordinates are compared with write_comment_layout's
   * on-screen rectangle. For a layout at (0,1500) of size 1080x200, the bottom is 1700, so a tap
   * at y=800 falls outside and hides the keyboard. The event is still passed to super, so the
   * tapped view receives it as well.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      int[] locations = new int[]{0, 0};
      write_comment_layout.getLocationOnScreen(locations);
      int left = locations[0];
      int top = locations[1];
      int bottom = top + write_comment_layout.getHeight();
      int right = left + write_comment_layout.getWidth();
      if (ev.getRawX() < left
        || ev.getRawX() > right
        || ev.getRawY() < top
        || ev.getRawY() > bottom) {
        // 隐藏输入法
        KeyboardUtil.hideKeyboard(this);

        // The check keeps repeated taps outside the panel from replaying the fade-in once the menu
        // is already showing.
        if (bottom_menu_layout.getVisibility() != View.VISIBLE) {
          // 收起"写评论"，显示底部菜单
          bottom_menu_layout.setVisibility(View.VISIBLE);
          write_comment_layout.setVisibility(View.GONE);
          bottom_menu_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @OnClick({R.id.delete_txt, R.id.comment_txt, R.id.write_comment_txt})
  public void onViewClick(View view) {
    // Login gate for all three buttons: a logged-out user is sent to LoginActivity and the click
    // does nothing else.
    if (!UserSession.isLoggedIn()) {
      getContext().startActivity(new Intent(getContext(), LoginActivity.class));
      return;
    }
    switch (view.getId()) {
      case R.id.delete_txt:
        DialogHelper.showConfirmDialog(getContext(), null,
          "",
          "",
          "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
              // Deletes the header comment. Recording its sort in deletedSort lets onData
              // recognise that the header itself is gone and close the screen.
              presenter.deleteComment(getIntent().getStringExtra("information_id"), comment.sort);
              deletedSort = comment.sort;
            }
          }, null);
        break;
      case R.id.comment_txt:
        // The text is trimmed, so input made only of whitespace counts as empty and is not
        // submitted.
        String content = comment_edt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
          ToastUtil.showToast("");
          return;
        }
        // replyId picks the target: the header or a reply, whichever opened the panel most
        // recently.
        presenter.comment(getIntent().getStringExtra("information_id"), content, replyId);
        break;
      case R.id.write_comment_txt:
        // 显示"写评论"
        bottom_menu_layout.setVisibility(View.GONE);
        write_comment_layout.setVisibility(View.VISIBLE);
        write_comment_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

        // 清空和刷新"写评论"
        comment_edt.setHint("");
        comment_edt.setText(null);

        // 键盘
        comment_edt.requestFocus();
        KeyboardUtil.showKeyboard(this, comment_edt);

        // Targets the header comment.
        replyId = comment.id;
        break;
    }
  }

  @Override
  public void initListeners() {
    super.initListeners();
    // replay_txt opens the panel with a hint naming that reply's author and targets that reply.
    // delete_txt asks for confirmation before deleting that reply.
    setItemListener(new RecyclerItemListener() {
      @Override
      public void onItemChildClick(int position, int viewId) {
        switch (viewId) {
          case R.id.replay_txt:
            // 显示"写评论"
            bottom_menu_layout.setVisibility(View.GONE);
            write_comment_layout.setVisibility(View.VISIBLE);
            write_comment_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

            // 清空和刷新"写评论"
            comment_edt.setHint("" + getAdapter().getItem(position).nickName + ":");
            comment_edt.setText(null);

            // 键盘
            comment_edt.requestFocus();
            KeyboardUtil.showKeyboard(InfoReplayActivity.this, comment_edt);

            replyId = getAdapter().getItem(position).id;
            break;
          case R.id.delete_txt:
            DialogHelper.showConfirmDialog(getContext(), null,
              "",
              "",
              "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                  // The position is resolved against the adapter when the dialog is confirmed, not
                  // when the click happens.
                  presenter.deleteComment(getIntent().getStringExtra("information_id"), getAdapter().getItem(position).sort);
                  deletedSort = getAdapter().getItem(position).sort;
                }
              }, null);
            break;
        }
      }

      @Override
      public void onItemChildLongClick(int position, int viewId) {

      }
    });
  }

  @Override
  public int getRequestCode() {
    // onStart shows the submit-loading toast for this code as well as for 208 and 212.
    return 211;
  }

  @Override
  public void onList(int requestCode, List result, PageData page) {
    super.onList(requestCode, result, page);
    // Replaces the title with the number of items returned; for example, a list of three replies
    // sets the title to "3".
    setTitleText(result.size() + "");
  }

  @Override
  public void onStart(int requestCode) {
    super.onStart(requestCode);
    if (requestCode == 208
      || requestCode == 211
      || requestCode == 212) {
      ToastUtils.show(getContext(), R.string.submit_loading);
    }
  }

  @Override
  public void onData(int requestCode, Object result, PageData page) {
    super.onData(requestCode, result, page);
    // Reloads the list, adds one to sonNum (for example, 4 becomes 5), and sets a result carrying
    // the updated comment so the caller can show the new count.
    if (requestCode == 208) {
      presenter.replayList(getIntent().getStringExtra("information_id"),comment.sort);

      comment.sonNum += 1;

      setResult(RESULT_OK,new Intent().putExtra("object",comment));
    } else if (requestCode == 212) {
      // When the deleted item was the header, the result is RESULT_OK with no data and the screen
      // finishes. Otherwise a reply was removed: the list is reloaded and sonNum drops by one.
      if (comment.sort.equals(deletedSort)) {
        setResult(RESULT_OK);
        finish();
      } else {
        presenter.replayList(getIntent().getStringExtra("information_id"),comment.sort);
        comment.sonNum -= 1;
        setResult(RESULT_OK,new Intent().putExtra("object",comment));
      }
    }
  }
}
