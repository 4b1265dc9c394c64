package com.daltalix.fhr2;

import com.daltalix.data.Frame;

/**
 * Status frame filled by GenericDecoder.parseFrame, with fhr1 and toco stored as unsigned ints and
 * the other fields as bytes.
 */
public class MonitorData implements Frame {
  public MonitorData() {
  }

  public int fhr1 = 0;
  public int toco = 0;
  public byte fm = 0;
  public byte afm = 0;
  public byte afmFlag = 0;
  public byte hardVersionCode = 0;
  public byte haveVolumeControl = 0;
  public byte haveToco = 0;
  public byte levelValue = 0;
  public byte tocoToZeroSuccess = 0;
  public byte wakeUpSuccess = 0;
  public byte volume = 0;
  public byte flagM = 0;

  @Override
  public int getFhr1() {
    return fhr1;
  }

  @Override
  public int getToco() {
    return toco;
  }

  @Override
  public boolean isTocoToZeroSuccess() {
    // Always returns true, whatever tocoToZeroSuccess holds.
    return true;
  }

  @Override
  public int getPowerPercent() {
    // Divides by 4 and truncates: level 2 gives 50, level 4 gives 100, and levels 5..7 from the
    // 3-bit field give over 100.
    return (int) ((float) levelValue * 1f / 4f * 100f);
  }

  @Override
  public int getDevicePower() {
    return levelValue;
  }

  @Override
  public int getFetalMovement() {
    return fm;
  }

  @Override
  public int getAutoFetalMovement() {
    return afm;
  }

}
