// Stand-in for the umeng share SDK's (obfuscated) com.umeng.socialize.b.f, which is SHARE_MEDIA:
// the share platform. The app only passes it through; it names no platform.
package com.umeng.socialize.b;

public enum f {
}
