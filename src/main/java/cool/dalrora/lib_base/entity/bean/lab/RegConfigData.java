/*
 * Holds a range regular expression, a list of replacement strings and several keyed regular
 * expressions; isValid decides whether the set is usable.
 */
package cool.dalrora.lib_base.entity.bean.lab;

import android.text.TextUtils;

import cool.dingstock.lib_base.util.ListUtils;
import java.util.List;

public class RegConfigData {

    private String rangeReg; //正则
    private List<String> replaceArray;
    private List<InfoRegsBean> infoRegs; //多个正则

    public void setInfoRegs(List<InfoRegsBean> infoRegs) {
        this.infoRegs = infoRegs;
    }

    public void setRangeReg(String rangeReg) {
        this.rangeReg = rangeReg;
    }

    public void setReplaceArray(List<String> replaceArray) {
        this.replaceArray = replaceArray;
    }

    public String getRangeReg() {
        return rangeReg;
    }

    public List<String> getReplaceArray() {
        return replaceArray;
    }

    public List<InfoRegsBean> getInfoRegs() {
        return infoRegs;
    }

    /**
     * True only when rangeReg is neither null nor empty and ListUtils finds infoRegs non-empty.
     * replaceArray is not checked, so rangeReg plus one InfoRegsBean passes even with replaceArray
     * null.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(rangeReg) && ListUtils.isNotEmpty(infoRegs);
    }
}
