package com.hi.life.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.TestSupport;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.PageData;

import org.robolectric.RuntimeEnvironment;

import app.api.UserApi;
import app.net.DefaultDataCallback;
import backend.Backend;

/** Shared by the order and pay tests: a fresh seeded state, the enterprise user signed in, toasts, list rows. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    public static void freshLogin() {
        // Granted before signing in, so the sign-in below runs with the phone state permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The backend is started before the reset, so every test begins from the same seeded
        // orders and addresses.
        TestSupport.backend();
        Backend.reset();
        // Signs in as the enterprise user that the order and pay tests expect.
        TestSupport.login("13800000001");
    }

    /** Like TestSupport.idleUntil, but lets the looper clock run, so that layout passes (ViewPager pages) happen. */
    public static void until(java.util.function.BooleanSupplier condition) {
        TestSupport.idleUntil(() -> {
            // Each poll moves the clock 16 ms, about one frame, so posted layout passes and pager
            // page creation run between checks.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Saves an address of the signed-in user through the app's UserApi. */
    public static void saveAddress(String name, double latitude, double longitude, int defaultFlag) {
        Address a = new Address();
        a.name = name;
        a.telphone = "13811112222";
        a.address = "北京市北京市朝阳区";
        a.detail = "建国路1号";
        a.latitude = latitude;
        a.longitude = longitude;
        a.defaultFlag = defaultFlag;
        // A one-element array, because the callback can only capture an effectively final local.
        boolean[] done = new boolean[1];
        new UserApi(RuntimeEnvironment.getApplication()).saveAddress(a, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                done[0] = true;
            }
        });
        // Returns only once onData has run; an error callback never sets the flag, so the wait
        // runs until idleUntil gives up.
        TestSupport.idleUntil(() -> done[0]);
    }

    /** Lays the list out and returns the view with the id in the row at the position. */
    public static View rowView(RecyclerView list, int position, int id) {
        // An exact 480 by 1600 size lays rows out and binds them; a position outside the laid-out
        // rows has no holder and fails below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row itself rather than a child view.
        return id == 0 ? row : row.findViewById(id);
    }
}
