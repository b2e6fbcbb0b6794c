/*
 * Names the two login paths that endLogin chooses between.
 */
package cool.dalrora.appbase.login.refactor

enum class LoginType {
    OneKeyLogin,
    Default,
}
