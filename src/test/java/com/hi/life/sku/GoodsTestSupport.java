package com.hi.life.sku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.Clicks;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.User;

import java.util.function.BooleanSupplier;


/** Helpers for the goods tests: a fresh normal user, laid-out list rows, the next started screen. */
public final class GoodsTestSupport {

    private GoodsTestSupport() {
    }

    /** Registers the phone (identity type 0, branch b1) through the app's UserApi, then signs it in. */
    public static User newUser(String phone) {
        // A normal user with password "123456", so it differs from the enterprise login used
        // elsewhere.
        TestSupport.register("b1", phone, "123456", null);
        return TestSupport.login(phone);
    }

    /** Runs the main looper, its clock moving on (delayed posts, animations), until the condition holds (ten seconds at most). */
    public static void until(BooleanSupplier condition) {
        // A shared name for the goods tests; the wait itself is TestSupport.idleUntil.
        TestSupport.idleUntil(condition);
    }

    /** Lays the list out and returns the row view at the position. */
    public static View row(RecyclerView list, int position) {
        // A larger size than the order helper uses, so more rows are laid out and have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position outside the laid-out area has no holder, and this line then fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a view; ButterKnife's click debouncing is switched back on first, as the main looper
     * may not have run the post that re-enables it since the last click.
     */
    public static void click(View view) {
        Clicks.rearm();
        view.performClick();
    }

    /** The class name of the next activity the given one started. */
    public static Intent next(Activity activity) {
        // Takes the intent off Robolectric's queue, so each started screen is seen only once; null
        // when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        // Fails when given null, so a missing start must be checked with assertNull instead.
        return intent.getComponent().getClassName();
    }
}
