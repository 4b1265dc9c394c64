/*
 * Frame for local mode whose only nonzero value is the analyzer's rate, taken once at
 * construction; toco, power and movement getters always return 0 or false.
 */
package com.daltalix.fetal;

import com.daltalix.data.Frame;

/**
 * Local-mode reading: the heart rate the analyzer found in the doppler audio, nothing else.
 */
class SimpleFrame implements Frame {

    private final int rate;

    SimpleFrame(HeartMonitor owner) {
        // Read once here, so a later change in the analyzer does not alter this frame; with no
        // analyzer the rate is 0.
        this.rate = owner.analyzer == null ? 0 : owner.analyzer.getRate();
    }

    @Override
    public int getFhr1() {
        return rate;
    }

    @Override
    public int getToco() {
        return 0;
    }

    @Override
    public boolean isTocoToZeroSuccess() {
        return false;
    }

    @Override
    public int getPowerPercent() {
        return 0;
    }

    @Override
    public int getDevicePower() {
        return 0;
    }

    @Override
    public int getFetalMovement() {
        return 0;
    }

    @Override
    public int getAutoFetalMovement() {
        return 0;
    }
}
