/*
 * Lists the coupons the user can claim as a single unpaged list and lets each row's claim button
 * claim that coupon. initRefreshLayout installs the adapter, spacing and presenter, then triggers
 * the first refresh, and every refresh fetches the list through toGetCouponList. Responses with
 * request code 805 are treated as a claim: onStart shows a loading toast, and onData shows a
 * success toast, reloads the list and sets RESULT_OK on the host activity so the caller gets a
 * positive result.
 */
package app.coupon.ui;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hi.life.R;
import com.hi.life.coupon.presenter.CouponListPresenter;
import com.hi.life.model.bean.Coupon;
import com.hi.life.model.bean.PageData;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.coupon.adapter.CanGetCouponAdapter;
import lib.common.core.widget.decoration.DividerDecoration;
import app.util2.ToastUtils;
import app.util3.ToastUtil;

public class CanGetCouponFragment extends PagedListFragment<Coupon, CouponListPresenter> {

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // 805 is the code this fragment treats as a claim request. The list itself uses 802, as
        // getRequestCode returns.
        if (requestCode == 805) {
            ToastUtils.showToast(context, R.string.loading);
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int viewId) {
                if (viewId == R.id.get_txt) {
                    // Marks the tapped row as selected. The claim is then sent with the id of the
                    // coupon at that same position.
                    getAdapter().setSelectedPosition(position);
                    presenter.getCoupon(getItem(position).id);
                }
            }

            @Override
            public void onItemChildLongClick(int position, int viewId) {

            }
        });
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setAdapter(new CanGetCouponAdapter(getContext(), data));
        addItemDecoration(new DividerDecoration(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.default_padding),
                getContext().getResources().getColor(R.color.default_bg_color), LinearLayoutManager.VERTICAL));
        // The top padding equals the divider spacing, so the first card has the same gap above it
        // as the gaps between cards.
        getRecyclerView().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.default_padding), 0, 0);
        // The presenter must exist before autoRefresh, because onRefresh calls it.
        presenter = new CouponListPresenter(this);
        // Starts the first refresh, which loads the list through onRefresh.
        autoRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.toGetCouponList();
    }

    @Override
    public void onData(int requestCode, Object json, PageData page) {
        super.onData(requestCode, json, page);
        if (requestCode == 805) {
            ToastUtil.showToast("领取成功，请在我的优惠券中查看");
            // After a successful claim the list is fetched again, then the activity result is set
            // to RESULT_OK.
            onRefresh();
            requireActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Paging is off, so the list is loaded only by refresh, as one request.
        return false;
    }

    @Override
    public int getRequestCode() {
        return 802;
    }
}
