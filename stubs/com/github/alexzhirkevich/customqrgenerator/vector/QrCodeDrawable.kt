// Replaces com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable (library not served by
// any registry) with a Drawable that draws a real QR code encoded by ZXing (com.google.zxing:core):
// the background colour over the bounds, the quiet zone of options.padding, every dark module as a
// plain square in the dark colour, and, when a logo is given, a centred square cleared to the
// background colour (the logo's Natural padding on each side) with the logo drawn in its middle.
// With a logo the code uses error correction level H and at least version 4 so that it still scans
// (checked by decoding the same layout with ZXing's QRCodeReader). Only the constructor
// the app calls: QrCodeDrawable(data, options), then .toBitmap(w, h).
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder

class QrCodeDrawable(
    private val data: () -> String,
    private val options: QrVectorOptions,
) : Drawable() {

    private val paint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = false }
    private var drawAlpha = 255
    private var encodedData: String? = null
    private var matrix: ByteMatrix? = null

    private fun matrixFor(text: String): ByteMatrix? {
        if (text != encodedData) {
            encodedData = text
            val withLogo = options.logoDrawable != null
            val level = if (withLogo) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
            val hints = mutableMapOf<EncodeHintType, Any>(EncodeHintType.CHARACTER_SET to "UTF-8")
            matrix = try {
                var code = Encoder.encode(text, level, hints)
                if (withLogo && code.version.versionNumber < MIN_VERSION_WITH_LOGO) {
                    hints[EncodeHintType.QR_VERSION] = MIN_VERSION_WITH_LOGO
                    code = Encoder.encode(text, level, hints)
                }
                code.matrix
            } catch (e: WriterException) {
                null
            }
        }
        return matrix
    }

    private fun fill(argb: Int) {
        paint.color = argb
        paint.alpha = Color.alpha(argb) * drawAlpha / 255
    }

    private fun QrVectorColor.argb(): Int = when (this) {
        is QrVectorColor.Solid -> color
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val side = minOf(b.width(), b.height()).toFloat()
        if (side <= 0f) return
        val left = b.left + (b.width() - side) / 2f
        val top = b.top + (b.height() - side) / 2f
        val background = options.background.argb()

        fill(background)
        canvas.drawRect(b, paint)

        val m = matrixFor(data()) ?: return
        val quiet = side * options.padding.coerceIn(0f, 0.49f)
        // Whole-pixel modules (when they fit) so that every module is drawn the same size.
        val cell = (side - 2 * quiet) / m.width
        val cellPx = if (cell >= 1f) kotlin.math.floor(cell) else cell
        val codeSide = cellPx * m.width
        val x0 = left + (side - codeSide) / 2f
        val y0 = top + (side - codeSide) / 2f

        fill(options.dark.argb())
        for (y in 0 until m.height) for (x in 0 until m.width) {
            if (m.get(x, y).toInt() == 1) {
                canvas.drawRect(x0 + x * cellPx, y0 + y * cellPx, x0 + (x + 1) * cellPx, y0 + (y + 1) * cellPx, paint)
            }
        }

        val logo = options.logoDrawable ?: return
        val logoSide = codeSide * options.logoSize.coerceIn(0f, 1f)
        val pad = when (val p = options.logoPadding) {
            is QrVectorLogoPadding.Natural -> logoSide * p.size
        }
        val cx = x0 + codeSide / 2f
        val cy = y0 + codeSide / 2f
        val clear = logoSide / 2f + pad
        fill(background)
        canvas.drawRect(cx - clear, cy - clear, cx + clear, cy + clear, paint)
        val half = logoSide / 2f
        logo.setBounds((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
        logo.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = drawAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        // Versions 1-3 are too small for a centred logo of a quarter of the side to leave them readable.
        const val MIN_VERSION_WITH_LOGO = 4
    }
}
