/*
 * Reacts to messages sent for a DoctorDetailPage. On message code 1 it refreshes the period list
 * and fills the appointment time label with the month and day of the first and last loaded slots.
 * Every other code is ignored.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;

class ArrangeMessageHandler implements MessageHandlers.MessageListener {
    final DoctorDetailPage page;

    ArrangeMessageHandler(final DoctorDetailPage page_) {
        page = page_;
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                page.periodAdapter.notifyDataSetChanged();
                // The range starts at index 1, not 0, and ends at the last index. So periodSlots
                // needs at least two entries, or get throws IndexOutOfBoundsException.
                String fSlot = page.periodSlots.get(1).getTime();
                // Assumes the slot time string is at least 10 characters long, with the month at
                // positions 5 and 6 and the day at positions 8 and 9.
                String fMonth = fSlot.substring(5, 7);
                String fDay = fSlot.substring(8, 10);
                String eSlot = page.periodSlots.get(page.periodSlots
                        .size() - 1).getTime();
                String eMonth = eSlot.substring(5, 7);
                String eDay = eSlot.substring(8, 10);
                // Builds "month<monthUnit>day<dayUnit>-month<monthUnit>day<dayUnit>", using the
                // localized unit strings from the page context's resources.
                page.appointmentTime.setText(fMonth
                        + page.mContext.getResources().getString(R.string.month)
                        + fDay
                        + page.mContext.getResources().getString(
                        R.string.day)
                        + "-"
                        + eMonth
                        + page.mContext.getResources().getString(
                        R.string.month)
                        + eDay
                        + page.mContext.getResources().getString(
                        R.string.day));
                break;

            default:
                break;
        }
    }
}
