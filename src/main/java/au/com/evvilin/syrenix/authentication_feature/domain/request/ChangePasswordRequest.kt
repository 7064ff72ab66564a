/*
 * Carries an email plus old and new password strings, all nullable and mutable.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.request

data class ChangePasswordRequest(
    var email: String?,
    var oldPassword: String?,
    var newPassword: String?
)
