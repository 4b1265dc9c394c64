/*
 * Scrolls BloodPressureAddView's ruler to its default value when showRuler's delayed post runs it.
 */
package com.talsadex.client.uiframe;

class ScrollRunnable implements Runnable {
	    final BloodPressureAddView owner;

	    ScrollRunnable(BloodPressureAddView owner) {
	        this.owner = owner;
	      }
	        @Override
	        public void run() {
	            owner.scrollRulerToDefault();
	        }
	    }
