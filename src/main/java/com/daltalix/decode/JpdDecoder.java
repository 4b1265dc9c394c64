/*
 * DataSource for packets that start with 0xFE 0xA0. Type 0x05 is a status frame, parsed into
 * FhrData and kept as the current frame. Type 0x0A is audio, decoded into a 200-byte buffer. The
 * query command is built by SourceReader from a FileSource given "0101".
 */
package com.daltalix.decode;

import com.daltalix.adpcm.Adpcm;
import com.daltalix.command.FileSource;
import com.daltalix.command.SourceReader;
import com.daltalix.fhr2.FhrData;
import com.daltalix.data.Frame;
import com.daltalix.fhr2.RawPacket;

public class JpdDecoder implements DataSource {

  private byte[] buildRequest(String param) {
    FileSource fs = new FileSource(param);
    return new SourceReader(fs).toBytes();
  }
  
  @Override
  public boolean isStatusType(byte c) {
    return c == (byte) 0x05;
  }

  @Override
  public Frame parseFrame(RawPacket rp) {
	  // An invalid packet returns null and leaves the previous current frame as it was.
	  if(!rp.isValid()){
		  return null;
	  }
    byte[] e = rp.data;
    FhrData fhr = new FhrData();
    fhr.fhr1 = (int) e[3] & 0xff;
    // toco is kept as a signed byte, so raw values of 0x80 and up become negative.
    fhr.toco = e[4];
    fhr.afmFlag = (byte)(((e[5] & 0x80) != 0) ? 1: 0);
    fhr.fm = (byte)(((e[5] & 0x40) !=0) ? 1:0);
    // afm is read only when the flag bit is set; otherwise it keeps FhrData's default of 0.
    if(fhr.afmFlag > 0){
    	fhr.afm = (byte)(e[5] & 0x3f);
    }
    fhr.devicePower = (byte)(e[6] & 7);
    // Byte 6 splits into power (low 3 bits, 0..7) and version (top 5 bits, 0..31). For example,
    // 0x4B gives power 3 and version 9.
    fhr.hardVersionCode = (byte)((e[6] & 0xf8) >> 3);
    fhr.haveVolumeControl = (byte)(((e[7] & 0x80) != 0) ? 1 : 0);
    fhr.haveToco = (byte)(((e[7] & 0x40) != 0) ? 1 : 0);
    fhr.tocoToZeroSuccess = (byte)(((e[7] & 0x20) != 0) ? 1 : 0);
    fhr.wakeUpSuccess = (byte)(((e[7] & 0x10) != 0) ? 1 : 0);
    // The low nibble gives volume 0..15, and the upper four bits are separate flags.
    fhr.volume = (byte)(e[7] & 0xf);
    return current = fhr;
  }

  // 最近一次解析出的状态帧
  private Frame current;

  @Override
  public Frame currentFrame() {
    return current;
  }

  @Override
  public boolean isHeaderPair(byte u, byte v) {
    return u == HEADER_BYTES[0] && v == HEADER_BYTES[1];
  }

  @Override
  public byte[] buildQuery() {
    return buildRequest("0101");
  }

  @Override
  public byte[] decodeAudio(byte[] p) {
    byte[] recover = new byte[200];
    Adpcm.decode(p, recover, 0, 1f);
    return recover;
  }
  public static final byte[] HEADER_BYTES = { (byte)0xFE, (byte)0xA0 };
@Override
public boolean isAudioType(byte c) {
	return c == (byte)0x0A;
}
}
