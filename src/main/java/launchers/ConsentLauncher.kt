package launchers

/**
 * Type of an unused RegisterFragment field; it has no members.
 */
class ConsentLauncher
