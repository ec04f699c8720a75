/*
 * Gson type token describing a Map<String, Any> for generic parsing.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.google.gson.reflect.TypeToken

class AddBodyMapTypeToken : TypeToken<Map<String, Any>>()
