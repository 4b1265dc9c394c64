/*
 * Holds a 4096-byte buffer with size, position and state fields at zero, and the header bytes 0xFE
 * 0xA0.
 */
package com.daltalix.fhr2;

public class PacketBuffer {
  private static final byte[] HEADER = { (byte)0xFE, (byte)0xA0 };
  private byte[] buffer = new byte[1024 * 4];
  private int size = 0;
  private int pos = 0;
  private int state = 0;

  public PacketBuffer() {

  }
}
