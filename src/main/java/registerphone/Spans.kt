/*
 * Aliases the phone screen's three consent-text span types; no new types are defined here.
 */
package registerphone

/** The phone screen imports its consent-text spans under this package. */
typealias PersonalDataSpan = app.ui.phone.PersonalDataSpan
typealias PrivacyPolicySpan = app.ui.phone.PrivacyPolicySpan
typealias UserAgreementSpan = app.ui.phone.UserAgreementSpan
