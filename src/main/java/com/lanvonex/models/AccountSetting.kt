/*
 * Holds a site's account and contact settings as read-only properties, apart from the nullable,
 * mutable contact person, with defaults for app version and update type.
 */
package com.lanvonex.models

data class AccountSetting(val settingId:String,
                          val siteName:String,
                          val siteLogo:String,
                          val mobNum:String,
                          val phnNum:String,
                          val website:String,
                          val mail:String,
                          val address:String,
                          val appVersion: Int = 23,
                          val appUpdateType: Int = 0,
                          var contactPerson:String?)
