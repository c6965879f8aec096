// An R8-merged helper under this name: registerTag(initializer) = kotlin.lazy(initializer), whose
// result VacancyRepositoryImpl drops (a decompiled `val tag by lazy {}`).
package util

object EmailValidator {
    fun <T> registerTag(initializer: () -> T) = lazy(initializer)
}
