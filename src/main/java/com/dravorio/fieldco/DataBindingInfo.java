/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.dravorio.fieldco;

public class DataBindingInfo {
}
