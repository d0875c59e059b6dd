/*
 * Drives RecipeDetailActivity through its presenter's view, reading the view's adapters, its
 * widgets and the recipe it holds. open builds a fully set-up screen and returns once the recipe
 * and some recommendations have arrived. comment opens the write box, types, sends, and waits for
 * the list count and an emptied input box. Ratings are given by calling the rating bar's listener
 * with fromUser true. What the screen reports back to its caller is read from the activity's
 * result intent.
 */
package com.hi.life.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.hi.life.TestSupport;
import com.hi.life.recipe.view.RecipeDetailView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Job 25: recipe detail with steps and materials; collect, rate, comment and the comments dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        Backend.reset();
    }

    private RecipeDetailView open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
                .putExtra("recipe_id", id);
        RecipeDetailActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        RecipeDetailView view = activity.presenter.getView();
        // open returns only when the recipe is set and the recommendation list has at least one
        // item.
        TestSupport.idleUntil(() -> view.recipe != null && view.recommendAdapter.getItemCount() > 0);
        return view;
    }

    private void comment(RecipeDetailView view, String text, int shown) {
        view.writeCommentTxt.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        view.comment_edt.setText(text);
        view.comment_txt.performClick();
        // Waiting for the input to be emptied as well as for the count makes sure the send has
        // finished before the next comment starts.
        TestSupport.idleUntil(() -> view.commentAdapter.getItemCount() == shown && view.comment_edt.length() == 0);
    }

    @Test
    public void detailShowsRecipeAndUserCollectsRatesAndComments() {
        TestSupport.login("13800000001");
        RecipeDetailView view = open("m1");
        assertEquals("番茄炒蛋", view.titleTxt.getText().toString());
        assertEquals(3, view.stepsAdapter.getItemCount());
        assertEquals(2, view.mainMaterialAdapter.getItemCount());
        assertEquals(2, view.assistantMaterialAdapter.getItemCount());
        assertEquals(3, view.relateClassifyAdapter.getItemCount());
        assertEquals(3, view.recommendAdapter.getItemCount());

        view.collectCb.performClick();
        TestSupport.idleUntil(() -> view.recipe.collectionFlag == 1);
        // -1 is the default, so a missing collectionFlag extra in the result fails here.
        assertEquals(1, shadowOf(view.getActivity()).getResultIntent().getIntExtra("collectionFlag", -1));

        view.scoreRate.setRating(4);
        // The listener is called by hand with fromUser true, as a user's drag would do.
        view.scoreRate.getOnRatingBarChangeListener().onRatingChanged(view.scoreRate, 4, true);
        TestSupport.idleUntil(() -> view.recipe.scoreCount == 1);
        // After one rating of 4 the recipe counts one score, and the result intent carries 4 as
        // scoreTotal.
        assertEquals(4, shadowOf(view.getActivity()).getResultIntent().getIntExtra("scoreTotal", -1));

        for (int i = 1; i <= 6; i++) {
            // The list shows at most five comments: for i = 1 to 5 the expected count is i, and
            // for i = 6 it stays 5.
            comment(view, "评论" + i, Math.min(i, 5));
        }
        TestSupport.idleUntil(() -> view.moreCommentTxt.getVisibility() == android.view.View.VISIBLE);
        // The newest comment is listed first.
        assertEquals("评论6", view.commentAdapter.getItem(0).content);
        assertEquals(android.view.View.VISIBLE, view.moreCommentTxt.getVisibility());
        view.moreCommentTxt.performClick();
        // The dialog behind the more link lists all six comments, one more than the five on the
        // page.
        TestSupport.idleUntil(() -> view.commentListDialog.getAdapter().getItemCount() == 6);

        // the score given is shown again on a later visit
        RecipeDetailView again = open("m1");
        // A second screen for the same recipe restores the user's own rating, so 4 must come back
        // from the server along with the collect flag.
        TestSupport.idleUntil(() -> again.scoreRate.getRating() == 4);
        assertEquals(1, again.recipe.collectionFlag);
    }

    @Test
    public void guestSeesNoCommentsAndIsAskedToLogInToRate() {
        RecipeDetailView view = open("m5");
        // The guest is shown no comments for m5.
        assertEquals(0, view.commentAdapter.getItemCount());
        view.scoreRate.getOnRatingBarChangeListener().onRatingChanged(view.scoreRate, 3, true);
        Intent next = shadowOf(view.getActivity()).getNextStartedActivity();
        assertEquals(com.hi.life.user.LoginActivity.class.getName(), next.getComponent().getClassName());
        // No score is counted, since the guest is sent to login instead.
        assertTrue(view.recipe.scoreCount == 0);
    }

    @Test
    public void ratingBelowOneStarIsRefusedAndNotCounted() {
        TestSupport.login("13800000001");
        RecipeDetailView view = open("m6");
        view.scoreRate.setRating(0.5f);
        view.scoreRate.getOnRatingBarChangeListener().onRatingChanged(view.scoreRate, 0.5f, true);
        // The clock is moved on by one second, so a request sent for the half star would have
        // finished before the count is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, view.recipe.scoreCount);
        // Reopening reads the server's count, so a score kept only on the server would still show
        // up here.
        RecipeDetailView again = open("m6");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, again.recipe.scoreCount);
    }

    /** A score given before the recipe has arrived is not sent, and the screen stays. */
    @Test
    public void ratingBeforeTheRecipeArrivesIsNotSent() {
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
                .putExtra("recipe_id", "m6");
        // Only create() runs and the looper has not idled yet, so the rating is given while the
        // recipe is still null.
        RecipeDetailView view = Robolectric.buildActivity(RecipeDetailActivity.class, intent).create().get().presenter.getView();
        assertNull(view.recipe);
        view.scoreRate.getOnRatingBarChangeListener().onRatingChanged(view.scoreRate, 4, true);
        TestSupport.idleUntil(() -> view.recipe != null);
        // One more second lets any score sent in the meantime reach the recipe's count.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, view.recipe.scoreCount);
    }
}
