/*
 * Declares an empty public class with no members.
 */
package com.garnedor.mp.commonkit.ui.pushutil

public class JXDPushUtil
