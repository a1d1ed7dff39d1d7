// Stand-in for the Bmob SDK (cn.bmob.v3), written for this app: the newest version that the
// app's server publishes (service yhyhgx.app.version).
package cn.bmob.v3.update;

public class UpdateResponse {
    /** versionCode */
    public Integer version_i;
    /** versionName */
    public String version;
    /** 下载地址 */
    public String path;
}
