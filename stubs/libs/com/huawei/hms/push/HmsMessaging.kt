// Stand-in for com.huawei.hms.push.HmsMessaging (Huawei HMS push, not served here): only the members the app calls.
// turnOnPush() answers with a finished task (a GMS task in place of HMS's own com.huawei.hmf.tasks.Task).
package com.huawei.hms.push

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class HmsMessaging private constructor() {
    fun turnOnPush(): Task<Void> = Tasks.forResult(null)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging()
    }
}
