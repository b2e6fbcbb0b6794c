/*
 * The callback a Job2 is given (app.task.Job2.setCallback). No member of it is called.
 */
package context;

public interface AppContext {
}
