package launchers

/**
 * Type of two unused RegisterFragment fields; it has no members.
 */
class PermissionLauncher
