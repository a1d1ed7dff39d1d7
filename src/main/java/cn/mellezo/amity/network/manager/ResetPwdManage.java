/*
 * Wires a password change to the network: the constructor gives the callback to the base handler
 * and registers the listener on the net source, setData fills the source's request object, and
 * doRequest sends it. Call setData before doRequest so the request holds the id and both
 * passwords.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.ResetPwdNetSource;

public class ResetPwdManage extends AbstractSourceHandler<AbstractResponseData> {
    private DataManagerListener dataManagerListener = new DataManagerListener();
    private ResetPwdNetSource netSource = new ResetPwdNetSource();

    public ResetPwdManage(RequestBack requestBack) {
        super(requestBack);
        netSource.setRequsetListener(dataManagerListener);
    }

    public void setData(Integer id, String pwd, String newPwd) {
        // Each setter returns the request object itself, so the three fields are filled in one
        // chained expression.
        netSource.req.req
                .setUserId(id)
                .setUserPassword(pwd)
                .setNewPassword(newPwd);
    }

    public void doRequest() {
        netSource.doRequest();
    }
}
