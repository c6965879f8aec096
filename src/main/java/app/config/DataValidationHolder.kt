package app.config

/**
 * The defaults give an invalid result with field OTHER and no message.
 */
data class DataValidationHolder(
    val isValid: Boolean = false,
    val field: ValidationError = ValidationError.OTHER,
    @JvmField
    val message:String? = null
)
{
    /** The form the generated bindings call: a set bit of mask takes that property's default. */
    constructor(isValid: Boolean, field: ValidationError?, message: String?, mask: Int) : this(
        isValid && mask and 1 == 0,
        if (mask and 2 != 0 || field == null) ValidationError.OTHER else field,
        if (mask and 4 != 0) null else message,
    )

    @JvmField
    val valid: Boolean = isValid

    /** field under the name the phone form's binding reads. */
    @JvmField
    val error: ValidationError = field
}
