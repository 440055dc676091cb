package com.lorbevel.esell.mobile.model.login

/**
 * The user's permissions as AppData holds them; no caller reads a field of it.
 */
class Permissions
