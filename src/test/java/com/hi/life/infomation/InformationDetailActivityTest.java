/*
 * Exercises the news detail screen against the test backend: loading, comments and replies,
 * deletion, collect and praise counters, sharing, and behaviour for guests and for a second user.
 * open() starts the activity for a news id and waits until the view holds the news, its recipes
 * and its related items; comment() types and sends text and waits until the comment count grows.
 * Because the backend is reset before each test, news n2 starts with no comments and with seeded
 * collect and praise counts. TestSupport.login switches the current user within a test, and a
 * later open() sees the new user.
 */
package com.hi.life.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.infomation.view.InformationDetailView;
import com.hi.life.model.bean.Comment;
import com.hi.life.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Job 23 (news detail: comment, reply, delete, collect, praise) and job 37 (share). */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        Backend.reset();
    }

    private InformationDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class)
                .putExtra("information_id", id);
        InformationDetailActivity activity = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        // Fields are read straight from the view the presenter holds rather than through the
        // activity.
        InformationDetailView view = activity.presenter.getView();
        // Waits on all three because later assertions read each of them.
        TestSupport.idleUntil(() -> view.information != null && view.recipeAdapter.getItemCount() > 0
                && view.relateInfoAdapter.getItemCount() > 0);
        return activity;
    }

    private void comment(InformationDetailView view, String text) {
        // Counts top-level comments plus replies on the first one, so both a new comment and a
        // reply to comment 0 raise it; one comment without replies gives 1 + 0 = 1, and a reply to
        // it gives 1 + 1 = 2.
        int before = view.comments.size() + (view.comments.isEmpty() ? 0 : view.comments.get(0).sonNum);
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        view.comment_edt.setText(text);
        // Sending happens asynchronously, so the wait below is what guarantees the comment has
        // arrived.
        view.comment_txt.performClick();
        TestSupport.idleUntil(() -> view.comments.size() + (view.comments.isEmpty() ? 0 : view.comments.get(0).sonNum) > before);
    }

    @Test
    public void detailShowsNewsTagsRelatedAndRecipesThenCommentsCollectsPraisesShares() {
        TestSupport.login("13800000001");
        InformationDetailActivity activity = open("n2");
        InformationDetailView view = activity.presenter.getView();
        assertEquals("早餐吃什么更健康", view.titleTxt.getText().toString());
        assertEquals(1, view.tagAdapter.getItemCount());
        assertEquals("n1", view.relateInfoAdapter.getItem(0).id);
        // Three recipes, one tag and related news n1 all come from the backend seed for n2.
        assertEquals(3, view.recipeAdapter.getItemCount());

        // Opens the input layout; comment() expects it to be shown already.
        view.write_comment_txt.performClick();
        assertEquals(View.VISIBLE, view.write_comment_layout.getVisibility());
        comment(view, "很有用");
        assertEquals(1, view.comments.size());
        assertEquals("很有用", view.comments.get(0).content);

        view.collect_img.performClick();
        TestSupport.idleUntil(() -> view.information.collectionFlag == 1);
        assertEquals("2", view.collect_count_txt.getText().toString()); // seeded 1
        view.praise_img.performClick();
        // Praise goes through the same flag-then-count update as collect.
        TestSupport.idleUntil(() -> view.information.praiseFlag == 1);
        assertEquals("5", view.praise_count_txt.getText().toString()); // seeded 4

        // Idles first so the share click is not dropped in the same frame as the praise click.
        ShadowLooper.idleMainLooper();
        view.share_img.performClick();
        OnekeyShare share = OnekeyShare.getLastShown();
        // The share URL is the backend base URL plus the share page path with the news id.
        assertEquals(Backend.baseUrl() + "sharePage/info.html?id=n2", share.getParams().get("url"));
        assertEquals("早餐吃什么更健康", share.getParams().get("title"));
    }

    @Test
    public void replyOpensReplyScreenAndDeletingRemovesComment() {
        TestSupport.login("13800000001");
        InformationDetailView view = open("n2").presenter.getView();
        view.write_comment_txt.performClick();
        comment(view, "第一条");
        // replying to a comment without replies goes to the input box with that comment as parent
        view.commentAdapter.itemListener.onItemChildClick(0, R.id.replay_txt);
        // The reply counts under comment 0's sonNum, so the top-level list still holds one
        // comment.
        comment(view, "回复一");
        assertEquals(1, view.comments.size());
        assertEquals(1, view.comments.get(0).sonNum);

        // now it has a reply: the reply screen lists it and a second reply is added there
        view.commentAdapter.itemListener.onItemChildClick(0, R.id.replay_txt);
        // Once comment 0 has a reply, the same reply action starts InfoReplayActivity instead of
        // using the input box.
        Intent replyIntent = shadowOf(view.getActivity()).getNextStartedActivity();
        assertEquals(InfoReplayActivity.class.getName(), replyIntent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the reply screen is built from the
        // captured intent.
        InfoReplayActivity replay = Robolectric.buildActivity(InfoReplayActivity.class, replyIntent).setup().get();
        TestSupport.idleUntil(() -> replay.getAdapter() != null && replay.getAdapter().getItemCount() == 1);
        replay.write_comment_txt.performClick();
        ShadowLooper.idleMainLooper();
        replay.comment_edt.setText("回复二");
        replay.comment_txt.performClick();
        TestSupport.idleUntil(() -> replay.getAdapter().getItemCount() == 2);
        // The reply screen's result carries the updated comment under "object", with both replies
        // counted.
        Intent result = shadowOf(replay).getResultIntent();
        assertEquals(2, ((Comment) result.getParcelableExtra("object")).sonNum);

        // Deleting one's own comment asks for confirmation first; the positive button performs the
        // delete.
        view.commentAdapter.itemListener.onItemChildClick(0, R.id.delete_txt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> view.comments.isEmpty());
        assertEquals(View.VISIBLE, view.no_comment_txt.getVisibility());
    }

    @Test
    public void guestIsSentToLoginAndEmptyCommentIsNotSent() {
        InformationDetailView view = open("n2").presenter.getView();
        // As a guest, collecting sends the user to LoginActivity instead.
        view.collect_img.performClick();
        Intent next = shadowOf(view.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Logs in after the screen is open, so the same view is reused for the empty-comment
        // check.
        TestSupport.login("13800000001");
        view.write_comment_txt.performClick();
        ShadowLooper.idleMainLooper();
        // Text of only spaces counts as empty and must not be sent.
        view.comment_edt.setText("  ");
        view.comment_txt.performClick();
        // Waits a full second so any request that might have been sent would have returned before
        // the list is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(view.comments.isEmpty());
        assertEquals(View.VISIBLE, view.no_comment_txt.getVisibility());
    }

    @Test
    public void anotherUsersCommentHasNoDeleteAndServerKeepsIt() {
        TestSupport.login("13800000001");
        InformationDetailView first = open("n2").presenter.getView();
        first.write_comment_txt.performClick();
        comment(first, "别删我");

        String phone = "13900001212";
        // Registers and logs in a second user so the existing comment belongs to someone else.
        TestSupport.register("b1", phone, "123456", null);
        TestSupport.login(phone);

        InformationDetailView other = open("n2").presenter.getView();
        TestSupport.idleUntil(() -> other.comments.size() == 1);
        // Gives the list time to lay out, since a view holder for position 0 is only available
        // after layout.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View row = other.comment_list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.delete_txt).getVisibility());

        // Triggers delete through the listener even though the button is hidden, to check that the
        // server keeps the comment.
        other.commentAdapter.itemListener.onItemChildClick(0, R.id.delete_txt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Reopening reloads comments from the server, so one remaining comment shows the delete
        // did not happen.
        InformationDetailView again = open("n2").presenter.getView();
        TestSupport.idleUntil(() -> again.comments.size() == 1);
    }
}
