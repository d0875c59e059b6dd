/*
 * Holds the classify list for a screen and fills it from one network request. loadClassifies asks
 * the given CommonApi for the classifies under a parent id and shows a loading toast when the
 * request starts. It publishes the returned list through classifyLiveData, which observers read
 * through getClassifyLiveData.
 */
package app.information;

import com.hi.life.R;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.PageData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.CommonApi;
import app.net.DefaultDataCallback;
import app.util2.ToastUtils;

import java.io.IOException;
import java.util.List;

/**
 * {@link Classify}相关
 */
public class ClassifyViewModel extends ViewModel {

    public MutableLiveData<List<Classify>> classifyLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Classify>> getClassifyLiveData() {
        return classifyLiveData;
    }

    public void loadClassifies(final CommonApi api, String parentId) {
        // Only onStart and onList act; the error and failure callbacks leave classifyLiveData
        // unchanged.
        api.queryClassify(2, parentId, null, new DefaultDataCallback<Classify>() {
            @Override
            public void onStart(int requestCode) {
                ToastUtils.show(api.getContext(), R.string.loading);
            }

            @Override
            public void onList(int requestCode, List<Classify> list, PageData pageData) {
                // setValue must run on the main thread, so this relies on onList being delivered
                // there. Each successful response replaces the previous list.
                classifyLiveData.setValue(list);
            }

            @Override
            public void onError(int requestCode, int errorCode, String error) {
            }

            @Override
            public void onFailure(int requestCode, boolean isNetworkError, IOException ex) {
            }
        });
    }
}
