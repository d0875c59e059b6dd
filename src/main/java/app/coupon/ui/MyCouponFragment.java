/*
 * Shows the user's own coupons as a paged list, where a row's use button opens a QR dialog for
 * that coupon. A refresh asks myCouponList for page 1 and load-more asks for the page after
 * currentPage, with 803 as this list's request code. initRefreshLayout creates the presenter
 * before autoRefresh, because both paging callbacks call it.
 */
package app.coupon.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hi.life.R;
import com.hi.life.coupon.dialog.CouponQRDialog;
import com.hi.life.coupon.presenter.CouponListPresenter;
import com.hi.life.model.bean.Coupon;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.coupon.adapter.MyCouponAdapter;
import lib.common.core.widget.decoration.DividerDecoration;

public class MyCouponFragment extends PagedListFragment<Coupon, CouponListPresenter> {

    @Override
    public void setupListeners() {
        super.setupListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int viewId) {
                if (viewId == R.id.use_txt) {
                    // Marks the tapped row as selected, then hands the whole Coupon at that
                    // position to the dialog.
                    getAdapter().setSelectedPosition(position);
                    new CouponQRDialog(getContext(), getItem(position)).show();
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
        setAdapter(new MyCouponAdapter(getContext(), data));
        addItemDecoration(new DividerDecoration(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.default_padding),
                getContext().getResources().getColor(R.color.default_bg_color), LinearLayoutManager.VERTICAL));
        getRecyclerView().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.default_padding), 0, 0);
        // The presenter is assigned before autoRefresh, because onRefresh uses it at once.
        presenter = new CouponListPresenter(this);
        autoRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Asks for the page after currentPage; for example, a currentPage of 2 requests page 3.
        presenter.myCouponList(currentPage+1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always starts again from page 1, whatever page was loaded before.
        presenter.myCouponList(1);
    }

    @Override
    public int getRequestCode() {
        // The paging base class uses this code to match this list's responses.
        return 803;
    }
}
