// Stand-in for the luckcome fetal-monitor decoder library's
// com.luckcome.lmtpdecorder.help.ADPCM: a real IMA ADPCM decoder (own code, written from the IMA
// ADPCM algorithm; the library itself is not served).
//
// A block is len bytes of 4-bit codes, two samples per byte, low nibble first, decoded from the
// start state the caller passes: predictor = s0 | s1 << 8 (signed 16-bit, little-endian) and step
// index = s2 (0..88). The fetal monitor's audio packet carries 100 code bytes and that state in its
// last three bytes (GenericDecoder#decodeAudio), giving 200 samples.
// Samples are decoded as 16-bit PCM (the short[] form); the byte[] form the app calls stores each
// as one unsigned 8-bit PCM sample (high byte + 128), the format it plays and records.
package com.luckcome.lmtpdecorder.help;

public class ADPCM {

	private static final int[] INDEX_TABLE = {
			-1, -1, -1, -1, 2, 4, 6, 8,
			-1, -1, -1, -1, 2, 4, 6, 8 };

	private static final int[] STEP_TABLE = {
			7, 8, 9, 10, 11, 12, 13, 14, 16, 17,
			19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
			50, 55, 60, 66, 73, 80, 88, 97, 107, 118,
			130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
			337, 371, 408, 449, 494, 544, 598, 658, 724, 796,
			876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
			2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358,
			5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
			15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767 };

	/**
	 * Decodes len code bytes of in, from inOff, into 2 * len unsigned 8-bit samples in out, from
	 * outOff. s0, s1 and s2 are the block's start state (predictor low byte, high byte, step
	 * index).
	 */
	public static void decodeAdpcm(byte[] out, int outOff, byte[] in, int inOff, int len, byte s0, byte s1, byte s2) {
		short[] samples = new short[len * 2];
		decodeAdpcm(samples, 0, in, inOff, len, s0, s1, s2);
		for (int i = 0; i < samples.length; i++) {
			out[outOff + i] = (byte) ((samples[i] >> 8) + 128);
		}
	}

	/**
	 * Decodes len code bytes of in, from inOff, into 2 * len signed 16-bit samples in out, from
	 * outOff, from the start state s0/s1 (predictor, little-endian) and s2 (step index).
	 */
	public static void decodeAdpcm(short[] out, int outOff, byte[] in, int inOff, int len, byte s0, byte s1, byte s2) {
		int predictor = (short) ((s0 & 0xFF) | ((s1 & 0xFF) << 8));
		int index = clampIndex(s2 & 0xFF);
		int o = outOff;
		for (int i = 0; i < len; i++) {
			int b = in[inOff + i] & 0xFF;
			for (int half = 0; half < 2; half++) {
				int code = half == 0 ? (b & 0x0F) : (b >> 4);
				int step = STEP_TABLE[index];
				int diff = step >> 3;
				if ((code & 4) != 0) {
					diff += step;
				}
				if ((code & 2) != 0) {
					diff += step >> 1;
				}
				if ((code & 1) != 0) {
					diff += step >> 2;
				}
				if ((code & 8) != 0) {
					predictor -= diff;
				} else {
					predictor += diff;
				}
				if (predictor > 32767) {
					predictor = 32767;
				} else if (predictor < -32768) {
					predictor = -32768;
				}
				index = clampIndex(index + INDEX_TABLE[code]);
				out[o++] = (short) predictor;
			}
		}
	}

	private static int clampIndex(int index) {
		if (index < 0) {
			return 0;
		}
		if (index > 88) {
			return 88;
		}
		return index;
	}
}
