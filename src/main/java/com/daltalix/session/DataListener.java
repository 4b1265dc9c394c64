/*
 * Callback pair that receives either a decoded Frame or a raw byte array.
 */
package com.daltalix.session;

import com.daltalix.data.Frame;

public abstract interface DataListener
{
  public abstract void onEvent(Frame Frame);

  public abstract void onData(byte[] data);
}
