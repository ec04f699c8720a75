/*
 * Empty abstract base type that option classes such as SDKOptions extend.
 */
package com.garnedor.mp.sdk.basebusiness.client.options;

public abstract class IOptions {

}
