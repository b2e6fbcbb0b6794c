/*
 * Describes a Job2 (app.task.Job2.getInfo). No member of it is called.
 */
package jobinfo;

public class JobInfo {
}
