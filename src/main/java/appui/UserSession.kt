package appui

/**
 * App singleton registered in Koin (LambdaSwitch case 4); nothing reads members of it yet.
 */
class UserSession
