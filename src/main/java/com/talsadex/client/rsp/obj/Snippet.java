/*
 * Contains only an empty main method, which does nothing when run.
 */
package com.talsadex.client.rsp.obj;

public class Snippet {

    public static void main(String[] args) {
    }
}
