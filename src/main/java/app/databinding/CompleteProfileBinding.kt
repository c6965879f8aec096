package app.databinding

/** The complete-profile screen's name of its binding base. */
typealias CompleteProfileBinding = app.binding2.RestoreBindingBase
