/*
 * Base screen that pairs a data binding for its content view with a ViewModel from a provider
 * scoped to this activity. The ViewModel type is resolved in onCreate from the second generic
 * argument of the subclass's direct superclass.
 */
package com.hi.life.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsania.spawn.component.SpawnActivity;
import com.hi.life.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

public class BindingVMActivity<B extends ViewDataBinding, VM extends ViewModel> extends SpawnActivity {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTopBackgroundColor(getResources().getColor(R.color.transparent));
        setRootBackgroundResource(R.drawable.title_bg);
    }

    public B binding;

    public B getBinding() {
        return binding;
    }

    public VM viewModel;

    /**
     * 创建 ViewModel
     */
    public final void initViewModel() {
        try {

            // Index 1 is VM and index 0 is the binding type B. Any failure prints the error and
            // leaves viewModel null.
            Class<?> modelType = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];

            // Because the provider is scoped to this activity, the same instance is returned
            // across configuration changes.
            viewModel = new ViewModelProvider(this).get((Class<VM>) modelType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void setContentView(View view) {
        // Rebinds on every call, so binding follows the latest content view.
        binding = DataBindingUtil.bind(view);
        super.setContentView(view);
    }

}
