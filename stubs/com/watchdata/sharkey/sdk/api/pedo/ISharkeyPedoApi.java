// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.pedo.ISharkeyPedoApi:
// turns step counts into distance and calories.
package com.watchdata.sharkey.sdk.api.pedo;

import com.watchdata.sharkey.sdk.api.comm.bean.PedoData;
import com.watchdata.sharkey.sdk.api.pedo.bean.SportsRes;

public interface ISharkeyPedoApi {

	SportsRes getSportsRes(PedoData data, int heightCm, int weightKg);
}
