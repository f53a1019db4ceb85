/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanvoria.android.gocompanion.activity;

class EmptyPlaceholder {

}
