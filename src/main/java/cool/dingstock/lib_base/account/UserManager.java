/*
 * Converts whatever object LoginManager returns into a Gson JSON tree and copies fields by key, so
 * it works for any user class whose serialized form uses those keys. A new DCUser is built on
 * every call, and getCurrentUser makes the same call.
 */
package cool.dingstock.lib_base.account;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cool.dingstock.lib_base.entity.bean.account.DCUser;
import login.LoginManager;

/**
 * The signed-in user as the older screens see it: a DCUser read from the user login.LoginManager
 * keeps (id becomes objectId, isVip becomes vip, credits carried over). Null when nobody is signed in.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return LoginManager.INSTANCE.isLogin();
    }

    public DCUser getUser() {
        Object user = LoginManager.INSTANCE.getUser();
        if (user == null) {
            return null;
        }
        JsonObject json = gson.toJsonTree(user).getAsJsonObject();
        DCUser dcUser = new DCUser();
        // Prefers id; objectId is read only when there is no id key.
        dcUser.setObjectId(string(json, json.has("id") ? "id" : "objectId"));
        dcUser.setNickName(string(json, "nickName"));
        dcUser.setAvatarUrl(string(json, "avatarUrl"));
        JsonElement vip = json.has("isVip") ? json.get("isVip") : json.get("vip");
        // isVip wins over vip when both keys exist; a missing or JSON null value gives false.
        dcUser.setVip(vip != null && !vip.isJsonNull() && vip.getAsBoolean());
        JsonElement validity = json.get("vipValidity");
        // A missing validity stays null, whereas missing credits fall back to 0.
        dcUser.setVipValidity(validity == null || validity.isJsonNull() ? null : validity.getAsLong());
        JsonElement credits = json.get("credits");
        dcUser.setCredits(credits == null || credits.isJsonNull() ? 0 : credits.getAsInt());
        return dcUser;
    }

    public DCUser getCurrentUser() {
        return getUser();
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // Number values come back as their text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
