package signin

/**
 * Type of an unused LoginFragment field; it has no members.
 */
class GoogleLoginHelper
