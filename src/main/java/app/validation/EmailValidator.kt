/*
 * Makes validation.EmailValidator reachable under app.validation through a type alias.
 */
package app.validation

typealias EmailValidator = validation.EmailValidator
