/*
 * Decodes 4-bit IMA ADPCM codes into 8-bit unsigned samples. decode walks the code bytes of one
 * packet. next turns each nibble into a 16-bit sample by updating the shared predictor and step
 * index. toPcm8 applies gain and keeps the high byte. This class never resets the state, so
 * packets must be decoded in arrival order.
 */
package com.daltalix.adpcm;

/**
 * IMA ADPCM decoder for the JPD audio packets: FE A0 0A, 100 bytes of 4-bit codes (low nibble
 * first), one checksum byte. The JPD stream carries no predictor state, so the predictor and step
 * index run on from packet to packet. Output is 8-bit unsigned PCM, 2 samples per input byte.
 */
public final class Adpcm {

	/**
	 * Header pair plus type byte before the codes.
	 */
	public static final int HEADER = 3;
	/**
	 * Number of code bytes per packet, each holding two samples.
	 */
	public static final int BLOCK = 100;

	/**
	 * Step index change for each 4-bit code. Bit 3 is the sign, so codes c and c+8 move the index
	 * alike.
	 */
	private static final int[] INDEX_TABLE = { -1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4,
			6, 8 };

	/**
	 * 89 step sizes, matching the 0 to 88 clamp on index.
	 */
	private static final int[] STEP_TABLE = { 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23,
			25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157,
			173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796,
			876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024,
			3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487,
			12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767 };

	/**
	 * Running prediction and step index, shared by all calls, which is why decode is synchronized.
	 */
	private static int predictor = 0;
	private static int index = 0;

	private Adpcm() {
	}

	/**
	 * Decodes the codes of one audio packet into out, starting at out[off]; gain scales the
	 * samples (1 = unchanged).
	 */
	public static synchronized void decode(byte[] in, byte[] out, int off, float gain) {
		// in.length - 1 leaves out the trailing checksum byte. For a full 104-byte packet end is
		// 103, so bytes 3 to 102 give 200 samples.
		int end = Math.min(in.length - 1, HEADER + BLOCK);
		int o = off;
		for (int i = HEADER; i < end && o < out.length; i++) {
			int b = in[i] & 0xff;
			out[o++] = toPcm8(next(b & 0x0f), gain);
			// When there is room for only one more sample, the high nibble is skipped and never
			// fed to the state.
			if (o < out.length) {
				out[o++] = toPcm8(next(b >> 4), gain);
			}
		}
	}

	private static int next(int code) {
		int step = STEP_TABLE[index];
		// Example at index 0 (step 7) with code 5: diff = 0 + 7 + 1 = 8, so the predictor rises by
		// 8 and the index moves by 4 to 4.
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
		// Clamping keeps the predictor within 16-bit range however long a run of large codes
		// lasts.
		if (predictor > 32767) {
			predictor = 32767;
		} else if (predictor < -32768) {
			predictor = -32768;
		}
		index += INDEX_TABLE[code];
		if (index < 0) {
			index = 0;
		} else if (index > 88) {
			index = 88;
		}
		return predictor;
	}

	private static byte toPcm8(int sample, float gain) {
		int v = Math.round(sample * gain);
		if (v > 32767) {
			v = 32767;
		} else if (v < -32768) {
			v = -32768;
		}
		// The high byte plus 128 gives unsigned 8-bit: 0 becomes 128, 32767 becomes 255 and -32768
		// becomes 0. With a gain of 2, a sample of 20000 becomes 40000 and clips to 32767.
		return (byte) ((v >> 8) + 128);
	}
}
