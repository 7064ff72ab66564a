// Stand-in for com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions and the
// createQrVectorOptions { } builder (library not served by any registry). Only what the app's QR
// fragments call: padding, fourthEyeEnabled, background { color }, logo { drawable; size; padding;
// shape }, colors { dark }, shapes { darkPixel; ball; frame }. Written from those callers.
// fourthEyeEnabled and the shapes are kept but QrCodeDrawable does not draw them differently.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape

/**
 * What QrCodeDrawable draws. [padding] is the quiet zone on each side, as a fraction of the
 * drawable's (smaller) side; [logoSize] is the logo's side as a fraction of the code's side.
 */
class QrVectorOptions internal constructor(
    val padding: Float,
    val fourthEyeEnabled: Boolean,
    val background: QrVectorColor,
    val dark: QrVectorColor,
    val logoDrawable: Drawable?,
    val logoSize: Float,
    val logoPadding: QrVectorLogoPadding,
    val logoShape: QrVectorLogoShape,
    val darkPixel: QrVectorPixelShape,
    val ball: QrVectorBallShape,
    val frame: QrVectorFrameShape,
)

@DslMarker
annotation class QrVectorOptionsDsl

fun createQrVectorOptions(block: QrVectorOptionsBuilder.() -> Unit): QrVectorOptions =
    QrVectorOptionsBuilder().apply(block).build()

@QrVectorOptionsDsl
class QrVectorOptionsBuilder internal constructor() {
    var padding: Float = 0f
    var fourthEyeEnabled: Boolean = false

    private val background = Background()
    private val logo = Logo()
    private val colors = Colors()
    private val shapes = Shapes()

    fun background(block: Background.() -> Unit) = background.block()
    fun logo(block: Logo.() -> Unit) = logo.block()
    fun colors(block: Colors.() -> Unit) = colors.block()
    fun shapes(block: Shapes.() -> Unit) = shapes.block()

    @QrVectorOptionsDsl
    class Background internal constructor() {
        var color: QrVectorColor = QrVectorColor.Solid(Color.WHITE)
    }

    @QrVectorOptionsDsl
    class Logo internal constructor() {
        var drawable: Drawable? = null
        var size: Float = 0.25f
        var padding: QrVectorLogoPadding = QrVectorLogoPadding.Natural(0f)
        var shape: QrVectorLogoShape = QrVectorLogoShape.Default
    }

    @QrVectorOptionsDsl
    class Colors internal constructor() {
        var dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK)
    }

    @QrVectorOptionsDsl
    class Shapes internal constructor() {
        var darkPixel: QrVectorPixelShape = QrVectorPixelShape.RoundCorners(0f)
        var ball: QrVectorBallShape = QrVectorBallShape.RoundCorners(0f)
        var frame: QrVectorFrameShape = QrVectorFrameShape.RoundCorners(0f)
    }

    internal fun build() = QrVectorOptions(
        padding, fourthEyeEnabled, background.color, colors.dark,
        logo.drawable, logo.size, logo.padding, logo.shape,
        shapes.darkPixel, shapes.ball, shapes.frame,
    )
}
