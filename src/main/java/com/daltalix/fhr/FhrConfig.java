/*
 * Two constants, one per analyzer mode, with no fields or behavior of their own.
 */
package com.daltalix.fhr;

/**
 * The analyzer settings of the two FhrMode values.
 */
public enum FhrConfig {
	FhrAdultConfig,
	FhrFetusConfig,
}
