/*
 * Contract for a job that takes an AppContext callback and reports running state, expiry,
 * timestamp and JobInfo.
 */
package app.task;

import context.AppContext;
import jobinfo.JobInfo;

public interface Job {

    void setCallback(AppContext callback);

    boolean isRunning();

    boolean isExpired(long timeGap);

    long getTimestamp();

    JobInfo getInfo();

}
