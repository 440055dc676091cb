/*
 * Runs two seconds after printPurchaseInvoice has printed. When receiptData's type is "purchase",
 * it hands the still-open printer to printInvoiceDetails, which closes it later. Otherwise (such
 * as a purchase return, which passes null receiptData) it calls printerUtils.write(null), closes
 * the printer, saves the device address if none is stored, and clears loading.
 */
package com.lorbevel.esell.mobile.view.activity.dashboard

import android.text.TextUtils
import com.woosim.bt.WoosimPrinter
import com.lorbevel.esell.mobile.model.home.ReceiptData
import com.lorbevel.esell.mobile.model.sales.SalesResponseData

internal class PurchaseReceiptTask(private val response: SalesResponseData, private val viewModel: DashboardViewModel, private val printer: WoosimPrinter, private val bytes: ByteArray, private val title: String, private val receiptData: ReceiptData?) : Runnable {

    override fun run() {
        if(receiptData?.type=="purchase"){
            viewModel.printInvoiceDetails(printer, "Receipt",receiptData, response.print_receipt)
        }else{
            viewModel.printerUtils.write(null)
            printer.closeConnection()

            if (TextUtils.isEmpty(viewModel.prefHelper.macAddress)) {
                viewModel.prefHelper.macAddress = viewModel.deviceAddress
            }
            viewModel.loading.value = false
        }
    }
}
