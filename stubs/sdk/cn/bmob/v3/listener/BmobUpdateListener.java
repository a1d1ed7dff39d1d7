// Stand-in for the Bmob SDK (cn.bmob.v3), written for this app: the result of an update check,
// called on the main thread. Status: 0 newer version (response filled), 1 already newest,
// 2 skipped (only on wifi and not on wifi), -1 no answer from the server.
package cn.bmob.v3.listener;

import cn.bmob.v3.update.UpdateResponse;

public interface BmobUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
