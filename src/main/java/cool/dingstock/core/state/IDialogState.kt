/*
 * A sealed marker type for dialog states, with no members of its own.
 */
package cool.dingstock.core.state

interface IDialogState {

}
