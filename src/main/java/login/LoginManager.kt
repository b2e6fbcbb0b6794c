package login

import android.content.Context
import com.google.gson.Gson
import cool.dalrora.lib_base.login.LoginActionDelegation

/**
 * Keeps the signed-in user. The app registers its delegation once (which names the user class);
 * login() and updateUser() store the user as JSON in SharedPreferences ("dc_login"), so it is
 * signed in again at the next start; logout() removes it.
 */
object LoginManager {

    const val PREFS_NAME = "dc_login"
    const val KEY_USER = "login_user"

    private val gson = Gson()
    private var context: Context? = null
    private var delegation: LoginActionDelegation? = null
    private var user: Any? = null

    /** The registering object itself, for callers that reach it as LoginManager2.instance. */
    @JvmStatic
    val instance: LoginManager
        get() = this

    @JvmStatic
    fun register(context: Context, delegation: LoginActionDelegation) {
        this.context = context.applicationContext ?: context
        this.delegation = delegation
        user = null
        val json = prefs()?.getString(KEY_USER, null)
        if (!json.isNullOrEmpty()) {
            user = try {
                gson.fromJson(json, delegation.getLoginUserClass())
            } catch (e: Exception) {
                null
            }
        }
    }

    @JvmStatic
    fun getUser(): Any? = user

    @JvmStatic
    fun isLogin(): Boolean = user != null

    @JvmStatic
    fun login(user: Any) {
        this.user = user
        save()
    }

    @JvmStatic
    fun updateUser(user: Any) {
        this.user = user
        save()
    }

    @JvmStatic
    fun logout() {
        user = null
        prefs()?.edit()?.remove(KEY_USER)?.apply()
    }

    private fun save() {
        prefs()?.edit()?.putString(KEY_USER, gson.toJson(user))?.apply()
    }

    private fun prefs() = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
