// Stand-in for com.huawei.hms.push.RemoteMessage (Huawei HMS push, not served here): a push's data keys.
package com.huawei.hms.push

class RemoteMessage(val dataOfMap: Map<String, String>)
