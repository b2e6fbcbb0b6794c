/*
 * The do-not-disturb setting: on/off and the hours.
 */
package cool.dingstock.appbase.entity.bean.setting;

/**
 * Mutable holder of the do-not-disturb switch and its start and end times; the empty constructor
 * leaves the switch false and both times 0.
 */
public class DisturbBean {
    private boolean switchStatus;
    private int startTime;
    private int endTime;

    public DisturbBean() {
    }

    /**
     * Boolean getter uses the is- prefix, so bean-style tools see the property as switchStatus.
     */
    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
