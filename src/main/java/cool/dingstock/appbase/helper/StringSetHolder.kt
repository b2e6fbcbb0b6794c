/*
 * Keeps two app-wide mutable string sets that last for the whole process.
 */
package cool.dingstock.appbase.helper

object StringSetHolder {

    val firstSet = HashSet<String>()

    val secondSet = HashSet<String>()

}
