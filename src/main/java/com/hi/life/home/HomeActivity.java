/*
 * Main screen holding four tab fragments (home, discover, recipe, mine), switched by a radio
 * group. initView reuses any fragments the fragment manager restored under their tags, or creates
 * new ones. initListener hooks the radio group and checks the home button; each check goes through
 * selectTab to showFragment, which hides the other three fragments, adds the chosen one under its
 * tag if it is not yet there, shows it and commits at once. Static flags record whether an
 * instance is created and started. A back press needs a second press within two seconds to close
 * every activity.
 */
package com.hi.life.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.home.presenter.HomePresenter;
import com.hi.life.message.MessageActivity;

import app.tab.HomeFragment;
import app.tab.HomeTabsFragment;
import app.tab.MineFragment;
import app.recipe.ui.RecipeClassifyFragment;
import app.util2.ActivityStack;
import app.util3.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class HomeActivity extends Activity<HomePresenter> {

    /**
     * 发现
     */
    public HomeTabsFragment discoverFragment;
    /**
     * 主页
     */
    public HomeFragment mainFragment;

    /**
     * 我的
     */
    public MineFragment myFragment;

    /**
     * 做菜
     */
    public RecipeClassifyFragment recipeFragment;

    /**
     * Set in onStart and onRestart and cleared in onStop; being static, it is shared by every
     * instance, so with two instances the last transition wins.
     */
    public static boolean started;

    /**
     * True from onCreate until onDestroy of whichever instance reached either of them last.
     */
    public static boolean created;

    @BindView(R.id.navigation_view)
    public BottomNavigationView navigation_view;
    @BindView(R.id.tab_rg)
    public RadioGroup tab_rg;

    private Map<Integer, Fragment> fragmentRecords = new TreeMap<>();

    /**
     * Time in milliseconds of the back press that showed the exit toast; starting at 0 means the
     * first press always shows it.
     */
    public long lastBackPressTime = 0L;

    public static boolean isCreated() {
        return created;
    }

    public static boolean isStarted() {
        return started;
    }

    /**
     * Static entry that only forwards to showFragment on the given activity.
     */
    public static void selectTab(HomeActivity activity, int id) {
        activity.showFragment(id);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        hideTopLayout();
        presenter = new HomePresenter(this);
        // 检查新版本
        presenter.checkVersion();

        // After a recreation the manager already holds the tabs it restored, under their tags;
        // those are shown again instead of new ones that would never be added.
        FragmentManager fm = getSupportFragmentManager();
        mainFragment = (HomeFragment) fm.findFragmentByTag("fragmentMain");
        discoverFragment = (HomeTabsFragment) fm.findFragmentByTag("fragmentDiscover");
        recipeFragment = (RecipeClassifyFragment) fm.findFragmentByTag("fragmentRecipe");
        myFragment = (MineFragment) fm.findFragmentByTag("fragmentMy");
        // Only tabs the manager did not restore are created, so a restored one keeps its state.
        if (mainFragment == null) mainFragment = new HomeFragment();
        if (discoverFragment == null) discoverFragment = new HomeTabsFragment();
        if (recipeFragment == null) recipeFragment = new RecipeClassifyFragment();
        if (myFragment == null) myFragment = new MineFragment();
    }

    @Override
    public void onRightImageClick() {
        // 消息
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @Override
    public void onLeftTextClick() {
        super.onLeftTextClick();
    }

    /**
     * An id matching none of the four cases commits an empty transaction, which leaves the current
     * fragment visible.
     */
    public final void showFragment(int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (id) {
            case R.id.main_rb:
                ft.hide(discoverFragment);
                ft.hide(recipeFragment);
                ft.hide(myFragment);
                // Both checks must fail before the add, so a fragment whose tag is already in the
                // manager is never put into the container a second time.
                if (!mainFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("fragmentMain") == null) {
                    ft.add(R.id.container_layout, mainFragment, "fragmentMain");
                }
                ft.show(mainFragment);
                break;
            case R.id.recipe_menu:
                ft.hide(mainFragment);
                ft.hide(discoverFragment);
                ft.hide(myFragment);
                if (!recipeFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("fragmentRecipe") == null) {
                    ft.add(R.id.container_layout, recipeFragment, "fragmentRecipe");
                }
                ft.show(recipeFragment);
                break;
            case R.id.discover_rb:
                ft.hide(mainFragment);
                ft.hide(recipeFragment);
                ft.hide(myFragment);
                if (!discoverFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("fragmentDiscover") == null) {
                    ft.add(R.id.container_layout, discoverFragment, "fragmentDiscover");
                }
                ft.show(discoverFragment);
                break;
            case R.id.personal_rb:
                // checkLogin's result is not used; the switch to the mine tab below runs either
                // way.
                checkLogin();
                ft.hide(discoverFragment);
                ft.hide(recipeFragment);
                ft.hide(mainFragment);
                if (!myFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("fragmentMy") == null) {
                    ft.add(R.id.container_layout, myFragment, "fragmentMy");
                }
                ft.show(myFragment);
                break;
        }
        ft.commit();
        // Running the commit at once makes isAdded true right away, so a quick second tap on the
        // same tab cannot add the fragment again.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        created = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        created = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at t=10000 shows the toast and stores 10000; a press at 11500
            // is 1500 ms later, not over 2000, so every activity is finished; a press at 12500
            // would show the toast again instead.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast(getString(R.string.exit_app_str, getString(R.string.app_name)));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityStack.getInstance().finishAll();
            }
            // Returning true consumes the back key, so the default handling that would finish only
            // this activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        super.initListener();
        tab_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);  //震动100毫秒
                vibrator.vibrate(100);

                selectTab(HomeActivity.this, checkedId);
            }
        });
        // 默认选中首页
        tab_rg.check(R.id.main_rb);
    }

}
