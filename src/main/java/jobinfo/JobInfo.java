/*
 * Describes a Job (app.task.Job.getInfo). No member of it is called.
 */
package jobinfo;

public class JobInfo {
}
