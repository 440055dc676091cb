/*
 * Exposes the AppUtilsKt helpers to Kotlin as extension functions and to Java as plain static
 * calls in a class named AppUtilsExt. Every function only delegates, so behaviour on null, empty
 * or malformed input is whatever AppUtilsKt does.
 */
@file:JvmName("AppUtilsExt")

package com.lorbevel.esell.mobile.util

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import com.lorbevel.esell.mobile.model.master.Data

/**
 * Kotlin forms of the helpers in AppUtilsKt, as extensions and as plain calls.
 */
fun findRootContainer(view: View?): ViewGroup? = AppUtilsKt.findRootContainer(view)

fun Data?.masterDataToJson(): String = AppUtilsKt.masterDataToJson(this)

/**
 * The JvmName avoids a JVM signature clash: the extension above also compiles to a static
 * masterDataToJson taking a Data.
 */
@JvmName("masterDataToJsonOf")
fun masterDataToJson(data: Data?): String = AppUtilsKt.masterDataToJson(data)

fun String?.parseMasterData(): Data? = AppUtilsKt.parseMasterData(this)

/**
 * Two model types are named Data here, so the login one is written fully qualified while the
 * import brings in the master one.
 */
fun com.lorbevel.esell.mobile.model.login.Data?.loginDataToJson(): String = AppUtilsKt.loginDataToJson(this)

@JvmName("loginDataToJsonOf")
fun loginDataToJson(data: com.lorbevel.esell.mobile.model.login.Data?): String = AppUtilsKt.loginDataToJson(data)

fun String?.parseLoginData(): com.lorbevel.esell.mobile.model.login.Data? = AppUtilsKt.parseLoginData(this)

fun String?.parseDoubleOrZero(): Double = AppUtilsKt.parseDoubleOrZero(this)

@JvmName("parseDoubleOrZeroOf")
fun parseDoubleOrZero(input: String?): Double = AppUtilsKt.parseDoubleOrZero(input)

/**
 * The receiver is non-null, unlike parseDoubleOrZero, so a null string must be handled before
 * calling.
 */
fun String.parseCommaDouble(): Double = AppUtilsKt.parseCommaDouble(this)

@JvmName("parseCommaDoubleOf")
fun parseCommaDouble(text: String): Double = AppUtilsKt.parseCommaDouble(text)

fun String.firstChar(): String = AppUtilsKt.firstChar(this)

@JvmName("firstCharOf")
fun firstChar(text: String): String = AppUtilsKt.firstChar(text)

fun AppCompatActivity.popBackStackDelayed() = AppUtilsKt.popBackStackDelayed(this)
