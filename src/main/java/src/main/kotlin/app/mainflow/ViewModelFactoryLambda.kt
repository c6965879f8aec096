package app.mainflow

class ViewModelFactoryLambda : () -> Any? {

    override fun invoke(): Any? = MainActivityViewModel::class.d()

    companion object {
        // A single shared instance is enough because the lambda keeps no state. Each call asks d()
        // again.
        val instance = ViewModelFactoryLambda()
    }

}
