/*
 * Makes validation.EmailValidator reachable under app.util through a type alias.
 */
package app.util

typealias EmailValidator = validation.EmailValidator
