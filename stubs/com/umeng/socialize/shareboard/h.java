// Stand-in for the umeng share SDK's (obfuscated) com.umeng.socialize.shareboard.h, which is
// SnsPlatform: one button of the share board. Field b is its keyword (mKeyword), e.g.
// "umeng_sharebutton_copy".
package com.umeng.socialize.shareboard;

public class h {

	public String b;
}
