/*
 * Shop landing screen. It inflates fragment_mall, builds a MallPresenter around a MallView on the
 * root view, then asks for brands, the ad banner and the first Sku page.
 */
package app.sku.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.hi.life.R;
import com.hi.life.sku.presenter.MallPresenter;
import com.hi.life.sku.view.MallView;

import app.base.fragment.PresenterFragment;

public class MallFragment extends PresenterFragment<MallPresenter> {

	@Override
	public View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_mall, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// These requests run on every resume, not only the first, so returning to the screen
		// reloads all three.
		presenter.brandList();
		presenter.adBanner();
		presenter.skuList(1);
	}

	@Override
	public void setupListeners() {

	}

	@Override
	public void initRefreshLayout() {
		super.initRefreshLayout();
		presenter = new MallPresenter(new MallView(getContext(), getRootView()));
	}
}
