// Stand-in for the content carried by io.github.g00fy2.quickie.QRResult.QRSuccess. BarcodeFragment
// reads only `result.content.rawValue`.
package io.github.g00fy2.quickie.content

open class QRContent(val rawValue: String?) {
    override fun toString() = "QRContent(rawValue=$rawValue)"
}
