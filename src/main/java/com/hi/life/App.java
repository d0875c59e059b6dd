/*
 * Application subclass that sets up process-wide state when the app starts. It publishes itself
 * through a static accessor and starts a background thread that parses a district list from a raw
 * JSON resource. It loads a custom typeface and swaps it in for the platform monospace typeface,
 * then initializes push messaging and analytics. Other code reaches these through getInstance():
 * districts stays null until the background parse finishes, while font is set synchronously during
 * onCreate.
 */
package com.hi.life;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import cn.jpush.android.api.JPushInterface;

import com.hi.life.model.bean.District;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.push.PushAliasHelper;
import app.util2.JsonUtils;
import app.util3.UserSession;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

public class App extends Application {

    /**
     * Assigned first thing in onCreate and read through getInstance().
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public List<District> districts;

    /**
     * Reads the whole raw area resource as UTF-8 text and parses it into District objects off the
     * main thread. There is no callback, so readers only see the result once districts has been
     * assigned. If reading throws, json stays empty and is still handed to the parser.
     */
    public void loadDistricts(Context context) {
        new Thread(){
            @Override
            public void run() {
                super.run();

                String json = "";

                try {
                    InputStream is = context.getResources().openRawResource(R.raw.area);
                    int size = is.available();

                    // Read the entire raw resource into a local byte buffer.
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    json = new String(buffer, "utf-8");
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                districts = JsonUtils.fromJsonList(District.class, json);
            }
        }.start();
    }

    public Typeface font;

    public final void initFont() {
        font = Typeface.createFromAsset(
                getAssets(),
                "fonts/huawenxinsong.ttf");
        try {
            // Overwrites the static MONOSPACE typeface by reflection, so anything that asks for
            // monospace renders with the asset font. A missing field or denied access only prints
            // the exception, and the platform default stays in place.
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            field.set(null, font);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public final void initAnalytics() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "hife", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other startup step so getInstance() is non-null for the rest of
        // onCreate.
        instance = this;

        loadDistricts(this);

        initFont();

        // 极光推送注册
        initPush();

        initAnalytics();

    }


    public void openActivity(Class<? extends Activity> clazz) {
        // FLAG_ACTIVITY_NEW_TASK is required because this starts from the application context
        // rather than from an Activity.
        startActivity(new Intent(this, clazz).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 极光推送注册
     */
    public final void initPush() {
        /**
         *  设置为 false 关闭调试
         */
        JPushInterface.setDebugMode(false);

        /**
         * 初始化
         */
        JPushInterface.init(this);

        // Only a session that is already logged in schedules the delayed alias lookup, with 60 as
        // the delay argument.
        if (UserSession.isLoggedIn()) {
            PushAliasHelper.getAliasDelayed(60);
        }

    }

}
