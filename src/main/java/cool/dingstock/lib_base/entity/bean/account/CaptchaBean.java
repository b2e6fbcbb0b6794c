/*
 * Holds one NameValueBean in the field nameValuePairs, with a plain getter and setter.
 */
package cool.dingstock.lib_base.entity.bean.account;

public class CaptchaBean {

    private NameValueBean nameValuePairs;

    public void setNameValuePairs(NameValueBean nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public NameValueBean getNameValuePairs() {
        return nameValuePairs;
    }


}
