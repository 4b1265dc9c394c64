/*
 * Declares two hooks a page implements: one to build its views and one to attach event handling.
 */
package com.talsadex.client.uiframe;

public interface PageCallback {

    void initViews();

    void bindEvents();

}
