/*
 * Receipt amounts from which the total, prior balance and remaining balance are derived.
 */
package com.lorbevel.esell.mobile.model.home

import com.lorbevel.esell.mobile.util.CommonUtils

data class ReceiptData(
        val ledgerBalance:Double=0.0,
        val grantTotal:Double,
        val discount:Double=0.0,
        val received:Double=0.0,
        val type:String = ""
){
    /**
     * Ledger balance plus grand total, rounded half-even, or 0.0 if the rounding yields null.
     */
    fun total():Double{ return (CommonUtils.roundHalfEven(ledgerBalance+grantTotal)) ?: 0.0}
    fun oldBalance():Double{
        return when(type){
            "receipt" -> ledgerBalance+grantTotal+discount
            "sales" -> ledgerBalance+discount+received-grantTotal
            else -> 0.0
        }
    }
    /**
     * For example, total 100, discount 5 and received 60 give 35.
     */
    fun balance():Double{return total()-discount-received}
}
