/*
 * Plain holder of four string fields, appid, randstr, ret and ticket. Each has its own getter and
 * setter with no checks, so any of them may be null.
 */
package cool.dingstock.lib_base.entity.bean.account;

public class NameValueBean {

    private String appid;
    private String randstr;
    private String ret;
    private String ticket;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getAppid() {
        return appid;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getRet() {
        return ret;
    }


}
