/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.syvetra.app.apiutills.datamodel;

public class as {
}
