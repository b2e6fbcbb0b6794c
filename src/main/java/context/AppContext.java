/*
 * The callback a Job is given (app.task.Job.setCallback). No member of it is called.
 */
package context;

public interface AppContext {
}
