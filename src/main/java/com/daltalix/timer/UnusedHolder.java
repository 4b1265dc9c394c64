/*
 * Empty package-private class with no fields or methods.
 */
package com.daltalix.timer;

class UnusedHolder {}
