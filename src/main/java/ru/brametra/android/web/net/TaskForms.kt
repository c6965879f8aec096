package ru.brametra.android.web.net

import api.TokenListener
import com.google.android.gms.tasks.Task

/** The token task's listener registration under the name the service calls. */
internal fun Task<String>.b(listener: TokenListener): Task<String> = addOnCompleteListener(listener)
