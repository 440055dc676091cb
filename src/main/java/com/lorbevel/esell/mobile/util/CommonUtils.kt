/*
 * Stateless helpers for reformatting and reading dates, rounding and formatting money amounts,
 * clearing the cache, sharing a PDF, fetching and encoding bitmaps, and hiding the keyboard. Every
 * date or number method builds a fresh SimpleDateFormat or DecimalFormat, so no formatter instance
 * is shared between calls or threads.
 */
package com.lorbevel.esell.mobile.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.app.ShareCompat
import android.support.v4.content.FileProvider
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {

    fun reformatDate(
        dateAsString: String?,
        inputFormat: String,
        outputFormat: String
    ): String {
        // A null input gives an empty string; an input that fails to parse against inputFormat is
        // logged and returned unchanged.
        if (null != dateAsString) {
            // Locale.US keeps month and day names in English, whatever the device language.
            val sdf = SimpleDateFormat(inputFormat, Locale.US)
            val sdf2 = SimpleDateFormat(outputFormat, Locale.US)
            var date = dateAsString
            try {
                val parsedDate = sdf.parse(dateAsString)
                date = sdf2.format(parsedDate)
            } catch (pe: ParseException) {
                Timber.e("Exception $pe")
            }
            return date
        }
        return ""
    }

    /**
     * calculates number up to two decimals
     */
    fun roundDown(value: Double?, format: String = "0.00"): Double? {
        // FLOOR rounds toward negative infinity: 2.349 gives 2.34 and -2.341 gives -2.35. A null
        // value counts as 0.0. The binary noise of a product (5 x 14.28 is 71.399999...) is
        // rounded off at six places before the floor, so it costs no cent.
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(BigDecimal(value ?: 0.00).setScale(6, RoundingMode.HALF_UP)).parseDoubleOrZero()
    }

    /**
     * Ties go to the even neighbour, with no six-place smoothing first: 0.125 gives 0.12 and 0.375
     * gives 0.38, both exact in binary.
     */
    fun roundHalfEven(value: Double?, format: String = "0.00"): Double? {
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.HALF_EVEN
        return decimalFormat.format(value ?: 0.00).parseDoubleOrZero()
    }

    @JvmOverloads
    fun formatFloor(value: Double?, format: String = "###,###,##0.00"): String {
        // Output is grouped, so 1234567.899 gives "1,234,567.89". Separators follow the default
        // locale. The binary noise of a sum (24.99 + 18.75 is 43.739999...) is rounded off at six
        // places before the floor, so it costs no cent.
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(BigDecimal(value ?: 0.00).setScale(6, RoundingMode.HALF_UP))
    }

    fun getCurrentMonth(): String {
        // Reads the device clock in the default time zone; with Locale.US, MMM gives the
        // three-letter English abbreviation.
        val sdf = SimpleDateFormat("MMM", Locale.US)
        return sdf.format(Date())
    }

    fun getCurrentDay(): String {
        val sdf = SimpleDateFormat("dd", Locale.US)
        return sdf.format(Date())
    }

    fun getCurrentYear(): String {
        val sdf = SimpleDateFormat("yyyy", Locale.US)
        return sdf.format(Date())
    }

    fun getFirstDateOfCurrentMonth(): String {
        val sdf = SimpleDateFormat("MM/yyyy", Locale.US)
        // Puts day 01 in front of MM/yyyy, the same layout as the default pattern of
        // formatCurrentDate.
        return "01/"+sdf.format(Date())
    }

    @JvmOverloads
    fun formatCurrentDate(format: String = "dd/MM/yyyy"): String {
        val sdf = SimpleDateFormat(format, Locale.US)
        return sdf.format(Date())
    }

    fun clearCache(context: Context?) {
        if (context != null) {
            // Only the direct children of the cache directory are deleted. If the directory can't
            // be listed, listFiles gives null and the loop is skipped. File.delete reports failure
            // by returning false, and that result is ignored.
            context.cacheDir.listFiles()?.forEach { file ->
                try {
                    file.delete()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
        }
    }

    fun sharePdf(activity: AppCompatActivity, fileName: String) {
        val file = File(fileName)
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            activity,
            "com.lorbevel.esell.app.fileprovider",
            file
        )
        if (uri != null) {
            val intent = ShareCompat.IntentBuilder.from(activity)
                .setType("application/pdf")
                .setSubject("Report")
                .addStream(uri)
                .setChooserTitle("Share")
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }

    fun String.stripCommas(): String {
        // Empty text becomes "0" so a later numeric parse gets a number. Otherwise grouping commas
        // are dropped, so "1,234.50" gives "1234.50".
        if (this.isEmpty())
            return "0"
        return this.replace(",", "")
    }

    fun downloadBitmap(imageUrl: String): Bitmap? {
        // Opens a blocking network connection, so it must run off the main thread. Any exception,
        // or a stream BitmapFactory cannot decode, gives null, and use closes the stream in both
        // cases.
        try {
            val url = URL(imageUrl)
            return url.openConnection()
                .inputStream
                .use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
        }

        return null
    }

    fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        return stream.toByteArray()
    }

    fun hideSoftKeyboard(activity: Activity?) {
        // InputMethodManager needs the window token of the root content view; a null activity or a
        // missing content view means nothing happens.
        val view = activity?.findViewById(android.R.id.content) as? View
        if (view != null) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
