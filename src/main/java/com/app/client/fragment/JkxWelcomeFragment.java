/*
 * Runs the splash screen's startup sequence. onActivityCreated posts a first message to handler,
 * and WelcomeHandler, built over this fragment, receives the network replies that onResponse and
 * onError repost, with errors as code 500. checkUpdate sends the installed version code;
 * handleUpdateResponse then either offers an update dialog or caches the returned resource under
 * key_banner_image and moves on. Dialog choices come back through WelcomeFragmentActions. Each
 * path here that does not exit the app ends in onVersionChecked, which compares the version stored
 * under key_version with the installed one.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxInitNavActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AvVersionRequest;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxUpdateAppResponse;
import com.talsadex.client.storage.BannerInfo;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.PrefsCache;
import com.talsadex.client.storage.VersionInfo;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.WelcomePage;

/**
 * Splash screen. One second after start, handler drives the update check and the banner caching,
 * then either shows fragment 43 once per new version code or goes to the main screen.
 */
@SuppressLint("HandlerLeak")
public class JkxWelcomeFragment extends FragmentParent
{
	public static final int ACTION_DOWNLOAD_AND_CONTINUE = 1;
	public static final int ACTION_CONTINUE = 2;
	public static final int ACTION_EXIT = 3;
	public static final int ACTION_DOWNLOAD_AND_EXIT = 4;

	private final int initialDelay = 0;
	private final int minProgress = 100;
	private final int splashDelay = 500;
	/**
	 * Assigned only in onVersionChecked, when fragments are cleared on the way to the main screen.
	 */
	private FragmentNavigator cacheHelper;

	public JkxWelcomeFragment()
	{

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contaier, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) (getActivity().getApplication())).getUiFrame().createFrame(42, getActivity(), new WelcomeFragmentActions());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The first step runs one second after the activity is created, as an empty message with
		// what = 0.
		handler.sendEmptyMessageDelayed(0, 1000);
	}





	public void loadBanner()
	{
		PagedQueryAlt pagedQueryAlt = new PagedQueryAlt();
		// Only slot 1 is set, to "banner"; the other slots keep their defaults from the new
		// PagedQueryAlt.
		pagedQueryAlt.setSlot1("banner");
		BasePacket pck = NetClient.getInstance(getActivity()).queryNewInfo(getCallback(), pagedQueryAlt);
		sendNetRequest(pck, true);
	}

	public void checkUpdate()
	{
		String channel = ((JkxApp) getActivity().getApplication()).getChannel();
		AvVersionRequest updateParam = new AvVersionRequest();
		updateParam.setAppType("7");
		updateParam.setChannel(channel);

		// The version code is sent as a decimal string; if the package lookup fails it is "-1".
		updateParam.setVersionCode(getAppVersionCode()+"");
		sendNetRequest(NetClient.getInstance(getActivity()).queryUpdateApp(getCallback(), updateParam), true);
	}

	public void handleUpdateResponse(JkxUpdateAppResponse updateResponse)
	{
		// A missing response or version still stores "NO#NO#NO" and continues through
		// onVersionChecked, so startup goes on without an update.
		if(null==updateResponse || null==updateResponse.getmAvVersion()){
			saveBannerImage("NO#NO#NO");
			onVersionChecked();
			return;
		}
		// Example: a server version of "12" against installed 11 gives 12 > 11, so an update is
		// offered and nothing is cached; an equal or lower version stores AV_RESOURCE instead.
		// parseInt throws NumberFormatException on non-numeric text, and the same applies to
		// getmAvIsMajor.
		if (Integer.parseInt(updateResponse.getmAvVersion()) > getAppVersionCode())
		{
			int majorVersion = Integer.parseInt(updateResponse.getmAvIsMajor());
			handleUpdateAction(updateResponse.getmAvUrl(), updateResponse.getmAvText(), majorVersion);
		} else
		{
			saveBannerImage(updateResponse.getAV_RESOURCE()==null?"NO#NO#NO":updateResponse.getAV_RESOURCE());
			onVersionChecked();
		}
	}

	public void saveBannerImages(JkxQueryNewInfoResponseList newInfoResponseList)
	{
		if(null!=newInfoResponseList){
			// titles are joined with "#", image and link pairs with "#@"
			StringBuilder imageUrl = new StringBuilder();
			StringBuilder bannerTitle = new StringBuilder();
			// With entries (A, img1, url1) and (B, img2, url2), the titles become "A#B#" and the
			// urls "img1#@url1#@img2#@url2#@"; each part ends with its separator.
			for (int i = 0; i < newInfoResponseList.getmList().size(); i++)
			{
				bannerTitle.append(newInfoResponseList.getmList().get(i).getARTICLE_TITLE());
				bannerTitle.append("#");
				imageUrl.append(newInfoResponseList.getmList().get(i).getARTICLE_IMG());
				imageUrl.append("#@");
				imageUrl.append(newInfoResponseList.getmList().get(i).getARTICLE_URL());
				imageUrl.append("#@");
			}

			BannerInfo bg = new BannerInfo();
			bg.setUrl(imageUrl.toString());
			bg.setTitle(bannerTitle.toString());
			// count comes from the response's COUNT text, not from the list size, and non-numeric
			// text throws NumberFormatException.
			bg.setCount(Integer.valueOf(newInfoResponseList.getCOUNT()).intValue());
			CacheRecord rec = new CacheRecord();
			rec.setKey("key_banner_images");
			rec.setValue(bg);
			PrefsCache.getInstance(getActivity()).save(rec);
		}

	}

	private void saveBannerImage(String imagePath)
	{
		BannerInfo bg = new BannerInfo();
		bg.setUrl(imagePath);
		CacheRecord rec = new CacheRecord();
		// Saved under key_banner_image, a different record from the key_banner_images list that
		// saveBannerImages writes.
		rec.setKey("key_banner_image");
		rec.setValue(bg);
		PrefsCache.getInstance(getActivity()).save(rec);
	}

	// action 1 is a major update, 2 an optional one
	private void handleUpdateAction(String updateUrl, String updateInfo, int action)
	{
		// Whether a download is already running decides each branch: with a download in progress,
		// a major update exits the app and an optional one simply continues.
		boolean isBusy = ((JkxInitNavActivity) getActivity()).isDownloadServiceRunning();
		switch (action)
		{
		case 1:
			if (isBusy)
			{
				ToastUtil.show(getActivity(), "重大更新！正在下载更新包", 1);
				((JkxInitNavActivity) getActivity()).exitAndKill();
			} else
			{
				((WelcomePage) uiFrame).showForceUpdateDialog(updateUrl, updateInfo);
			}
			break;
		case 2:
			if(isBusy){
				onVersionChecked();
			}else{
				((WelcomePage) uiFrame).showUpdateDialog(updateUrl, updateInfo);
			}
			break;

		}
	}


	public void onVersionChecked()
	{
		VersionInfo versionInfo = (VersionInfo) PrefsCache.getInstance(getActivity()).load("key_version");
		// When the installed version differs from the stored one, the current code is saved and
		// fragment 43 is shown with Flag true. For example, stored 11 and installed 12 takes this
		// branch, and the next start with 12 goes to main. load must return a VersionInfo, or the
		// cast fails, and a null result throws when getVersion is called.
		if (getAppVersionCode() != versionInfo.getVersion())
		{
			VersionInfo ver = new VersionInfo();
			ver.setVersion(getAppVersionCode());
			CacheRecord rec = new CacheRecord();
			rec.setKey("key_version");
			rec.setValue(ver);
			PrefsCache.getInstance(getActivity()).save(rec);
			Bundle b = new Bundle();
			b.putBoolean("Flag", true);
			((JkxInitNavActivity) getActivity()).showFragment(43, b);
		} else
		{

			// isFragmentLocked is static state shared with JkxContentActivity. When it is false,
			// fragments are cleared through FragmentNavigator with argument 3; when it is true,
			// clearing is skipped this time and the flag is reset.
			if (!JkxContentActivity.isFragmentLocked)
			{
				cacheHelper = FragmentNavigator.fromContext(getActivity());
				cacheHelper.removeAllFragments(3);

			} else
			{
				JkxContentActivity.isFragmentLocked = false;
			}
			((JkxInitNavActivity) getActivity()).goToMain();
		}
	}


	@Override
	public int getAppVersionCode()
	{
		// Stays -1 if the package lookup fails; in handleUpdateResponse that compares as lower
		// than any positive server version, so an update would be offered.
		int code = -1;
		try
		{
			code = getActivity().getPackageManager().getPackageInfo("com.talsadex.client", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e)
		{

		}
		return code;
	}



	/**
	 * Keeps its initial value when the lookup fails, after printing the stack trace.
	 */
	public String getAppVersionName()
	{
		String versionName = "";
		try
		{
			PackageManager pm = getActivity().getPackageManager();
			PackageInfo info = pm.getPackageInfo("net.greatsoft.healthgo", 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Receives the update dialog choices. For both download actions, data must be a String because
	 * it is cast and passed to startDownload. Download-and-continue then proceeds through
	 * onVersionChecked, while download-and-exit kills the app.
	 */
	class WelcomeFragmentActions implements EventCallback
	{
		@Override
		public void onEvent2(int actionId, Object data)
		{
			switch (actionId)
			{
			case ACTION_DOWNLOAD_AND_CONTINUE:
			{
				((JkxInitNavActivity) getActivity()).startDownload(1, (String) data);
				ToastUtil.show(getActivity(), "正在后台下载", Toast.LENGTH_SHORT);
				onVersionChecked();
				break;
			}
			case ACTION_CONTINUE:
			{
				onVersionChecked();
				break;
			}
			case ACTION_EXIT:
			{
				((JkxInitNavActivity) getActivity()).exitAndKill();
				break;
			}
			case JkxWelcomeFragment.ACTION_DOWNLOAD_AND_EXIT:
			{
				((JkxInitNavActivity) getActivity()).startDownload(1, (String) data);
				ToastUtil.show(getActivity(), "正在后台下载", Toast.LENGTH_SHORT);
				((JkxInitNavActivity) getActivity()).exitAndKill();
				break;
			}
			default:
				break;
			}
		}

	}


	/**
	 * Built with this fragment; it is the target of the startup message and of the network replies
	 * reposted below.
	 */
	Handler handler = new WelcomeHandler(this);


	@Override
	protected void onResponse(int messageCode, JkxResponseBase resp)
	{
		Message msg = Message.obtain(handler);
		msg.what = messageCode;
		msg.obj = resp;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errorCode, String message)
	{
		Message msg = Message.obtain(handler);
		// Errors are posted with what = 500 and the text as obj; errorCode is dropped.
		msg.what = 500;
		msg.obj = message;
		msg.sendToTarget();

	}

	@Override
	protected void onStatus(int status)
	{

	}

	@Override
	protected void onResult(int code, Object extra)
	{

	}
}
