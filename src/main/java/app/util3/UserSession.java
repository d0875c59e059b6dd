package app.util3;

import com.hi.life.App;
import com.hi.life.model.bean.User;

import app.util2.JsonUtils;
import app.util2.SpUtil;

public class UserSession {

    public static void saveUser(User user) {
        // A null token leaves the stored token in place.
        if (user.checkToken != null)
            SpUtil.put("token", user.checkToken, App.getInstance());
        SpUtil.put("user_phone",user.telphone,App.getInstance());
        // The name key stores the phone number.
        SpUtil.put("user_name", user.telphone, App.getInstance());
        SpUtil.put("user_id", user.id, App.getInstance());
        SpUtil.put("identify_state", user.identifyState, App.getInstance());
        SpUtil.put("branch_id", user.branchId, App.getInstance());
        SpUtil.put("identify_type", user.identityType, App.getInstance());
        // The full user is stored as JSON for getUser; the separate keys allow single-field reads.
        SpUtil.put("user_info", JsonUtils.toJson2(user), App.getInstance());
    }

    public static void clearUser() {
        SpUtil.remove("token",App.getInstance());
        SpUtil.remove("user_phone",App.getInstance());
        SpUtil.remove("user_name", App.getInstance());
        SpUtil.remove("user_id", App.getInstance());
        SpUtil.remove("identify_state", App.getInstance());
        SpUtil.remove("branch_id", App.getInstance());
        SpUtil.remove("identify_type", App.getInstance());
        SpUtil.remove("user_info",App.getInstance());
    }

    public static String getBranchId(){
        return SpUtil.get("branch_id",App.getInstance(),"");
    }

    public static int getIdentifyType(){
        return SpUtil.get("identify_type",App.getInstance(),0);
    }

    public static String getToken() {
        return SpUtil.get("token", App.getInstance(), "");
    }

    public static String getUserId(){
        return SpUtil.get("user_id",App.getInstance(),"");
    }

    public static User getUser(){
        // With nothing saved this parses an empty string.
        return JsonUtils.fromJson2(User.class,SpUtil.get("user_info",App.getInstance(),""));
    }

    public static String getUserPhone(){
        return SpUtil.get("user_phone", App.getInstance(),"");
    }

    public static boolean isLoggedIn() {
        // login_state is never set to true here, only cleared by logout.
        return SpUtil.get("login_state", App.getInstance(), false);
    }

    public static void logout(){
        SpUtil.put("login_state",false,App.getInstance());
        SpUtil.remove("token", App.getInstance());
        // clearUser removes the token again, along with every other user key.
        clearUser();
    }

}
