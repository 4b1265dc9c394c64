/*
 * Rebuilds JkxAllOrderParcelable objects from a Parcel by handing the Parcel to that class's
 * Parcel constructor. It also allocates empty arrays of the requested size for Android's array
 * unparcelling.
 */
package com.talsadex.client.rsp.obj;

import android.os.Parcel;
import android.os.Parcelable;

final class JkxAllOrderParcelableCreator implements Parcelable.Creator<JkxAllOrderParcelable> {
	@Override
	public JkxAllOrderParcelable createFromParcel(Parcel parcel) {
		return new JkxAllOrderParcelable(parcel);
	}

	@Override
	public JkxAllOrderParcelable[] newArray(int size) {
		return new JkxAllOrderParcelable[size];
	}
}
