/*
 * Saves the digits that follow a colon and whitespace in code as the login token; if nothing
 * matches, nothing is saved.
 */
package app.mainflow

class OnCodeVerificationCoroutine(
    private val code: String,
    private val viewModel: MainActivityViewModel
) {

    operator fun invoke() {
        Regex(".*:\\s+(\\d+).*").find(code)?.let {
            // For "Code: 4821" this yields "4821".
            val id = it.groupValues.slice(1..it.groups.size - 1).joinToString(separator = "") { it }
            viewModel.loginRepository.saveToken(id)
        }
    }


}
