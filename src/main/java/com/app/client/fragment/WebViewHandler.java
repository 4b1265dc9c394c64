/*
 * Handler for the web view fragment: on code 9000 the WebPage receives the fragment's title and
 * url, which are then set to null so a later 9000 passes nulls.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.uiframe.WebPage;

class WebViewHandler extends Handler
{
	final JkxWebViewFragment fragment;
	
	WebViewHandler( JkxWebViewFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg )
	{		
		switch(msg.what)
		{
			case 9000:
				((WebPage) this.fragment.uiFrame).setTitleAndLoad( this.fragment.title, this.fragment.url );
				this.fragment.url = null;
				this.fragment.title = null;
				break;
		}	
	}
}
