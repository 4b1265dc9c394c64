/*
 * Status frame filled field by field by JpdDecoder.parseFrame and read through the Frame getters.
 * All fields start at 0, and toString prints every field for logging.
 */
package com.daltalix.fhr2;

import com.daltalix.data.Frame;

public class FhrData implements Frame {
  public FhrData() {
  }

  public int fhr1 = 0;
  public byte toco = 0;
  public byte fm = 0;
  public byte afm = 0;
  public byte afmFlag = 0;

  public byte hardVersionCode = 0;
  public byte devicePower = 0;
  public byte haveVolumeControl = 0;
  public byte haveToco = 0;
  public byte tocoToZeroSuccess = 0;
  public byte wakeUpSuccess = 0;
  public byte volume = 0;

  @Override
  public int getFhr1() {
    return fhr1;
  }

  @Override
  public int getToco() {
    // The byte is sign-extended, so a negative toco comes back as a negative int.
    return toco;
  }

  @Override
  public boolean isTocoToZeroSuccess() {
    // Only a value of exactly 1 counts as true.
    return tocoToZeroSuccess == 0x1 ? true : false;
  }

  @Override
  public int getPowerPercent() {
    // Scales power 0..7 to a percentage and truncates: 7 gives 100 and 3 gives 42 (42.857 cut
    // off).
    return (int) ((float) devicePower * 1f / 7f * 100f);
  }

  @Override
  public int getDevicePower() {
    return (int) devicePower;
  }

  @Override
  public int getFetalMovement() {
    return fm;
  }

  @Override
  public int getAutoFetalMovement() {
    return afm;
  }

  @Override
  public String toString() {
    return "FhrData{" + "fhr1=" + fhr1 + ", toco=" + toco + ", fm=" + fm + ", afm=" + afm
        + ", afmFlag=" + afmFlag + ", hardVersionCode=" + hardVersionCode + ", devicePower="
        + devicePower + ", isHaveVolumeControl=" + haveVolumeControl + ", isHaveToco="
        + haveToco + ", isTocoToZeroSuccess=" + tocoToZeroSuccess + ", isWakeUpSuccess="
        + wakeUpSuccess + ", Volume=" + volume + '}';
  }
}
