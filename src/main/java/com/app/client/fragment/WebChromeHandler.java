/*
 * Handler for the web chrome fragment: on code 9000 it gives the ChooserPage the fragment's
 * pending title and url, then clears both so they are used only once.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.uiframe.ChooserPage;

class WebChromeHandler extends Handler
{
	final JkxWebChromeFragment fragment;
	
	WebChromeHandler( JkxWebChromeFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg )
	{		
		switch(msg.what)
		{
			case 9000:
				((ChooserPage)this.fragment.uiFrame).setTitleAndLoad(this.fragment.title, this.fragment.url);
				
				this.fragment.url = null;
				this.fragment.title = null;
				break;
		}	
	}
}
