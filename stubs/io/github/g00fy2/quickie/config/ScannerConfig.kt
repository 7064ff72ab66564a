// Stand-in for io.github.g00fy2.quickie.config.ScannerConfig. BarcodeFragment builds it with
// ScannerConfig.build { setBarcodeFormats(..); setOverlayStringRes(..); setOverlayDrawableRes(..);
// setHapticSuccessFeedback(..); setShowTorchToggle(..); setShowCloseButton(..);
// setHorizontalFrameRatio(..); setUseFrontCamera(..) } and launches ScanCustomCode with it.
// It only carries the values; the stand-in scanner shows none of them.
package io.github.g00fy2.quickie.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Collects scanner settings through a receiver lambda run on a fresh Builder, whose defaults cover
 * anything the lambda leaves unset: both formats, no overlay resources (0), haptic feedback on,
 * frame ratio 1f.
 */
class ScannerConfig private constructor(
    val formats: List<BarcodeFormat>,
    @StringRes val overlayStringRes: Int,
    @DrawableRes val overlayDrawableRes: Int,
    val hapticSuccessFeedback: Boolean,
    val showTorchToggle: Boolean,
    val showCloseButton: Boolean,
    val horizontalFrameRatio: Float,
    val useFrontCamera: Boolean,
) {

    class Builder {
        private var formats: List<BarcodeFormat> = BarcodeFormat.values().toList()
        private var overlayStringRes = 0
        private var overlayDrawableRes = 0
        private var hapticSuccessFeedback = true
        private var showTorchToggle = false
        private var showCloseButton = false
        private var horizontalFrameRatio = 1f
        private var useFrontCamera = false

        fun setBarcodeFormats(formats: List<BarcodeFormat>) = apply { this.formats = formats }
        fun setOverlayStringRes(@StringRes stringRes: Int) = apply { overlayStringRes = stringRes }
        fun setOverlayDrawableRes(@DrawableRes drawableRes: Int) = apply { overlayDrawableRes = drawableRes }
        fun setHapticSuccessFeedback(enable: Boolean) = apply { hapticSuccessFeedback = enable }
        fun setShowTorchToggle(enable: Boolean) = apply { showTorchToggle = enable }
        fun setShowCloseButton(enable: Boolean) = apply { showCloseButton = enable }
        fun setHorizontalFrameRatio(ratio: Float) = apply { horizontalFrameRatio = ratio }
        fun setUseFrontCamera(enable: Boolean) = apply { useFrontCamera = enable }

        fun build() = ScannerConfig(
            formats, overlayStringRes, overlayDrawableRes, hapticSuccessFeedback,
            showTorchToggle, showCloseButton, horizontalFrameRatio, useFrontCamera,
        )
    }

    companion object {
        fun build(block: Builder.() -> Unit): ScannerConfig = Builder().apply(block).build()
    }
}
