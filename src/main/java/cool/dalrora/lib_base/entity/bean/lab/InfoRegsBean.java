/*
 * Pairs a key with a regular expression string and forms one entry of the infoRegs list in
 * RegConfigData.
 */
package cool.dalrora.lib_base.entity.bean.lab;

public class InfoRegsBean {

    private String key;
    private String reg;

    public void setKey(String key) {
        this.key = key;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getReg() {
        return reg;
    }

    public String getKey() {
        return key;
    }
}
