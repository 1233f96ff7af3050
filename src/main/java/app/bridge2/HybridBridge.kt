package app.bridge2

/**
 * App singleton registered in Koin (LambdaSwitch case 4); nothing reads members of it yet.
 */
class HybridBridge
