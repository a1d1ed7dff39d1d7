// Stand-in for the Bmob SDK (cn.bmob.v3), written for this app: BmobUtile calls initialize before
// an update check. The app's server stand-in needs no Bmob application id, so nothing is kept.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    public static void initialize(Context context, String appId) {
    }
}
