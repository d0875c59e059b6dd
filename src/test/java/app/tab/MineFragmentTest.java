/*
 * Checks the personal tab of the home screen under Robolectric. Signed out, its rows lead to the
 * login screen while settings still opens directly. Signed in against the backend replacement, the
 * header fills in and each row opens its own screen. mine() builds HomeActivity and selects the
 * personal tab. assertOpens taps a row in myFragment and compares the next started activity's
 * class name. The backend must be running before the activity is built, and the signed-in test
 * resets it and logs in first, so the header requests carry a session.
 */
package app.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.home.view.MyView;
import com.hi.life.message.MessageActivity;
import com.hi.life.order.OrdersActivity;
import com.hi.life.user.AddressActivity;
import com.hi.life.user.BillListActivity;
import com.hi.life.user.InviteCodeActivity;
import com.hi.life.user.LoginActivity;
import com.hi.life.user.MyCollectActivity;
import com.hi.life.user.MySkuActivity;
import com.hi.life.user.SetupActivity;
import com.hi.life.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Selects the personal tab, the state both tests start from.
     */
    private HomeActivity mine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.personal_rb).performClick();
        return home;
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks only
     * the screen opened by this tap. TestSupport.click also idles the main looper, which lets
     * ButterKnife take the next tap in the loops below.
     */
    private static void assertOpens(HomeActivity home, int row, Class<?> screen) {
        TestSupport.click(home.myFragment.getView().findViewById(row));
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutRowsLeadToLogin() {
        TestSupport.backend();
        HomeActivity home = mine();
        // Without a session the invitation row stays hidden; the signed-in test waits for it to
        // become visible instead.
        assertEquals(View.GONE, home.myFragment.getView().findViewById(R.id.invite_txt).getVisibility());
        // The name row is one of the rows that sends a signed-out user to login here.
        for (int row : new int[]{R.id.my_order_txt, R.id.water_txt, R.id.my_address_txt, R.id.name_txt}) {
            assertOpens(home, row, LoginActivity.class);
        }
        // Settings opens even without a session.
        assertOpens(home, R.id.setup_img, SetupActivity.class);
    }

    @Test
    public void signedInHeaderCountsAndRows() {
        TestSupport.backend();
        // The reset puts the backend back to its seed, so the water stock the header waits on is
        // the seeded 5 and not a count left by another test.
        Backend.reset();
        TestSupport.login("13800000001");
        HomeActivity home = mine();
        MyView view = home.myFragment.presenter.getView();
        // 106 the profile, 114 the water stock (5 of the seed), 128 the branch's running invitation
        TestSupport.idleUntil(() -> view.user != null && "5".contentEquals(view.badgeView.getText())
                && view.invite_txt.getVisibility() == View.VISIBLE);
        // The name and bill label are read only after the wait, once the profile answer has been
        // applied.
        assertEquals("企业客户", view.nameTxt.getText().toString());
        assertEquals(home.getString(R.string.enterprise_bill), view.my_bill_txt.getText().toString());

        int[] rows = {R.id.msg_img, R.id.icon_img, R.id.my_order_txt, R.id.not_pay_txt, R.id.my_bill_txt,
                R.id.water_txt, R.id.my_address_txt, R.id.my_collect_txt, R.id.invite_txt};
        Class<?>[] screens = {MessageActivity.class, UserInfoActivity.class, OrdersActivity.class, OrdersActivity.class,
                BillListActivity.class, MySkuActivity.class, AddressActivity.class, MyCollectActivity.class, InviteCodeActivity.class};
        // rows and screens are parallel arrays, and index i pairs a tap with its expected
        // activity. That is why both the orders row and the unpaid row map to OrdersActivity.
        for (int i = 0; i < rows.length; i++) {
            assertOpens(home, rows[i], screens[i]);
        }
    }
}
