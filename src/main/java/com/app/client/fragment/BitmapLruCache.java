/*
 * LRU cache of bitmaps keyed by string, whose capacity is counted in the units sizeOf returns
 * rather than in number of entries.
 */
package com.app.client.fragment;

import android.graphics.Bitmap;

class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> 
{
	final ImageLoader owner;
	
	BitmapLruCache( ImageLoader owner, int maxSize )
	{
		super( maxSize );
		this.owner = owner;
	}
	
	
	@Override
    protected int sizeOf( String key, Bitmap value ) 
	{
        return bitmapBytes( key, value );
	}
	
	protected int bitmapBytes( final String key, final Bitmap bitmap )
	{
		// Example: 400 row bytes and a height of 100 give 40000, and times 4 that is 160000
		// charged against maxSize.
		int bytes = bitmap.getRowBytes() * bitmap.getHeight();
		bytes = bytes * 4;
		return bytes;
	}
}
