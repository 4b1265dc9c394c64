// Stand-in for the umeng share SDK's (obfuscated) com.umeng.socialize.media.g, which is UMImage:
// an image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class g {

	final Bitmap bitmap;

	public g(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
