// Stand-in for io.github.g00fy2.quickie.config.BarcodeFormat (camera QR scanner, no camera here).
// BarcodeFragment uses FORMAT_QR_CODE and FORMAT_CODE_128.
package io.github.g00fy2.quickie.config

enum class BarcodeFormat {
    FORMAT_QR_CODE,
    FORMAT_CODE_128,
}
