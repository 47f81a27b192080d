package com.syvetra.app;

/**
 * Empty public class DataBindingInfo; it holds no fields, methods or state.
 */
public class DataBindingInfo {
}
