// Stand-in for the style types of com.github.alexzhirkevich.customqrgenerator.vector.style (not
// served by any registry): QrVectorColor, QrVectorLogoPadding, QrVectorLogoShape, QrVectorPixelShape,
// QrVectorBallShape and QrVectorFrameShape, with only the members the app calls (Solid, Natural,
// Default, RoundCorners). Written from the app's callers. QrCodeDrawable uses the colours and the logo
// padding; the shapes are kept but drawn as plain squares.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import androidx.annotation.ColorInt

sealed class QrVectorColor {
    data class Solid(@ColorInt val color: Int) : QrVectorColor()
}

sealed class QrVectorLogoPadding {
    /** Clear space of [size] times the logo's side on each side of the logo, in the background colour. */
    data class Natural(val size: Float) : QrVectorLogoPadding()
}

sealed class QrVectorLogoShape {
    /** The logo drawn in its square as it is. */
    object Default : QrVectorLogoShape()
}

sealed class QrVectorPixelShape {
    data class RoundCorners(val corner: Float) : QrVectorPixelShape()
}

sealed class QrVectorBallShape {
    data class RoundCorners(val corner: Float) : QrVectorBallShape()
}

sealed class QrVectorFrameShape {
    data class RoundCorners(val corner: Float) : QrVectorFrameShape()
}
