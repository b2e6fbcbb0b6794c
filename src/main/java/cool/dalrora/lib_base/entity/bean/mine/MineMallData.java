/*
 * Holds check-in and credit figures together with the RedeemBean items that can be redeemed, all
 * filled through setters.
 */
package cool.dalrora.lib_base.entity.bean.mine;

import java.util.List;

public class MineMallData {

    /**
     * The ints and the boolean default to 0 and false when never set, so an unfilled object reads
     * as zero days, zero credits and not checked in.
     */
    private int checkInDays;
    private int totalCredits;
    private boolean checkedIn;
    private List<RedeemBean> redeems;
    private List<String> credits;

    public void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setCredits(List<String> credits) {
        this.credits = credits;
    }

    public void setRedeems(List<RedeemBean> redeems) {
        this.redeems = redeems;
    }

    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    public int getTotalCredits() {
        return totalCredits;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public List<RedeemBean> getRedeems() {
        return redeems;
    }

    public List<String> getCredits() {
        return credits;
    }
}
