/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talsadex.client.messaging;

public class MessageHandler {
}
