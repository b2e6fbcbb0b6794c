/*
 * Decodes barcodes from ARGB pixel arrays using a ZXing MultiFormatReader. The reader's allowed
 * formats (eleven one-dimensional formats, QR code, or both) and a UTF-8 character set are fixed
 * once, at construction. Each decodeArgb call turns the pixels into luminance and binarizes them
 * with HybridBinarizer before decoding. It resets the reader after every attempt and returns null
 * instead of throwing. If both flags are false, the POSSIBLE_FORMATS list is empty.
 */
package com.syvonix.lib.applet.camera2

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class BarcodeDecoder(oneDimension: Boolean = true, qrCode: Boolean = true) {

    private val reader: MultiFormatReader = MultiFormatReader()

    init {
        val allFormats = ArrayList<BarcodeFormat>()

        if (oneDimension) {
            val oneDimenFormats = ArrayList<BarcodeFormat>(11)
            oneDimenFormats.add(BarcodeFormat.UPC_A)
            oneDimenFormats.add(BarcodeFormat.UPC_E)
            oneDimenFormats.add(BarcodeFormat.EAN_13)
            oneDimenFormats.add(BarcodeFormat.EAN_8)
            oneDimenFormats.add(BarcodeFormat.RSS_14)
            oneDimenFormats.add(BarcodeFormat.RSS_EXPANDED)
            oneDimenFormats.add(BarcodeFormat.CODE_39)
            oneDimenFormats.add(BarcodeFormat.CODE_93)
            oneDimenFormats.add(BarcodeFormat.CODE_128)
            oneDimenFormats.add(BarcodeFormat.ITF)
            oneDimenFormats.add(BarcodeFormat.CODABAR)
            allFormats.addAll(oneDimenFormats)
        }
        if (qrCode) {
            allFormats.add(BarcodeFormat.QR_CODE)
        }
        reader.setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to allFormats,
                DecodeHintType.CHARACTER_SET to Charsets.UTF_8
            )
        )
    }


    /**
     * The pixels are read row by row, so argbPixels must hold width × height entries.
     * decodeWithState keeps the hints set in init, whereas a plain decode call would replace them.
     */
    fun decodeArgb(width: Int, height: Int, argbPixels: IntArray): Result? {
        val source = RGBLuminanceSource(width, height, argbPixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val state: Result? = try {
            reader.decodeWithState(binaryBitmap)
        } catch (e: Throwable) {
            // Any failure, including finding no barcode, resets the reader and returns null.
            reader.reset()
            return null
        }
        // The reader is also reset after a successful decode, so each call starts from a clean
        // state.
        reader.reset()
        return state
    }

}
