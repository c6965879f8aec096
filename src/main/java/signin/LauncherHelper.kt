package signin

/**
 * Type of two unused LoginFragment fields; it has no members.
 */
class LauncherHelper
