// Stand-in for the JD Kepler SDK: the state of opening a JD page (3: no JD app to open it).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_result_NoJDAPP = 3;
    int OpenAppAction_result_APP = 5;

    void onStatus(int status, String url);
}
