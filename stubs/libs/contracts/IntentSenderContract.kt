// Stands for androidx.activity's ActivityResultContracts.StartIntentSenderForResult (renamed by R8).
package contracts

import androidx.activity.result.contract.ActivityResultContracts

typealias IntentSenderContract = ActivityResultContracts.StartIntentSenderForResult
