package app.verification

import app.binding2.BaseVerificationBinding
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// The screen's views and binding as the helper files name them.
internal val VerificationFragment.binding get() = viewBinding

/** The confirm button whose background follows the code (the employee one; the hirer one is its twin). */
internal val BaseVerificationBinding.confirmButton get() = employeeConfirmButton

/** The line under the code field that tells where the code went and offers a resend. */
internal val BaseVerificationBinding.emailView get() = verificationCodeQuestion
