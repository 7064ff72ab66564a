/*
 * Wraps a single optional token string as one value, null by default.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class TokenRequest(
    val token: String? = null
)
