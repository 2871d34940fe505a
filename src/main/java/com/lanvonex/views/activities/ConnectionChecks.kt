package com.lanvonex.views.activities

import app.util.ConnectionDetector

/*
 * The screens ask the connection detector through these calls; both read its isOnline property.
 */

fun ConnectionDetector.isOnline(): Boolean = isOnline

fun ConnectionDetector.isConnectedToInternet(): Boolean = isOnline
