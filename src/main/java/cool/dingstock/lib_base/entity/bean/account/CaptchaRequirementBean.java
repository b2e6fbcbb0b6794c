/*
 * Carries one nullable Boolean required flag, so null is a separate state from false.
 */
package cool.dingstock.lib_base.entity.bean.account;

public class CaptchaRequirementBean {

    private Boolean required;



    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean getRequired() {
        return required;
    }

}
