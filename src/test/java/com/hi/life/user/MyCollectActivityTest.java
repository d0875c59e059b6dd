/*
 * Checks the collections screen. Items are marked collected through CommonApi.markRelation before
 * any screen opens. The first test then walks the three tabs of MyCollectActivity, each list
 * filled from the backend after layout, and removes one news item through the delete dialog. The
 * second test un-collects from the news detail screen, hands that screen's result back by hand and
 * expects the row gone. Both tests reset the backend first, so the counts hold only what each test
 * collects.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.infomation.InformationDetailActivity;
import com.hi.life.infomation.view.InformationDetailView;
import com.hi.life.model.bean.PageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.api.CommonApi;
import app.information.CollectedInfoFragment;
import app.net.DefaultDataCallback;
import app.recipe.ui.CollectedRecipeFragment;
import app.sku.fragment.CollectedSkuFragment;
import backend.Backend;

/** Job 27: my collections, news and recipe tabs (119), un-collect (206). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Reset after backend setup, so collections from earlier tests do not change the counts.
        Backend.reset();
    }

    private void collect(String id, int type) {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda
        // reads.
        final boolean[] done = new boolean[1];
        // The type picks the tab the item later appears under: 1 news, 2 recipes, 4 goods, as the
        // first test shows.
        new CommonApi(RuntimeEnvironment.getApplication()).markRelation(id, type, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int code, Object data, PageData page) {
                done[0] = true;
            }
        });
        // Blocks until the callback fires, so each collection exists before the next step.
        TestSupport.idleUntil(() -> done[0]);
    }

    @Test
    public void collectionsAreListedByTypeAndUncollectRemovesThem() {
        TestSupport.login("13800000001");
        collect("n1", 1);
        collect("n3", 1);
        collect("m2", 2);
        collect("s2", 4);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.selectTab(home, R.id.personal_rb);
        home.findViewById(R.id.my_collect_txt).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());

        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class, intent).setup().get();
        // Three tabs: goods at index 0, news at 1, recipes at 2.
        assertEquals(3, activity.pagerAdapter.getCount());
        // Each idle period lets a newly shown list refresh itself before its adapter is polled.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the lists refresh themselves once laid out
        CollectedSkuFragment skus = (CollectedSkuFragment) activity.pagerAdapter.getItem(0);
        TestSupport.idleUntil(() -> skus.getAdapter() != null && skus.getAdapter().getItemCount() == 1);
        // A goods row opens the detail with its id under "sku_id".
        skus.onItemClick(0);
        assertEquals("s2", shadowOf(activity).getNextStartedActivity().getStringExtra("sku_id"));

        activity.getViewPager().setCurrentItem(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        CollectedInfoFragment infos = (CollectedInfoFragment) activity.pagerAdapter.getItem(1);
        TestSupport.idleUntil(() -> infos.getAdapter() != null && infos.getAdapter().getItemCount() == 2);
        // n3, collected after n1, comes first.
        assertEquals("n3", infos.getItem(0).id);

        // Calls the adapter's child-click listener for the delete icon directly; removal waits for
        // the positive button of the confirm dialog.
        infos.getAdapter().itemListener.onItemChildClick(0, R.id.delete_img);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal goes through the server, so the count drops only after the reply; n1 is what
        // remains.
        TestSupport.idleUntil(() -> infos.getAdapter().getItemCount() == 1);
        assertEquals("n1", infos.getItem(0).id);

        activity.getViewPager().setCurrentItem(2);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        CollectedRecipeFragment recipes = (CollectedRecipeFragment) activity.pagerAdapter.getItem(2);
        TestSupport.idleUntil(() -> recipes.getAdapter() != null && recipes.getAdapter().getItemCount() == 1);
        assertEquals("m2", recipes.getItem(0).id);
    }

    @Test
    public void uncollectingInTheDetailDropsTheRowOnReturn() {
        TestSupport.login("13800000001");
        collect("n4", 1);
        // Opened without an intent; the news tab is selected by hand.
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        activity.getViewPager().setCurrentItem(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        CollectedInfoFragment infos = (CollectedInfoFragment) activity.pagerAdapter.getItem(1);
        TestSupport.idleUntil(() -> infos.getAdapter() != null && infos.getAdapter().getItemCount() == 1);

        infos.onItemClick(0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        InformationDetailView view = detail.presenter.getView();
        TestSupport.idleUntil(() -> view.information != null);
        // collectionFlag 1 marks the item collected; clicking the icon clears it to 0 once the
        // server answers.
        assertEquals(1, view.information.collectionFlag);
        view.collect_img.performClick();
        TestSupport.idleUntil(() -> view.information.collectionFlag == 0);

        // Delivers the detail screen's result intent to the list activity by hand; the row is gone
        // right afterwards, with no wait.
        shadowOf(activity).receiveResult(open, android.app.Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(0, infos.getAdapter().getItemCount());
    }
}
