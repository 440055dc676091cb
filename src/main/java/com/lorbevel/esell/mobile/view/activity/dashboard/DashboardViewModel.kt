/*
 * Fetches a voucher's print data and a logo through the repository, then lays the voucher out as
 * text lines on a Woosim Bluetooth printer once the session handler reports it ready. fetchVoucher
 * starts a callback chain (voucher, logo URL, logo bitmap) that ends by putting the stored
 * response into result. onPrinterReady then reads result and the shared voucher's type to pick a
 * layout. Each layout spools lines, prints the spool, and two seconds later either prints a
 * summary slip through printInvoiceDetails or closes the connection and clears loading.
 * padAmountLine and formatItemRow build the fixed-width rows the layouts share.
 */
package com.lorbevel.esell.mobile.view.activity.dashboard

import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import com.woosim.bt.WoosimPrinter
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.ReceiptData
import com.lorbevel.esell.mobile.model.sales.PrintLogo
import com.lorbevel.esell.mobile.model.sales.PrintResponse
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.preferences.PreferenceStore
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.SessionHandler
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The view model is both the source of print data and a listener on printerUtils, so printer
 * events arrive here. The two receipt tasks in this package read prefHelper, printerUtils,
 * deviceAddress and loading directly to finish a print job.
 */
class DashboardViewModel(
    val prefHelper: PreferenceStore,
    val printerUtils: SessionHandler,
    private val productsRepository: SalesRequest
) : BaseViewModel<PrintResponse>(), SessionHandler.Listener {

    /**
     * Carries each text message the printer session handler sends through onMessage, so the screen
     * can show it once.
     */
    val messages = SingleLiveEvent<String>()
    /**
     * Set in fetchVoucher's response and copied into result at the end of the logo chain. Reading
     * it before any voucher response has arrived throws, because it is lateinit.
     */
    lateinit var printResponse: ApiResponse<PrintResponse>
    /**
     * Only ever assigned when a logo download reports status 0, and never cleared here, so a
     * failed later download leaves the previous logo in place for printLogo.
     */
    var logoBitmap: Bitmap? = null
    /**
     * Filled from onPrinterReady and saved as the preferred printer address by the closing tasks,
     * but only when no address is saved yet.
     */
    internal var deviceAddress: String = ""

    /**
     * Starts a chain: voucher, then logo URL, then logo image, and only then is result set. A
     * missing token is sent as an empty string.
     */
    fun fetchVoucher(voucher_id: String, type: String) {
        // The body sent with the request holds just the voucher id and type built by
        // buildVoucherBody.
        productsRepository.fetchPrintResponse(UserSession.token ?: "", buildVoucherBody(voucher_id, type), object : ApiCallback<PrintResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out PrintResponse>) {
                loading.value = false
                // Stores the response whatever its status. The cast narrows the out-projected type
                // so it fits the field's declared type.
                printResponse = response as ApiResponse<PrintResponse>
                // The logo request starts for every voucher response, so result is set only after
                // the logo step finishes, even when the voucher call failed.
                fetchPrintLogo()

                val voucher = sharedViewModel.printVoucher.value
                Timber.d("Receipt data ${voucher?.receiptData}")
            }
        })
    }

    /**
     * Runs at construction, after the property initializers declared above it, so messages and
     * deviceAddress exist before any printer callback can reach this object.
     */
    init {
        printerUtils.addListener(this)
    }

    /**
     * Must only run after fetchVoucher has stored printResponse, because its failure branch and
     * loadLogo both publish that field.
     */
    fun fetchPrintLogo() {
        productsRepository.fetchPrintLogo(UserSession.token ?: "", object : ApiCallback<PrintLogo> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out PrintLogo>) {
                loading.value = false
                // Status 0 is treated as success. Any other status skips the logo and publishes
                // the voucher response straight away, so a logo failure never blocks printing.
                if (response.status == 0) {
                    val printLogo = response.data as PrintLogo?
                    loadLogo(printLogo?.url)
                } else {
                    // The voucher prints without a new logo. logoBitmap keeps whatever an earlier
                    // run loaded.
                    result.value = printResponse
                }
            }
        })
    }

    /**
     * Ends the chain on every path by setting result once. A null URL, a failed download and a
     * good download all publish printResponse; only a good download changes logoBitmap first.
     */
    private fun loadLogo(url: String?) {
        if (url != null) {
            productsRepository.loadBitmap(url, object : ApiCallback<Bitmap> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(response: ApiResponse<out Bitmap>) {
                    loading.value = false
                    // Publishes the voucher even when the download failed, so printing goes on
                    // with the old or missing logo.
                    if (response.status == 0) {
                        logoBitmap = response.data as Bitmap?
                    }
                    result.value = printResponse
                }
            })
        } else {
            result.value = printResponse
        }
    }

    /**
     * Builds the request JSON. For example, voucher_id "V12" and type "sales" give
     * {"voucher_id":"V12","type":"sales"}.
     */
    private fun buildVoucherBody(voucher_id: String, type: String): JsonObject {
        val body = JsonObject()
        body.addProperty("voucher_id", voucher_id)
        body.addProperty("type", type)
        return body
    }

    /**
     * Forwards the session handler's text into messages for the observing screen.
     */
    override fun onMessage(message: String) {
        messages.value = message
    }

    /**
     * Prints the voucher held in result, using the layout for the shared voucher's type. A null or
     * unlisted type prints nothing. loading is set here and cleared by the delayed task that each
     * layout posts after printing, or at once when nothing is printed.
     */
    override fun onPrinterReady(woosim: WoosimPrinter, deviceAddress: String) {
        // Kept so the delayed closing task can save it as the preferred printer.
        this.deviceAddress = deviceAddress
        loading.value = true
        val type = sharedViewModel.printVoucher.value?.type
        // Both the shared voucher's type and the fetched voucher data must be present, because
        // every layout reads result.value and most also read the shared voucher's receiptData.
        if (type != null && result.value?.data?.data != null) {
            when (type) {
                "sales" -> {
                    // The title depends on VAT. A total_vat of "5.00" gives "Tax Invoice"; "0" or
                    // "0.00" gives "Invoice". printSalesInvoice prints the company name, address,
                    // phone and TRN only for titles other than "Invoice", so zero-VAT sales print
                    // without them.
                    val sum = result.value?.data?.data?.total_vat?.toDouble()
                    var title = "Invoice"
                    if (sum!! > 0) {
                        title = "Tax Invoice"
                    }
                    // Sales and purchase pass the shared receiptData. Their follow-up tasks print
                    // a summary slip only when that data's type matches.
                    printSalesInvoice(woosim, title, sharedViewModel.printVoucher.value?.receiptData)
                }
                "purchase" -> {
                    printPurchaseInvoice(woosim, "Purchase Invoice", sharedViewModel.printVoucher.value?.receiptData)
                }
                "payment" -> {
                    printPaymentReceipt(woosim, "Payment", sharedViewModel.printVoucher.value?.receiptData)
                }
                "receipt" -> {
                    printPaymentReceipt(woosim, "Receipt", sharedViewModel.printVoucher.value?.receiptData)
                }
                "salesreturn" -> {
                    // Returns pass no receiptData, so their follow-up task always closes the
                    // connection and never prints a summary slip.
                    printSalesInvoice(woosim, "Sales Return", null)
                }
                "purchasereturn" -> {
                    printPurchaseInvoice(woosim, "Purchase Return", null)
                }
                "expense" -> {
                    // Expense, goods receipt and goods issue post their own closing task instead
                    // of a receipt task, so they never print a summary slip.
                    printExpense(woosim, "Expense")
                }
                "goodsreceipt" -> {
                    printGoodsReceipt(woosim, "Goods Receipt")
                }

                "goodsissue" -> {
                    printGoodsIssue(woosim, "Goods Issue")
                }

                else -> {
                    // An unknown type prints nothing, so loading is cleared here; otherwise it
                    // would stay set with no task to clear it.
                    loading.value = false
                }
            }
        } else {
            loading.value = false
        }
    }

    /**
     * Spools the sales or sales-return voucher from result and prints it. The follow-up is left to
     * SalesReceiptTask, which either prints the receipt slip or closes the connection and clears
     * loading.
     */
    private fun printSalesInvoice(woosim: WoosimPrinter, title: String, receiptData: ReceiptData?) {
        Timber.d("Sales Print $title")
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        // This command goes out before the null check below. If the voucher data is null, nothing
        // else is printed and no closing task is posted.
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            // The logo, when loaded, prints under the top border line and above the header.
            printLogo(woosim)

            // The company header is printed for every title except plain "Invoice". That covers
            // "Tax Invoice" and "Sales Return".
            if (title != "Invoice") {
                woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
                woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
                woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
                woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            }

            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)

            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            // A sales return labels its number and date as CN. Every other title uses INVOICE
            // labels.
            if (title.equals("Sales Return", ignoreCase = true)) {
                woosim.saveSpool("UTF-8", " CN NO           : ${it?.voucher_no}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " CN DATE         : ${it?.voucher_date}\r\n", 0, false)
            } else {
                woosim.saveSpool("UTF-8", " INVOICE NO      : ${it?.voucher_no}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " INVOICE DATE    : ${it?.voucher_date}\r\n", 0, false)
            }

            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it.user_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " CUSTOMER NAME   : ${it.party}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " CUSTOMER TRN No : ${it.party_trn}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft1, alignLeft1.size)
            // The column header uses the same widths as the item rows, so the labels line up with
            // the values below.
            woosim.saveSpool("UTF-8", formatItemRow("Description", "Qty", "Rate", "VAT", "Amount") + "\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            // A missing value in an item prints as an empty, padded column instead of the text
            // "null".
            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            // The count comes from the list size; a null items list prints as "(null)".
            woosim.saveSpool("UTF-8", "Number of items : (${it.items?.size})\r\n", 0, false)
            // Each total is right-aligned by padAmountLine to a 45-character line, with a missing
            // value printed as an empty amount.
            woosim.saveSpool("UTF-8", "${padAmountLine("Total(Ex.VAT)", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("VAT amount", it.total_vat ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Grand Total", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            // Leaves blank space with a signature label before the final feeds.
            printSignature(woosim)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            // Everything saved with saveSpool above is only sent to the printer by this call.
            woosim.printSpool(true)

            // Hands the still-open printer to SalesReceiptTask after two seconds, because closing
            // the connection right after printSpool could cut off the job.
            Handler().postDelayed(SalesReceiptTask(it, this, woosim, alignCenter, title, receiptData), 2000)
        }
    }

    /**
     * Prints three blank lines (i runs 0, 1, 2), the signature label, then three more blank lines.
     */
    private fun printSignature(woosim: WoosimPrinter) {
        val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
        woosim.controlCommand(alignLeft1, alignLeft1.size)
        for (i in 0..2) {
            woosim.saveSpool("UTF-8", "\r\n", 0, true)
        }
        woosim.saveSpool("UTF-8", "                  Signature/Date            \r\n", 0, true)
        val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
        woosim.controlCommand(alignLeft2, alignLeft2.size)
        for (i in 0..2) {
            woosim.saveSpool("UTF-8", "\r\n", 0, true)
        }
    }

    /**
     * Does nothing when no logo was loaded. Otherwise it sends the byte array returned by
     * CommonUtils.bitmapToPngBytes.
     */
    private fun printLogo(woosim: WoosimPrinter) {
        logoBitmap?.let {
            val bytes = CommonUtils.bitmapToPngBytes(it)
            woosim.printBitmap(bytes, bytes.size)
        }
    }

    /**
     * Prints a short summary slip from receiptData after a sales or purchase voucher, called by
     * the two receipt tasks with the server's print_receipt flag. It has no logo or company
     * header. With null receiptData, only the command below is sent and no closing task is posted,
     * so the connection stays open and loading stays set.
     */
    internal fun printInvoiceDetails(woosim: WoosimPrinter, title: String, receiptData: ReceiptData?, printReceipt: Boolean) {
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        receiptData?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)

            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)

            // The date is the device's current date in dd/MM/yyyy form, not a date from the
            // voucher.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val calendar = Calendar.getInstance()
            woosim.saveSpool("UTF-8", " DATE          : ${dateFormat.format(calendar.time)}\r\n", 0, false)
            // With printReceipt set, the slip shows old balance, invoice and total, then discount,
            // received and balance from ReceiptData's own methods. Without it, the slip shows only
            // discount, received and their total.
            if (printReceipt) {
                woosim.saveSpool("UTF-8", " OLD BALANCE   : ${it.ledgerBalance}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " INVOICE       : ${it.grantTotal}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " TOTAL         : ${it.total()}\r\n", 0, false)
            }
            woosim.saveSpool("UTF-8", " DISCOUNT      : ${it.discount}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " RECEIVED      : ${it.received}\r\n", 0, false)
            if (printReceipt) {
                woosim.saveSpool("UTF-8", " BALANCE       : ${it.balance()}\r\n", 0, false)
            } else {
                // The total is discount plus received before rounding. For example, a discount of
                // 10.0 and 90.0 received give 100.0, which is then passed through
                // CommonUtils.roundHalfEven.
                val total = CommonUtils.roundHalfEven(it.discount + it.received).toString()
                woosim.saveSpool("UTF-8", " TOTAL         : $total\r\n", 0, false)
            }
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft1, alignLeft1.size)

            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)

            // This closing task ends every summary slip. It calls printerUtils.write(null), closes
            // the printer and clears loading.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    printerUtils.write(null)
                    woosim.closeConnection()

                    // The first printer that completes a job becomes the saved address. Later
                    // printers never replace it while an address is stored.
                    if (TextUtils.isEmpty(prefHelper.macAddress)) {
                        prefHelper.macAddress = deviceAddress
                    }
                    loading.value = false
                }

            }, 2000)

            // Logged once the closing task is posted, before the printer has finished.
            Timber.d("Printing Sale Invoice Success")
        }
    }

    /**
     * Prints a goods issue voucher with the company header, no party lines and the signature
     * block. Its own closing task runs after two seconds, so no summary slip follows.
     */
    private fun printGoodsIssue(woosim: WoosimPrinter, title: String) {
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            printLogo(woosim)
            woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)
            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " Goods Issue No  : ${it.voucher_no}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " Goods Issue DATE: ${it.voucher_date}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it.user_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft1, alignLeft1.size)
            woosim.saveSpool("UTF-8", formatItemRow("Description", "Qty", "Rate", "VAT", "Amount") + "\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "Number of items : (${it.items?.size})\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Total(Ex.VAT)", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("VAT amount", it.total_vat ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Grand Total", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            printSignature(woosim)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)

            // Same closing steps as the receipt tasks' fallback: printerUtils.write(null), close
            // the connection, save the address if none is stored, clear loading.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    printerUtils.write(null)
                    woosim.closeConnection()

                    if (TextUtils.isEmpty(prefHelper.macAddress)) {
                        prefHelper.macAddress = deviceAddress
                    }
                    loading.value = false
                }

            }, 2000)
        }
    }

    /**
     * Same layout as printGoodsIssue except for the number and date labels. It also ends with its
     * own two-second closing task.
     */
    private fun printGoodsReceipt(woosim: WoosimPrinter, title: String) {
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            printLogo(woosim)
            woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)
            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " Goods Receipt No: ${it.voucher_no}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " GRN DATE        : ${it.voucher_date}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it.user_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft1, alignLeft1.size)
            woosim.saveSpool("UTF-8", formatItemRow("Description", "Qty", "Rate", "VAT", "Amount") + "\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "Number of items : (${it.items?.size})\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Total(Ex.VAT)", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("VAT amount", it.total_vat ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Grand Total", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            printSignature(woosim)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)

            // Without this delayed close, loading would stay set after a goods receipt because no
            // other task follows it.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    printerUtils.write(null)
                    woosim.closeConnection()

                    if (TextUtils.isEmpty(prefHelper.macAddress)) {
                        prefHelper.macAddress = deviceAddress
                    }
                    loading.value = false
                }

            }, 2000)
        }
    }

    /**
     * Title "Payment" labels the party as supplier; anything else labels it as customer. Balance
     * lines appear only when the server's print_receipt flag is set, and the closing balance line
     * also needs receiptData.
     */
    private fun printPaymentReceipt(woosim: WoosimPrinter, title: String, receiptData: ReceiptData?) {
        // As in the other layouts, this command is sent before the null check on the voucher data.
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            printLogo(woosim)
            woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)

            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " VOUCHER NO      : ${it.voucher_no}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " VOUCHER DATE    : ${it.voucher_date}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it.user_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " NARRATION       : ${it.notes}\r\n", 0, false)

            if (title.equals("Payment", ignoreCase = true)) {
                woosim.saveSpool("UTF-8", " SUPPLIER       : ${it.party}\r\n", 0, false)
            } else {
                woosim.saveSpool("UTF-8", " CUSTOMER       : ${it.party}\r\n", 0, false)
            }
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            // Payment and receipt vouchers print item rows with no column header line above them.
            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            if (it.print_receipt) {
                // When print_receipt is set but receiptData is null, this line prints the text
                // "null" as the old balance.
                val oldBalance= receiptData?.ledgerBalance.toString()
                woosim.saveSpool("UTF-8", "${padAmountLine("OLD BALANCE", oldBalance)}\r\n", 0, false)
            }
            woosim.saveSpool("UTF-8", "${padAmountLine("PAID", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("DISCOUNT", it.total_discount ?: "")}\r\n", 0, false)
            if (it.print_receipt && receiptData != null) {
                val openingBalance= receiptData?.ledgerBalance
                // Closing balance is ledger balance minus paid minus discount, passed through
                // roundDown. For example, 500 − 120 − 5 = 375. The line is left out when there
                // is no receiptData.
                val closingBalance=openingBalance!!-it.total.parseDoubleOrZero()-it.total_discount.parseDoubleOrZero()
                woosim.saveSpool("UTF-8", "${padAmountLine("BALANCE", CommonUtils.roundDown(closingBalance).toString())}\r\n", 0, false)
            }
            // The bold TOTAL line shows grand_total as sent by the server, not the computed
            // balance.
            woosim.saveSpool("UTF-8", "${padAmountLine("TOTAL", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            printSignature(woosim)
            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)

            Handler().postDelayed(object : Runnable {
                override fun run() {
                    printerUtils.write(null)
                    woosim.closeConnection()

                    if (TextUtils.isEmpty(prefHelper.macAddress)) {
                        prefHelper.macAddress = deviceAddress
                    }
                    loading.value = false
                }

            }, 2000)
        }
    }


    /**
     * Spools a purchase or purchase-return voucher, always with the company header, and hands the
     * printer to PurchaseReceiptTask afterwards.
     */
    private fun printPurchaseInvoice(woosim: WoosimPrinter, title: String, receiptData: ReceiptData?) {
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            printLogo(woosim)
            woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)

            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            // A purchase return labels its number and date as DN. Purchase invoices use INVOICE
            // labels.
            if (title.equals("Purchase Return", ignoreCase = true)) {
                woosim.saveSpool("UTF-8", " DN NO           : ${it?.voucher_no}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " DN DATE         : ${it?.voucher_date}\r\n", 0, false)
            } else {
                woosim.saveSpool("UTF-8", " INVOICE NO      : ${it?.voucher_no}\r\n", 0, false)
                woosim.saveSpool("UTF-8", " INVOICE DATE    : ${it?.voucher_date}\r\n", 0, false)
            }
            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it?.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it?.user_phone}\r\n", 0, false)
            // The party prints under VENDOR labels, where the sales layout uses CUSTOMER labels.
            woosim.saveSpool("UTF-8", " VENDOR NAME     : ${it.party}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " VENDOR TRN No   : ${it.party_trn}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft1 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft1, alignLeft1.size)
            woosim.saveSpool("UTF-8", formatItemRow("Description", "Qty", "Rate", "VAT", "Amount") + "\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "Number of items : (${it.items?.size})\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Total(Ex.VAT)", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("VAT amount", it.total_vat ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Grand Total", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)

            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)
            printSignature(woosim)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)
            // PurchaseReceiptTask decides after two seconds between a summary slip and closing the
            // connection.
            Handler().postDelayed(PurchaseReceiptTask(it, this, woosim, alignCenter, title, receiptData), 2000)
        }
    }

    /**
     * Prints an expense voucher with narration and totals but no signature block and no column
     * header, then closes the connection after two seconds.
     */
    private fun printExpense(woosim: WoosimPrinter, title: String) {
        val initByte = byteArrayOf(0xFF.toByte(), 0x1B, 0x40)
        woosim.controlCommand(initByte, initByte.size)

        val alignCenter = byteArrayOf(0x1B, 0x61, 0x01)
        val resp = result.value
        resp?.data?.data?.let {
            woosim.controlCommand(alignCenter, alignCenter.size)
            woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false)
            printLogo(woosim)
            woosim.saveSpool("UTF-8", "${it.company_name}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "${it.company_adds}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${it.company_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "TRN No : ${it.company_trn}\r\n\n", 0, false)
            woosim.saveSpool("UTF-8", "$title\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            val alignLeft = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft, alignLeft.size)

            woosim.saveSpool("UTF-8", " DATE            : ${it.create_date_time}\r\n", 0, false)
            // The number is labelled VOUCHER NO while the date keeps the INVOICE DATE label.
            woosim.saveSpool("UTF-8", " VOUCHER NO      : ${it.voucher_no}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " INVOICE DATE    : ${it.voucher_date}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN NAME   : ${it.user}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " SALESMAN PHONE  : ${it.user_phone}\r\n", 0, false)
            woosim.saveSpool("UTF-8", " NARRATION       : ${it.notes}\r\n", 0, false)

            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            if (it.items != null) {
                for (item in it.items!!) {
                    val des = item.description ?: ""
                    val qty = item.quantity ?: ""
                    val rate = item.rate ?: ""
                    val vat = item.vat ?: ""
                    val amount = item.net ?: ""
                    val row = formatItemRow(des, qty, rate, vat, amount)
                    woosim.saveSpool("UTF-8", row + "\r\n", 0, false)
                }
            }

            val alignLeft2 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft2, alignLeft2.size)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)
            woosim.saveSpool("UTF-8", "Number of items : (${it.items?.size})\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Total(Ex.VAT)", it.total ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("VAT amount", it.total_vat ?: "")}\r\n", 0, false)
            woosim.saveSpool("UTF-8", "${padAmountLine("Grand Total", it.grand_total ?: "")}\r\n", 0x10, true)
            woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false)


            val alignLeft3 = byteArrayOf(0x1B, 0x61, 0x00)
            woosim.controlCommand(alignLeft3, alignLeft3.size)
            woosim.saveSpool("UTF-8", "         Thank you for shopping with us         \r\n", 0, true)

            val lineFeed = byteArrayOf(0x0A)
            woosim.controlCommand(lineFeed, lineFeed.size)
            woosim.controlCommand(lineFeed, lineFeed.size)
            val bytes = byteArrayOf(0x0C)
            woosim.controlCommand(bytes, 1)
            woosim.printSpool(true)

            // This is the only follow-up for expenses, so it alone clears loading for that type.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    printerUtils.write(null)
                    woosim.closeConnection()

                    if (TextUtils.isEmpty(prefHelper.macAddress)) {
                        prefHelper.macAddress = deviceAddress
                    }
                    loading.value = false
                }

            }, 2000)
        }
    }

    private fun padAmountLine(label: String, amount: String): String {
        val totalWidth = 44
        val space = totalWidth - (label.length + amount.length)
        val line = StringBuilder(label)

        if (space >= 0) {
            // The extra space keeps at least one gap when label and amount together are exactly 44
            // characters.
            line.append(" ".repeat(space + 1))
        }
        line.append(amount)
        return line.toString()
    }

    /**
     * Builds one item row of five columns split by "|". Each column is its width plus one space:
     * 16, 5, 6, 6 and 9 characters, with four separators, for 46 in total. For example, qty "2" in
     * width 4 becomes four spaces then "2". Only the description is cut; a longer qty, rate, VAT
     * or amount is printed in full and pushes later columns right.
     */
    private fun formatItemRow(des: String, qty: String, rate: String, vat: String, amount: String): String {
        // The widths are given in the order description, quantity, rate, VAT, amount.
        val colLengths = listOf(15, 4, 5, 5, 8)

        // Left-aligns text, filling the column plus one trailing space
        fun pad(text: String, width: Int): String {
            val padding = width - text.length
            return if (padding >= 0) text + " ".repeat(padding + 1) else text
        }

        // Right-aligns text, filling the column plus one leading space
        fun padLeft(text: String, width: Int): String {
            val padding = width - text.length
            return if (padding >= 0) " ".repeat(padding + 1) + text else text
        }

        var line = ""
        // Descriptions longer than the column are cut to fit
        line += pad(if (des.length > colLengths[0]) des.substring(0, colLengths[0]) else des, colLengths[0])
        line += "|"
        line += padLeft(qty, colLengths[1])
        line += "|"
        line += padLeft(rate, colLengths[2])
        line += "|"
        line += padLeft(vat, colLengths[3])
        line += "|"
        line += padLeft(amount, colLengths[4])

        return line
    }
}
