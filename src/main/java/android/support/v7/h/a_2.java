/*
 * An empty final class that declares no fields, constructors or methods.
 */
package android.support.v7.h;

public final class a_2 {}
