/*
 * Selects adult or fetal rate limits and amplitude thresholds.
 */
package com.daltalix.fhr;

public enum FhrMode {
	ADULT_MODE,
	FETUS_MODE,
}
