// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei HMS push, not served here): a plain service whose
// callbacks the subclass overrides; nothing delivers Huawei pushes here.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage?) {}

    open fun onNewToken(token: String?) {}
}
