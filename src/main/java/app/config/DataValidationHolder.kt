package app.config

/**
 * The defaults give an invalid result with field OTHER and no message.
 */
data class DataValidationHolder(
    val isValid: Boolean = false,
    val field: ValidationError = ValidationError.OTHER,
    val message:String? = null
)
