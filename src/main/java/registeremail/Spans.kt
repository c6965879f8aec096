/*
 * Aliases the e-mail screen's three consent-text span types; no new types are defined here.
 */
package registeremail

/** The e-mail screen imports its consent-text spans under this package. */
typealias PersonalDataSpan = app.register.email.PersonalDataSpan
typealias PrivacyPolicySpan = app.register.email.PrivacyPolicySpan
typealias UserAgreementSpan = app.register.email.UserAgreementSpan
