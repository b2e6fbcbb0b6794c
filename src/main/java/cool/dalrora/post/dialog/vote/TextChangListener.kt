/*
 * Callback receiving the full current text after each edit.
 */
package cool.dalrora.post.dialog.vote

interface TextChangListener {
    fun onTextChange(text: String)
}
