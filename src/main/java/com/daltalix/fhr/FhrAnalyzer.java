/*
 * Estimates a repetition rate from a stream of 16-bit samples by keeping one sample in fifty,
 * high-pass filtering, rectifying and low-pass filtering it, then autocorrelating the result.
 * processSamples drives everything: for each kept sample it filters, smooths and tracks block
 * extremes, and every 441 kept samples it runs a signal-quality state machine that decides
 * validity. Once 3528 samples exist, a call that crossed a block boundary runs
 * computeAutocorrelation, updateMaxPeak, blendSpectrum and detectPeriod in that order, passing
 * results through fields such as maxValue, maxIndex, maxPeak and periodLag. updateRate turns the
 * detected lag into the value getRate returns; reset clears tracking state but leaves sample
 * buffers and filter history untouched.
 */
package com.daltalix.fhr;

public class FhrAnalyzer {

	/**
	 * Cyclic buffers hold 5292 kept samples; block boundaries fall every 441 indices, so one
	 * buffer cycle spans 12 blocks.
	 */
	private static final int CTG_DATA_BUFF_SIZE = 5292;
	/**
	 * One entry per lag from LAG_MIN to LAG_MAX inclusive (240 - 30 + 1 = 211), stored at index
	 * lag - 30.
	 */
	private static final int ACF_SPECTRUM_SIZE = 211;
	private static final int LAG_MIN = 30;
	private static final int LAG_MAX = 240;
	/**
	 * Divided by a lag to get the sample distance compared in the autocorrelation; lag 120 gives
	 * 52920 / 120 = 441 samples.
	 */
	private static final int SAMPLES_PER_MINUTE = 52920;
	/**
	 * Number of products summed per lag and width of the running mean; twice this (3528) is the
	 * history an analysis needs.
	 */
	private static final int AVERAGE_PERIOD_LENGTH = 1764;
	private static final int AVERAGE_FILTER_LENGTH_PER_SECOND = 1;
	/**
	 * Each smoothed sample moves the baseline 1/28.224 of the way toward the new filtered value.
	 */
	private static final float AVERAGE_ALPHA = 28.224F;
	private static final int AMPLITUDE_HISTORY_SIZE = 20;

	private int bufferLength;

	private FhrMode mode = FhrMode.ADULT_MODE;
	private short[] inputBuffer;
	/**
	 * Becomes 1 at the first positive filtered value and stays 1, so filledCount counts every kept
	 * sample from then on.
	 */
	private int started;

	private int sampleCounter = 0;
	// how many samples processed, capped at 3528
	private int sampleCount;
	// cyclic write position in [0...5291]
	private int writeIndex = 0;
	/**
	 * Position 1764 samples behind writeIndex, whose smoothed value drops out of runningSum once
	 * the window is full.
	 */
	private int oldIndex;

	private short[] rawBuffer = new short[CTG_DATA_BUFF_SIZE];
	private float[] filteredBuffer = new float[CTG_DATA_BUFF_SIZE];

	// exponentially smoothed copy of filteredBuffer
	private float[] smoothBuffer = new float[CTG_DATA_BUFF_SIZE];
	private float[] spectrum = new float[ACF_SPECTRUM_SIZE];
	private float[] blendedSpectrum = new float[ACF_SPECTRUM_SIZE];
	/**
	 * Set at a block boundary once 3528 samples exist; processSamples consumes it after its loop.
	 */
	private boolean ready;

	/**
	 * number of consecutive analyses that found a period, capped at 10
	 */
	private int validCount = 0;
	/**
	 * number of consecutive analyses without a period, capped at 10; reaching
	 * the cap resets the state
	 */
	private int invalidCount = 0;
	/**
	 * Detected lags, newest at index 0; updateRate compares each new lag with index 0 to decide
	 * whether a run continues.
	 */
	private int[] recentRates = new int[10];
	/**
	 * writeIndex at the last boundary that armed an analysis; the autocorrelation reads backwards
	 * from here.
	 */
	private int stableIndex;
	private float meanValue = 0.0f;

	/**
	 * 1 after more than five consecutive block checks with no stateCounter reset, otherwise 0;
	 * only state 1 can make samples valid.
	 */
	private int state = 0;
	private int filledCount = 0;
	private float filteredValue;
	private float runningSum = 0;
	/**
	 * Slot 0 accumulates the block in progress; after pushPeakHistory, slots 1 to 9 hold completed
	 * blocks, newest first.
	 */
	private float[] peakMaxHistory = new float[10];
	private float[] peakMinHistory = new float[10];
	private float[] smoothPeakHistory = new float[10];
	private float peakAmplitude = 0;
	private float upperLevel = 0;
	private float smoothLevel = 0;
	private float peakToMeanRatio = 0;
	private float quietCount = 0;
	private float peakMinusMean = 0;
	private int blockCounter = 0;
	private float[] amplitudeHistory = new float[20];
	private int historyCount = 0;
	private float meanAmplitude = 0;
	private float amplitudeSum = 0;
	private float amplitudeRatio = 0;
	private int highAmpCount = 0;
	private float ampThreshold = 0;
	private int stateCounter = 0;
	private int lowRatioCount = 0;
	private int stableCount = 0;
	private float maxValue;
	private float minValue;
	private int maxIndex = 0;
	/**
	 * Lags of stored spectrum peaks in discovery order, which runs from high lag to low.
	 */
	private int[] peakPositions = new int[10];
	private float[] peakValues = new float[10];

	// lag of the detected dominant period, 0 if none
	private int periodLag = 0;
	private float maxPeak = 1;
	private float blendedMax = 1;
	/**
	 * Reported result; 0 whenever the latest analysis is not valid.
	 */
	private int rate = 0;

	private int lastRate = 0;
	private int risingCount = 0;
	private int fallingCount = 0;
	private int avgRate = 0;
	private double rateSum = 0;
	private double rateAverage = 0;
	private double weightedRate = 0;
	private double historySum = 0;
	/**
	 * Averages of closed 121-value blocks, newest first; only the first rateBlocks entries are
	 * summed.
	 */
	private double[] rateHistory = new double[60];
	private int rateCount = 0;
	private int lastValidRate = 0;
	private int rateBlocks = 0;
	private int longCount = 0;
	private long longAverage = 0;
	private long longSum = 0;
	private long[] intervalHistory = new long[9];
	private int[] runHistory = new int[9];
	/**
	 * Lengths and window rates of the last four runs that ended on a jump, newest at index 0.
	 */
	private int[] prevRunLengths = new int[4];
	private int[] prevRunRates = new int[4];
	private int runLength = 0;
	private int runSum = 0;
	/**
	 * Last ten rates of the current run, newest first, so the oldest can leave the sliding sum.
	 */
	private int[] rateWindow = new int[10];
	private int windowRate = 0;
	/**
	 * Recomputed for every kept sample from state and sampleCount; updateRate also clears it when
	 * the rate falls below 30.
	 */
	private boolean valid;
	/**
	 * Laid out as b0, b1, b2, a1, a2 with feedback added; the b terms sum to 0, giving zero gain
	 * at DC.
	 */
	private float[] numeratorCoeffs = { 0.956543f, -1.913086f, 0.956543f, 1.911197f, -0.914976f };
	/**
	 * The b terms sum to 0.008323, which equals 1 - a1 - a2, giving unity gain at DC.
	 */
	private float[] denominatorCoeffs = { 0.002081f, 0.004161f, 0.002081f, 1.866892f, -0.875215f };
	private float baselineState = 0.0f;
	/**
	 * Each history holds x[n], x[n-1], x[n-2], y[n-1], y[n-2] for one biquad stage.
	 */
	private float[] filterInput = new float[5];
	private float[] filterOutput = new float[5];

	/**
	 * Stores the input buffer size, then setMode applies the mode and runs reset.
	 */
	public FhrAnalyzer(int bufferLength, FhrMode mode) {
		FhrConfig config = FhrConfig.FhrAdultConfig;
		this.bufferLength = bufferLength;
		setMode(mode);
	}

	/**
	 * High-pass filters the sample, rectifies it and low-pass filters the
	 * result.
	 * 
	 * @param input
	 * @return the filtered value, never negative
	 */
	private float filterSample(float input) {
		// The first stage leaves its output in the field filteredValue, and the rectifying step
		// reads that field, so the two stages must run in this order.
		filterInput[0] = input;
		applyBiquad(numeratorCoeffs, filterInput);

		filterOutput[0] = Math.abs(filteredValue);
		applyBiquad(denominatorCoeffs, filterOutput);

		// The low-pass output can undershoot below zero, so negative values are clamped to 0.
		return filteredValue < 0 ? 0 : filteredValue;
	}

	private void pushPeakHistory(float max, float min, float smooth) {
		// Slots 1 to 9 shift down, so right after the push slots 0 and 1 hold the same block until
		// processSamples reseeds slot 0.
		for (int i = 9; i > 0; i--) {
			peakMaxHistory[i] = peakMaxHistory[i - 1];
			peakMinHistory[i] = peakMinHistory[i - 1];
			smoothPeakHistory[i] = smoothPeakHistory[i - 1];
		}
		peakMaxHistory[0] = max;
		peakMinHistory[0] = min;
		smoothPeakHistory[0] = smooth;
	}

	/**
	 * Adult mode halves lags above 117 (150 becomes 75), then tracks runs of steady lags, keeps
	 * long-term averages, and limits how fast the output moves.
	 */
	private void updateRate(int currentRate) {
		if (mode == FhrMode.ADULT_MODE) {
			// halve rates above 117 in adult mode
			if (currentRate > 117) {
				currentRate /= 2;
			}
		}

		// Run tracking needs at least two consecutive analyses that found a period.
		if (validCount > 1) {
			// if the currentRate is reasonable
			if (currentRate > 29 && Math.abs(currentRate - recentRates[0]) < 12) {
				runLength++;
				if (runLength > 40) {
					runLength = 40;
				}
				runSum += currentRate;
				// From the eleventh value on, the value added ten steps earlier (rateWindow[9]) is
				// subtracted, so windowRate is the mean of the last ten rates.
				if (runLength > 10) {
					runSum -= rateWindow[9];
					this.windowRate = runSum / 10;
				} else {
					this.windowRate = runSum / runLength;
				}

				for (int i = 9; i > 0; i--) {
					rateWindow[i] = rateWindow[i - 1];
				}
				rateWindow[0] = currentRate;
			} else if (currentRate > 29) {
				// A plausible lag that jumps 12 or more archives the finished run and starts a new
				// run of length 1.
				for (int i = 3; i > 0; i--) {
					prevRunLengths[i] = prevRunLengths[i - 1];
					prevRunRates[i] = prevRunRates[i - 1];
				}
				prevRunLengths[0] = runLength;
				prevRunRates[0] = this.windowRate;
				runLength = 1;
				windowRate = currentRate;
				runSum = currentRate;
				rateWindow[0] = currentRate;
			} else {
				// A lag of 29 or less ends the run without archiving it.
				runLength = 0;
				windowRate = 0;
				runSum = 0;
			}

			// The current run's mean is trusted after 13 values; otherwise the newest archived run
			// longer than 13 supplies it, and if none qualifies lastValidRate keeps its value.
			if (runLength > 12) {
				lastValidRate = windowRate;
			} else if (prevRunLengths[0] > 13) {
				lastValidRate = prevRunRates[0];
			} else if (prevRunLengths[1] > 13) {
				lastValidRate = prevRunRates[1];
			} else if (prevRunLengths[2] > 13) {
				lastValidRate = prevRunRates[2];
			} else if (prevRunLengths[3] > 13) {
				lastValidRate = prevRunRates[3];
			}
		}

		// shift currentRate into recentRates
		for (int i = 9; i > 0; i--) {
			recentRates[i] = recentRates[i - 1];
		}
		recentRates[0] = currentRate;

		// calculate the average
		if (lastValidRate > 10) {
			// update rateSum
			rateSum += lastValidRate;
			// rateSum and rateCount cover only the values added since the last block closed.
			rateCount++;

			// update rateAverage
			rateAverage = rateSum / rateCount;

			// update rateCount, rateSum
			if (rateCount > 120) {
				// The 121st value closes the block, and its average is pushed into rateHistory.
				rateCount = 0;
				rateSum = 0;
				rateBlocks++;
				// update rateHistory
				for (int i = 59; i > 0; i--) {
					rateHistory[i] = rateHistory[i - 1];
				}
				rateHistory[0] = rateAverage;
				if (rateBlocks > 60) {
					rateBlocks = 60;
				}
			}

			// calculate avgRate
			if (rateBlocks > 0) {
				historySum = 0;
				for (int i = 0; i < rateBlocks; i++) {
					historySum += rateHistory[i];
				}
				// Each closed block weighs 120 against the open one; blocks averaging 70 and 80
				// plus 30 open values averaging 90 give (150*120 + 90*30) / 270 = 76.
				weightedRate = ((historySum * 120.0) + (rateAverage * rateCount)) / (rateBlocks * 120 + rateCount);
				avgRate = (int) weightedRate;
			} else {
				avgRate = (int) rateAverage;
			}
		} else if (validCount > 0) {
			// fall back to a long-term average of the raw rates
			if (currentRate > 29 && currentRate < 241) {
				longCount++;
				// At the cap, the sum is rescaled to 29999 average values plus the new one, making
				// a running mean with a 30000-value memory.
				if (longCount > 30000) {
					longCount = 30000;
					longSum /= 30000;
					longSum = (longSum * 29999 + currentRate);
				} else {
					longSum += currentRate;
				}
				longAverage = (longSum / longCount);
			}
			// Before any lastValidRate exists, avgRate falls back to this long mean of lags
			// between 30 and 240.
			avgRate = (int) longAverage;
		}

		// calculate rate
		// interpolate
		if ((Math.abs(rate - currentRate) < 8 && rate > 29)) {
			rate = currentRate;
		} else {
			// A gap below 8 is taken directly; larger gaps are blended, e.g. rate 80 and lag 88
			// give (80 + 88) / 2 = 84; gaps up to 29 weigh the old rate twice.
			if (Math.abs(rate - currentRate) < 15 && rate > 29) {
				rate = (rate + currentRate) / 2;
			} else if (Math.abs(rate - currentRate) < 30 && rate > 29) {
				rate = (rate * 2 + currentRate) / 3;
			} else if (Math.abs(rate - (currentRate << 1)) < 10 && rate > 29) {
				// A lag half the current rate (within 10) is read as doubled.
				rate = currentRate << 1;
			} else if (Math.abs(lastValidRate - rate) < 30 && lastValidRate > 10) {
				// A jump too large to blend steps the rate by one toward lastValidRate, or
				// otherwise toward avgRate, when that reference is within 30.
				if (lastValidRate > rate) {
					rate++;
				} else {
					rate--;
				}
			} else if (Math.abs(avgRate - rate) < 30 && avgRate > 10) {
				if (avgRate > rate) {
					rate++;
				} else {
					rate--;
				}
			} else if (lastValidRate > 10 && Math.abs(lastValidRate - currentRate) >= 30) {
				// If the lag is far from lastValidRate, a doubled lag within 10 of it is accepted;
				// otherwise lastValidRate itself is used.
				if (Math.abs(lastValidRate - (currentRate << 1)) < 10) {
					// currentRate is assumed to be one octave below
					rate = (currentRate << 1);
				} else {
					rate = lastValidRate;
				}
			} else {
				rate = currentRate;
			}
		}

		// Slew limit: the first rising step and the first two falling steps after a direction
		// change are capped at 2 when they exceed 4 and 6; lastRate 80 then 90 gives 82.
		if (validCount > 1 && rate > 29) {
			if (lastRate > 29) {
				// limit how fast the rate may change
				if (lastRate < rate) {
					risingCount++;
					if (risingCount > 500) {
						risingCount = 500;
					}
					if (risingCount < 2 && Math.abs(rate - lastRate) > 4) {
						rate = lastRate + 2;
					}
					fallingCount = 0;
				} else {
					// An unchanged rate counts as falling, which restarts the rising count.
					fallingCount++;
					if (fallingCount > 500) {
						fallingCount = 500;
					}
					if (fallingCount < 3 && Math.abs(rate - lastRate) > 6) {
						rate = lastRate - 2;
					}
					risingCount = 0;
				}
			}
		}

		// update lastRate
		if (rate > 29) {
			lastRate = rate;
		}

		// during the first analyses, fold implausible rates back near the
		// mode's typical value
		if (validCount < 8 && validCount > 0) {
			// Folds values into a narrow band: adult 112 becomes (37 % 10) + 75 = 82 and 40
			// becomes 75 - 35 % 10 = 70, giving results in 66 to 84.
			if (this.mode == FhrMode.ADULT_MODE) {
				if (rate > 100) {
					rate = (rate - 75) % 10 + 75;
				} else if (rate < 54 && rate > 28) {
					rate = 75 - (75 - rate) % 10;
				}
			} else {
				if (rate > 169) {
					// Fetal 183 becomes (43 % 10) + 140 = 143 and 60 becomes 140 - 80 % 10 = 140,
					// giving results in 131 to 149.
					rate = (rate - 140) % 10 + 140;
				} else if (rate < 65 && rate > 28) {
					rate = 140 - (140 - rate) % 10;
				}
			}
		}

		// Any rate below 30 forces the output to 0.
		if (rate < 30) {
			valid = false;
		}
		if (!valid) {
			rate = 0;
		}
	}

	private void updateMaxPeak(float[] scaledSpectrum) {
		// maxPeak is the strongest correlation over all lags; blendSpectrum compares it with
		// blendedMax.
		findMaxInRange(scaledSpectrum, LAG_MIN, LAG_MAX);
		maxPeak = maxValue;
	}

	/**
	 * Stores the largest value of the spectrum for lags in [min, max] in
	 * maxValue and its lag in maxIndex.
	 * 
	 * @param min
	 * @param max
	 */
	private void findMaxInRange(float[] spectrum, int min, int max) {
		float value;
		maxValue = 0;
		// The comparison is strict, so among equal values the lowest lag wins; results go to the
		// shared fields maxValue and maxIndex.
		for (int lag = min; lag <= max; lag++) {
			value = spectrum[lag - 30];
			if (value > maxValue) {
				maxValue = value;
				maxIndex = lag;
			}
		}
	}

	private void applyBiquad(float[] coefs, float[] record) {
		// Direct-form biquad whose result is written to the field filteredValue; the shifts then
		// age both the input and output history by one step.
		filteredValue = coefs[0] * record[0] + coefs[1] * record[1] + coefs[2] * record[2] + coefs[3] * record[3]
				+ coefs[4] * record[4];
		record[2] = record[1];
		record[1] = record[0];
		record[4] = record[3];
		record[3] = filteredValue;
	}

	/**
	 * For each lag, sums x[i-n] * x[i-n-period] over the 1764 newest samples, each factor divided
	 * by peakAmplitude, and stores the sum at lag - 30.
	 */
	private void computeAutocorrelation(float[] samples, float[] out, int stableIndex) {
		int period;
		int windowStart;
		int windowEnd;
		float scale = peakAmplitude;
		float acc;
		float sampleNorm;
		float lagNorm;

		for (int lag = LAG_MIN; lag < LAG_MAX+1; lag++) {
			// Integer division: lag 30 gives 1764 and lag 240 gives 220 samples.
			period = SAMPLES_PER_MINUTE / lag;
			acc = 0.0F;
			for (int n = 0; n < AVERAGE_PERIOD_LENGTH; n++) {
				windowStart = stableIndex - n;
				windowEnd = stableIndex - n - period;

				// The furthest index reached is 1763 + 1764 = 3527 back, less than the buffer
				// length, so adding it once is enough.
				if (windowStart < 0) {
					windowStart += CTG_DATA_BUFF_SIZE;
				}
				if (windowEnd < 0) {
					windowEnd += CTG_DATA_BUFF_SIZE;
				}

				sampleNorm = samples[windowStart] / scale;
				lagNorm = samples[windowEnd] / scale;
				acc += sampleNorm * lagNorm;
 			}

			out[lag - LAG_MIN] = acc;
		}
	}

	/**
	 * Implements a simple exponential moving average to smooth the signal
	 * baseline.
	 * 
	 * @param rawValue
	 *            Current sample value.
	 * @return Smoothed value after EMA filtering.
	 */
	private float smoothBaseline(float rawValue) {
		// The first kept sample, when sampleCount is 1, seeds the baseline unchanged.
		float result = rawValue;

		if (sampleCount > AVERAGE_FILTER_LENGTH_PER_SECOND) {
			result = baselineState + ((rawValue - baselineState) / AVERAGE_ALPHA);
		}

		baselineState = result;
		return result;
	}

	private void findMinInRange(float[] spectrum, int min, int max) {
		float value;
		// Same traversal as findMaxInRange, but only the smallest value is kept.
		minValue = 5000;
		for (int lag = min; lag <= max; lag++) {
			value = spectrum[lag - 30];
			if (value < minValue) {
				minValue = value;
			}
		}
	}

	/**
	 * Method of blending spectrum: the current spectrum is added to the
	 * blended spectrum as a weighted sum, the weights being chosen from the
	 * ratio of the current peak to the blended peak.
	 * 
	 * @param blendedSpectrum
	 *            The blended spectrum so far, receiving the weighted sum.
	 * @param currentSpectrum
	 *            The newly computed spectrum.
	 */
	private void blendSpectrum(float[] blendedSpectrum, float[] currentSpectrum) {
		float newPeak;
		// Weights always sum to 1; a current peak far above the blend gets little weight, so one
		// strong frame moves the blend slowly.
		float weightNew = 0.8F;
		float weightOld = 0.7F;

		if (periodLag > 10) {
			if (maxPeak > blendedMax) {
				newPeak = blendedMax / maxPeak;
				if (newPeak > 0.7F) {
					weightNew = 0.2F;
					weightOld = 0.8F;
				} else if (newPeak > 0.2F) {
					// Between ratios 0.2 and 0.7 the new weight rises linearly; ratio 0.45 gives
					// 0.02 + 0.18 * 0.25 / 0.5 = 0.11.
					weightNew = 0.02F + (0.18F * (newPeak - 0.2F) / 0.5F);
					weightOld = 1.0F - weightNew;
				} else {
					weightNew = 0.02F;
					weightOld = 0.98F;
				}
			} else {
				newPeak = maxPeak / blendedMax;
				if (newPeak > 0.4) {
					weightNew = 0.3F;
					weightOld = 0.7F;
				} else {
					// With a current peak at 0.4 of the blend or less, the weights become 0.8 new
					// and 0.2 old.
					weightOld = 0.2F;
				}
			}
		} else {
			weightNew = 0.2F;
			weightOld = 0.8F;
		}

		// blendedMax uses the same weights, so it stays on the scale of the blended spectrum.
		blendedMax = maxPeak * weightNew + blendedMax * weightOld;
		for (int i = 0; i < ACF_SPECTRUM_SIZE; i++) {
			blendedSpectrum[i] = currentSpectrum[i] * weightNew + blendedSpectrum[i] * weightOld;
		}
	}

	private void updateExtremes() {
		// The first pass finds the largest maximum, smallest minimum and largest smoothed peak
		// among the last five blocks, with index 0 being the block just ended.
		int maxIdx = 0;
		int minIdx = 0;
		int smoothIdx = 0;
		peakAmplitude = 0;
		smoothLevel = 0;
		upperLevel = peakMinHistory[0];

		for (int i = 0; i < 5; i++) {
			if (peakMaxHistory[i] > peakAmplitude) {
				peakAmplitude = peakMaxHistory[i];
				maxIdx = i;
			}
			if (upperLevel > peakMinHistory[i]) {
				upperLevel = peakMinHistory[i];
				minIdx = i;
			}
			if (smoothPeakHistory[i] > smoothLevel) {
				smoothLevel = smoothPeakHistory[i];
				smoothIdx = i;
			}
		}

		// The second pass skips each winning slot, yielding the second-largest maximum and
		// smoothed peak, so one outlier block cannot set the levels.
		upperLevel = peakAmplitude;
		peakAmplitude = 0;
		smoothLevel = 0;
		// scan again, skipping the entries found above
		for (int i = 0; i < 5; i++) {
			if (i != maxIdx && peakMaxHistory[i] > peakAmplitude) {
				peakAmplitude = peakMaxHistory[i];
			}
			if (i != minIdx && upperLevel > peakMinHistory[i]) {
				upperLevel = peakMinHistory[i];
			}
			if (i != smoothIdx && smoothPeakHistory[i] > smoothLevel) {
				smoothLevel = smoothPeakHistory[i];
			}
		}
	}

	/**
	 * Detect peaks in smoothed spectrum to identify the dominant period. The
	 * most significant peaks are stored; the first of them, if there are not
	 * too many, is then refined on the unblended spectrum.
	 */
	private void detectPeriod(float[] spectrum, float[] filteredValue) {
		// Regions above 80% of the spectrum range are located, their maxima stored, and the first
		// one refined on the unblended spectrum to set periodLag.
		int peakStart;
		int peakEnd = LAG_MAX;
		int peakCount = 0;
		int bestPeakIndex = 0;

		findMaxInRange(spectrum, LAG_MIN, LAG_MAX);
		float maxSpectrum = maxValue;
		findMinInRange(spectrum, LAG_MIN, LAG_MAX);
		float minSpectrum = minValue;

		// Calculate adaptive threshold (80% of peak range)
		float threshold = minSpectrum + (0.8F * (maxSpectrum - minSpectrum));

		// Clear peak storage
		peakPositions[0] = 0;
		peakPositions[1] = 0;
		peakPositions[2] = 0;
		peakPositions[3] = 0;

		float preSample = minSpectrum;
		float postSample;
		// The scan runs from the highest lag down to index 1; a region still above the threshold
		// when the scan ends is not stored.
		for (int sampleIdx = ACF_SPECTRUM_SIZE - 1; sampleIdx > 0; sampleIdx--) {
			postSample = spectrum[sampleIdx];

			if (preSample < threshold) {
				if (postSample > threshold) {
					// Crossing upward while moving down in lag marks the high end of a region.
					peakEnd = sampleIdx + LAG_MIN;
				}
			} else if (postSample < threshold) {
				// Find local maximum between threshold crossings
				findMaxInRange(spectrum, sampleIdx + LAG_MIN, peakEnd);

				// Store peak if space available
				if (peakCount < 10) {
					// A new peak is stored separately only when its lag is below 80% of the last
					// stored one: after 150, lag 110 is kept (40 * 5 > 150) while lag 125 is
					// merged and wins only if taller.
					if (peakCount == 0 || ((peakPositions[bestPeakIndex] - maxIndex) * 5) > peakPositions[bestPeakIndex]) {
						peakPositions[peakCount] = maxIndex;
						peakValues[peakCount] = maxValue;
						bestPeakIndex = peakCount;
						peakCount++;
					} else if (maxValue > peakValues[bestPeakIndex]) {
						peakPositions[bestPeakIndex] = maxIndex;
						peakValues[bestPeakIndex] = maxValue;
					}
				}
			}

			preSample = postSample;
		}

		// too many peaks means no clear period
		if (peakCount > 6) {
			// More than six peaks leave no clear period, so periodLag becomes 0.
			peakStart = 0;
		} else {
			peakStart = peakPositions[0];
		}

		if (peakStart == 0) {
			periodLag = 0;
		} else {
			// Refines within 12 lags either side of the highest-lag peak, clipped to 30 to 240.
			peakEnd = peakStart + 12;
			peakStart -= 12;

			if (peakStart < LAG_MIN) {
				peakStart = LAG_MIN;
			}
			if (peakEnd > LAG_MAX) {
				peakEnd = LAG_MAX;
			}

			findMaxInRange(filteredValue, peakStart, peakEnd);
			periodLag = maxIndex;
		}
	}

	/**
	 * Returns 0 until an analysis is valid and the rate reaches 30.
	 */
	public int getRate() {
		return rate;
	}

	/**
	 * Switches the analysis mode and resets the rate tracking state.
	 * 
	 * @param mode
	 */
	public void setMode(FhrMode mode) {
		// Switching mode calls reset, discarding rate tracking but not buffered samples.
		this.mode = mode;
		if (this.mode == FhrMode.ADULT_MODE) {
			FhrConfig config = FhrConfig.FhrAdultConfig;
		} else if (this.mode == FhrMode.FETUS_MODE) {
			FhrConfig config = FhrConfig.FhrFetusConfig;
		}
		reset();
	}

	/**
	 * 
	 * @param samples
	 *            raw samples, at most bufferLength of them
	 */
	public void processSamples(short[] samples) {
		// The buffer is created once at bufferLength; passing more samples than that makes
		// System.arraycopy throw.
		if (inputBuffer == null) {
			inputBuffer = new short[bufferLength];
		}
		System.arraycopy(samples, 0, inputBuffer, 0, samples.length);

		for (int i = 0; i < samples.length; i++) {
			// sampleCounter keeps its value between calls, so decimation continues seamlessly
			// across input chunks.
			if (sampleCounter == 49) { // keep one sample in every 50
				rawBuffer[writeIndex] = inputBuffer[i];
				if (++sampleCount > 3528) {
					sampleCount = 3528;
				}

				// Each kept sample is filtered, then smoothed, and both results are stored at the
				// same position.
				filteredBuffer[writeIndex] = filterSample(rawBuffer[writeIndex]);
				smoothBuffer[writeIndex] = smoothBaseline(filteredBuffer[writeIndex]);
				if (filteredBuffer[writeIndex] > 0 || started == 1) {
					started = 1;
					filledCount++;
				}

				// With wraparound, writeIndex 100 gives oldIndex 100 + 5292 - 1764 = 3628.
				if (AVERAGE_PERIOD_LENGTH <= writeIndex) {
					oldIndex = writeIndex - AVERAGE_PERIOD_LENGTH;
				} else {
					oldIndex = writeIndex + CTG_DATA_BUFF_SIZE - AVERAGE_PERIOD_LENGTH;
				}

				if (filledCount > 0) {
					// running mean over the last AVERAGE_PERIOD_LENGTH
					// smoothed samples
					runningSum += smoothBuffer[writeIndex];

					// Once more than 1764 values are in the sum, the oldest is removed, making
					// meanValue a sliding mean.
					if (AVERAGE_PERIOD_LENGTH < filledCount) {
						filledCount = AVERAGE_PERIOD_LENGTH;
						runningSum -= smoothBuffer[oldIndex];
					}
					meanValue = runningSum / filledCount;
				}

				// track the extremes of the current block
				if (smoothBuffer[writeIndex] > smoothPeakHistory[0]) {
					smoothPeakHistory[0] = smoothBuffer[writeIndex];
				}

				if (filteredBuffer[writeIndex] > peakMaxHistory[0]) {
					peakMaxHistory[0] = filteredBuffer[writeIndex];
				}

				if (filteredBuffer[writeIndex] < peakMinHistory[0]) {
					peakMinHistory[0] = filteredBuffer[writeIndex];
				}

				// 2 * writeIndex mod 882 equals 2 only when writeIndex mod 441 equals 1, so
				// boundaries fall at 1, 442, 883 and so on.
				if (((writeIndex << 1) % 882) == 2) { // once per block of samples
					pushPeakHistory(peakMaxHistory[0], peakMinHistory[0], smoothPeakHistory[0]);
					updateExtremes();

					peakMinusMean = smoothLevel - meanValue;
					peakToMeanRatio = smoothLevel / meanValue;
					// Slot 0 restarts from the current sample for the next block.
					peakMaxHistory[0] = filteredBuffer[writeIndex];
					peakMinHistory[0] = filteredBuffer[writeIndex];
					smoothPeakHistory[0] = smoothBuffer[writeIndex];

					// Every fifth block adds peakAmplitude to a 20-entry history whose sliding sum
					// gives meanAmplitude.
					if (++blockCounter > 4) {
						blockCounter = 0;
						amplitudeSum += peakAmplitude;
						amplitudeSum -= amplitudeHistory[19];
						for (int j = 19; j > 0; j--) {
							amplitudeHistory[j] = amplitudeHistory[j - 1];
						}
						amplitudeHistory[0] = peakAmplitude;
						if (++historyCount > AMPLITUDE_HISTORY_SIZE) {
							historyCount = AMPLITUDE_HISTORY_SIZE;
						}
						meanAmplitude = amplitudeSum / historyCount;
					}
					// A high ratio means the current amplitude is small compared with its recent
					// mean.
					amplitudeRatio = meanAmplitude / peakAmplitude;

					// mode-dependent amplitude ratio threshold
					if (this.mode == FhrMode.ADULT_MODE) {
						ampThreshold = 8;
					} else {
						ampThreshold = 7;
					}
					// Several consecutive high ratios (more than two) are needed to reset the
					// counter while state is 1; in state 0 a single one resets it.
					if (amplitudeRatio > ampThreshold) {
						highAmpCount++;
						if (highAmpCount > 20) {
							highAmpCount = 20;
						}
						if (state == 1) {
							if (highAmpCount > 2) {
								stateCounter = 0;
							}
						} else {
							// Reset state counter only
							stateCounter = 0;
						}
					} else {
						highAmpCount = 0;
					}

					// Weak peaks relative to the mean are tolerated for three blocks in state 1
					// but reset the counter at once in state 0.
					if (peakToMeanRatio < 1.4 || peakMinusMean < 11) {
						quietCount++;
						if (quietCount > 10) {
							quietCount = 10;
						}
						if (state != 1 || quietCount > 3) {
							// Reset state counter only
							stateCounter = 0;
						}
						lowRatioCount = 0;
					} else {
						quietCount = 0;
						// A moderate ratio (1.4 to 1.7) blocks progress out of state 0 until it
						// has lasted eight blocks.
						if (peakToMeanRatio < 1.7) {
							lowRatioCount++;
							if (lowRatioCount > 10) {
								lowRatioCount = 10;
							}
							if (state == 0) {
								if (lowRatioCount < 8) {
									// Reset state counter only
									stateCounter = 0;
								}
							}
						}
					}

					// Six increments without a reset are needed to reach state 1; the cap of 12
					// bounds how long state 1 can persist after resets begin.
					stateCounter++;
					if (stateCounter > 5) {
						state = 1;
					} else {
						state = 0;
					}

					if (stateCounter > 12) {
						stateCounter = 12;
					}

					// After 13 consecutive blocks in state 0, reset runs, and it runs again on
					// every further state-0 block.
					if (state == 0) {
						stableCount++;
						if (stableCount > 12) {
							stableCount = 12;
							reset();
						}
					} else {
						stableCount = 0;
					}

					// 3528 samples cover the deepest autocorrelation read of 3527 samples back.
					if (sampleCount >= 3528) { // enough samples for an analysis
						ready = true;
						stableIndex = writeIndex;
					}
				}

				// sampleCount never decreases, so the reset branch can only run on the very first
				// kept sample.
				if (state != 0) {
					if (sampleCount >= 1764) {
						valid = true;
					} else {
						if (sampleCount == 1) {
							reset();
						}
						valid = false;
					}
				} else {
					valid = false;
				}

				if (++writeIndex == rawBuffer.length) {
					writeIndex = 0;
				}
			}

			if (++sampleCounter == 50) {
				sampleCounter = 0;
			}
		}

		// At most one analysis runs per call, using the last armed stableIndex and the valid flag
		// left by the final kept sample.
		if (ready) {
			ready = false;
			if (valid) {
				// autocorrelation of the filtered samples
				computeAutocorrelation(filteredBuffer, spectrum, stableIndex);

				// FindMaxPeak
				updateMaxPeak(spectrum);

				// Spectrum
				blendSpectrum(blendedSpectrum, spectrum);

				// Find Peak
				detectPeriod(blendedSpectrum, spectrum);

			} else {
				periodLag = 0;
			}

			// Four misses in a row zero validCount; each miss beyond ten runs reset again.
			if (periodLag > 10) {
				invalidCount = 0;
				if (++validCount > 10) {
					validCount = 10;
				}
			} else {
				if (++invalidCount > 10) {
					invalidCount = 10;
					reset();
				}
				if (invalidCount > 3) {
					validCount = 0;
				}
			}

			// A lag of 0 still passes through updateRate, which then drives the output to 0.
			updateRate(periodLag);
		}
	}

	/**
	 * Clears the quality state machine and rate tracking; buffers, sample counts, filter
	 * histories, long-term sums and rateHistory keep their values.
	 */
	public void reset() {
		state = 0;
		amplitudeSum = 0;
		historyCount = 0;
		highAmpCount = 0;

		rate = 0;
		validCount = 0;

		avgRate = 0;
		blockCounter = 0;
		meanAmplitude = 0;
		amplitudeRatio = 0;
		windowRate = 0;
		runLength = 0;
		runSum = 0;
		lastRate = 0;
		lastValidRate = 0;

		for (int i = 0; i < 20; i++) {
			amplitudeHistory[i] = 0;
			if (i < 10) {
				recentRates[i] = 0;
				rateWindow[i] = 0;
			}
			if (i < 9) {
				runHistory[i] = 0;
				intervalHistory[i] = 0;
			}
		}
	}

}
