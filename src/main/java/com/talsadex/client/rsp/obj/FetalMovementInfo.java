/*
 * Turns one time string into minute and second counts for the TimeSample interface. Both getters
 * delegate to one parser that splits the string at its first colon and parses the chosen side as
 * an int. Parsing happens on every call, so a change to the public time field shows up in the next
 * result.
 */
package com.talsadex.client.rsp.obj;

import android.text.TextUtils;

import com.daltalix.chart.model.TimeSample;

public class FetalMovementInfo implements TimeSample {
    public String time;

    public FetalMovementInfo(String time) {
        this.time = time;
    }

    @Override
    public int getMinutes() {
        return getNumber(true);
    }

    @Override
    public int getSeconds() {
        return getNumber(false);
    }

    // Parses the part before (minutes) or after (seconds) the ':' of "mm:ss"; 0 if missing or invalid
    private int getNumber(boolean minutes) {
        int number = 0;
        if (!TextUtils.isEmpty(time)) {
            int index = time.indexOf(":");
            if (index != -1) {
                try {
                    if (minutes) {
                        number = Integer.parseInt(time.substring(0, index));
                    } else {
                        // For "12:07", index is 2, the minutes side parses "12" to 12 and this
                        // side parses "07" to 7. For "1:2:3", this side gets "2:3", which throws,
                        // so 0 is returned.
                        number = Integer.parseInt(time.substring(index + 1));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return number;
    }
}
