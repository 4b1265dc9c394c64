// Stand-in for the umeng share SDK's com.umeng.socialize.utils.ShareBoardlistener: told which
// share-board button was pressed. Its one method is obfuscated as a(..) in the SDK (onclick).
package com.umeng.socialize.utils;

public interface ShareBoardlistener {

	void a(com.umeng.socialize.shareboard.h platform, com.umeng.socialize.b.f media);
}
