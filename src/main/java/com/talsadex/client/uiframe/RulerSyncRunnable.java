/*
 * Repeats BloodPressureAddView's ruler reading one second after a touch is released, writing the
 * value to the big number and to the selected row.
 */
package com.talsadex.client.uiframe;

class RulerSyncRunnable implements Runnable {
     final BloodPressureAddView owner;
     RulerSyncRunnable(BloodPressureAddView owner) { this.owner = owner; }
    @Override
    public void run() {
         // Integer division at 20 px per value: scrollX 1815 gives 90, and adding rulerStart 30
         // gives 120.
         owner.numberText.setText(String.valueOf(owner.rulerStart + (int) Math.ceil(owner.rulerScroll.getScrollX() / 20)));

         if (owner.highSelected) {
             owner.highText.setText(String.valueOf(owner.rulerStart + (int) Math.ceil(owner.rulerScroll.getScrollX() / 20)));
         }

         if (owner.lowSelected) {
             owner.lowText.setText(String.valueOf(owner.rulerStart + (int) Math.ceil(owner.rulerScroll.getScrollX() / 20)));
         }

         if (owner.heartSelected) {
             owner.heartText.setText(String.valueOf(owner.rulerStart + (int) Math.ceil(owner.rulerScroll.getScrollX() / 20)));
         }
     }
 }
