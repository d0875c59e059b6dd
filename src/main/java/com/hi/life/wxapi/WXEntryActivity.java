/*
 * Receives WeChat's callbacks. onCreate and onNewIntent pass the intent to the WeChat API, which
 * calls onReq or onResp. On a successful auth response, the code is exchanged for an access token
 * and openid, the user info is then fetched, and the result is posted on the default EventBus as a
 * WXUserInfo. The activity finishes right away in every case, and the HTTP chain continues in its
 * callbacks.
 */
package com.hi.life.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.WXUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util2.HttpUtils;
import app.util2.JsonUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity WeChat answers to after the SendAuth request of LoginPresenter.wxAuth: the auth code
 * is traded at WeChat's servers for the user's info, which goes to LoginActivity through EventBus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance is reused.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response starts the exchange. Cancels, denials and other
        // response types go straight to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, String> params = new HashMap<>();
            params.put("appid", "YOUR_WECHAT_APP_ID");
            params.put("secret", "YOUR_WECHAT_APP_SECRET");
            params.put("code", ((SendAuth.Resp) resp).code);
            params.put("grant_type", "authorization_code");
            HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once as text and parsed into a JSON object.
                    JsonObject token = JsonUtils.parseJson(response.body().string()).getAsJsonObject();
                    // WeChat answers a refused code with errcode/errmsg and no token.
                    if (!token.has("access_token")) {
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("access_token", token.get("access_token").getAsString());
                    // The openid comes from the same token answer, and the userinfo request needs
                    // it together with the token.
                    params.put("openid", token.get("openid").getAsString());
                    HttpUtils.get("https://api.weixin.qq.com/sns/userinfo", params, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Posted from inside the HTTP callback; each EventBus subscriber's
                            // thread mode decides where it runs.
                            EventBus.getDefault().post(JsonUtils.fromJson(WXUserInfo.class, response.body().string()));
                        }
                    });
                }
            });
        }
        // Runs right after the request is started, without waiting for it; neither callback uses
        // the activity.
        finish();
    }
}
