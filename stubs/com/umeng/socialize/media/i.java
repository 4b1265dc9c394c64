// Stand-in for the umeng share SDK's (obfuscated) com.umeng.socialize.media.i, which is UMWeb: a
// web page to share. b(String) = setTitle, a(g) = setThumb, a(String) = setDescription.
package com.umeng.socialize.media;

public class i {

	final String url;
	String title;
	g thumb;
	String description;

	public i(String url) {
		this.url = url;
	}

	public void b(String title) {
		this.title = title;
	}

	public void a(g thumb) {
		this.thumb = thumb;
	}

	public void a(String description) {
		this.description = description;
	}
}
