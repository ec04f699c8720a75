package com.garnedor.mp.sdk.core.net.model;

import java.io.Serializable;

/**
 * Data of the old version query (J_U_0013); no caller reads its fields.
 */
public class MobileApp implements Serializable {
}
