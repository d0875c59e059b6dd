/*
 * Keeps the signed-in user's details in shared preferences through SpUtils, saving selected fields
 * under separate keys plus the whole User as JSON. The getters read those keys with empty-string,
 * zero or false defaults, and logout clears the login flag, the token and every saved user key.
 */
package app.util3;

import com.hi.life.App;
import com.hi.life.model.bean.User;

import app.util2.JsonUtils;
import app.util2.SpUtils;

public class UserSession {

    public static void saveUser(User user) {
        // A null token leaves any previously saved token in place.
        if (user.checkToken != null)
            SpUtils.put("token", user.checkToken, App.getInstance());
        SpUtils.put("user_phone",user.telphone,App.getInstance());
        SpUtils.put("user_name", user.telphone, App.getInstance());
        SpUtils.put("user_id", user.id, App.getInstance());
        SpUtils.put("identify_state", user.identifyState, App.getInstance());
        SpUtils.put("branch_id", user.branchId, App.getInstance());
        SpUtils.put("identify_type", user.identityType, App.getInstance());
        // The whole object is kept as JSON so getUser can rebuild it later.
        SpUtils.put("user_info", JsonUtils.toJson(user), App.getInstance());
    }

    public static void clearUser() {
        SpUtils.remove("token",App.getInstance());
        SpUtils.remove("user_phone",App.getInstance());
        SpUtils.remove("user_name", App.getInstance());
        SpUtils.remove("user_id", App.getInstance());
        SpUtils.remove("identify_state", App.getInstance());
        SpUtils.remove("branch_id", App.getInstance());
        SpUtils.remove("identify_type", App.getInstance());
        SpUtils.remove("user_info",App.getInstance());
    }

    public static String getBranchId(){
        // Returns an empty string when no branch id is stored.
        return SpUtils.get("branch_id",App.getInstance(),"");
    }

    public static int getIdentifyType(){
        return SpUtils.get("identify_type",App.getInstance(),0);
    }

    public static String getToken() {
        return SpUtils.get("token", App.getInstance(), "");
    }

    public static String getUserId(){
        return SpUtils.get("user_id",App.getInstance(),"");
    }

    public static User getUser(){
        return JsonUtils.fromJson(User.class,SpUtils.get("user_info",App.getInstance(),""));
    }

    public static String getUserPhone(){
        return SpUtils.get("user_phone", App.getInstance(),"");
    }

    /**
     * saveUser never writes login_state, so this stays false until some other caller sets it;
     * false is also the default when the key is missing.
     */
    public static boolean isLoggedIn() {
        return SpUtils.get("login_state", App.getInstance(), false);
    }

    public static void logout(){
        // The login flag is written as false rather than removed, so isLoggedIn keeps returning
        // false afterwards.
        SpUtils.put("login_state",false,App.getInstance());
        SpUtils.remove("token", App.getInstance());
        clearUser();
    }

}
