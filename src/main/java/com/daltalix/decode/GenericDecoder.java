/*
 * DataSource for packets that start with 0x55 0xAA. Message types 0x08 and 0x09 are status frames,
 * parsed into MonitorData and kept as the current frame. Types 1 and 3 are audio, expanded by
 * ADPCM into 200 bytes. buildQuery builds the 9-byte command with mode 1.
 */
package com.daltalix.decode;

import com.daltalix.data.Frame;
import com.daltalix.fhr2.MonitorData;
import com.daltalix.fhr2.RawPacket;
import com.luckcome.lmtpdecorder.help.ADPCM;

public class GenericDecoder implements DataSource {

  /**
   * A mode outside 0..3 becomes 0. Byte 8 holds the checksum of bytes 3..7.
   */
  private byte[] buildCommand(int mode) {
    byte[] cmd = new byte[9];
    if (mode > 3 || mode < 0) {
      mode = 0;
    }
    cmd[0] = (byte) 0x55;
    cmd[1] = (byte) 0xAA;
    cmd[2] = 0xA;
    cmd[3] = (byte) 0xFF;
    cmd[4] = (byte) mode;
    cmd[5] = (byte) 1;
    cmd[6] = (byte) 0xFF;
    cmd[7] = (byte) 0xFF;
    cmd[8] = checksum(cmd);
    return cmd;
  }

  // sums the bytes from index 3 up to the checksum slot
  private byte checksum(byte[] data) {
    byte sum = (byte) 0x0;
    // For 9 bytes, limit is 5, so indices 3..7 are added. For mode 1 (FF 01 01 FF FF) the sum is
    // 767, and 767 & 0xFF gives 0xFF.
    int limit = data.length - 4;
    for (int x = 0; x < limit; x++) {
      sum += data[x + 3];
      sum = (byte) (sum & 0xff);
    }
    return sum;
  }

  @Override
  public boolean isStatusType(byte c) {
    return c == (byte) 0x08 || c == (byte) 0x9;
  }

  @Override
  public Frame parseFrame(RawPacket p) {
    byte[] e = p.data;
    MonitorData rd = new MonitorData();
    // fhr1 and toco are read unsigned (0..255). fm and afm stay signed. Bytes 7 and 8 are bit
    // fields, with levelValue in the low 3 bits of byte 8 (0..7).
    rd.fhr1 = (int) e[3] & 0xFF;
    rd.toco = (int) e[4] & 0xFF;
    rd.fm = e[5];
    rd.afm = e[6];
    rd.afmFlag = (byte) (e[7] & 0x3);
    rd.hardVersionCode = (byte) ((e[7] & 0x40) != 0 ? 1 : 0);
    rd.levelValue = (byte) (e[8] & 0x7);
    rd.tocoToZeroSuccess = (byte) (((e[8] & 0x10) != 0) ? 1 : 0);
    rd.wakeUpSuccess = (byte) (((e[8] & 0x20) != 0) ? 1 : 0);
    rd.volume = (byte) (((e[8] & 0x40) != 0) ? 1 : 0);
    rd.flagM = (byte) (((e[8] & 0x80) != 0) ? 1 : 0);
    // currentFrame returns null until the first status packet is parsed.
    return current = rd;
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
    return buildCommand(1);
  }

  public static final byte[] HEADER_BYTES = { 0x55, (byte)0xAA };

  private static final int CHUNKS = 100;
  private static final int HEADER_SIZE = 3;

  @Override
  public byte[] decodeAudio(byte[] p) {
    byte[] recover = new byte[200];
    // CHUNKS (100) is passed with offset 3, and bytes 104..106 are passed too, so p must hold at
    // least 107 bytes or indexing throws.
    ADPCM.decodeAdpcm(recover, 0, p, HEADER_SIZE, CHUNKS,
        p[104],
        p[105],
        p[106]);
    return recover;
  }

  @Override
  public boolean isAudioType(byte c) {
    return c == 1 || c == 0x3;
  }
}
