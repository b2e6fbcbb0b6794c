/*
 * Provides an init entry point that receives the Application.
 */
package cool.dalrora.appbase.login.refactor

import android.app.Application

class LoginInitializer {

  fun init(application: Application) {
  }
}
