package com.garnedor.mp.sdk.basebusiness.bean

/**
 * Answer of the token endpoint (oauth/token), parsed as it comes.
 */
data class TokenBean(
    val access_token: String = "",
    val token_type: String = "",
    val refresh_token: String = "",
    val expires_in: Long = 0,
    val scope: String = ""
)
