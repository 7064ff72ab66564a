// Stand-in for io.github.g00fy2.quickie.QRResult. BarcodeFragment's `when (result)` names exactly
// these four cases (QRSuccess with content.rawValue, QRUserCanceled, QRMissingPermission, QRError),
// so the sealed class has exactly these four.
package io.github.g00fy2.quickie

import io.github.g00fy2.quickie.content.QRContent

sealed class QRResult {
    data class QRSuccess(val content: QRContent) : QRResult()
    object QRUserCanceled : QRResult()
    object QRMissingPermission : QRResult()
    data class QRError(val exception: Exception) : QRResult()
}
