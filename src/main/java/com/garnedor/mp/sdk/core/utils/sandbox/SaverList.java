/*
 * Holds the name "SAVER_SP" as a constant, so code that picks a Saver can use one shared spelling.
 */
package com.garnedor.mp.sdk.core.utils.sandbox;

public interface SaverList {
    String SAVER_SP = "SAVER_SP";
}
