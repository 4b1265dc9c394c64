/*
 * Declares an empty public class with no fields or methods.
 */
package com.talsadex.client.messaging;

public class MessageChannel {
}
