/*
 * Empty package-private class with no fields or methods.
 */
package com.daltalix.fetal.audio;

class Placeholder {}
