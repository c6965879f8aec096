/*
 * Builds an empty MutableLiveData of Boolean on each call, through one shared stateless instance.
 */
package app.mainflow

import androidx.lifecycle.MutableLiveData

class BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {

    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    companion object {
        // A single shared instance is enough because the lambda keeps no state. Each call builds a
        // new LiveData.
        val instance = BooleanLiveDataFactory()
    }

}
