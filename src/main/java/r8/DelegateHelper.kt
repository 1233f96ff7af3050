package r8

/**
 * The helper each BaseDelegate takes from Koin (BaseDelegate.helper); the delegates read no member
 * of it.
 */
class DelegateHelper
