package options

/**
 * Notifications setting of the setting screen; NONE until a value is read.
 */
enum class NotificationSetting {
    NONE,
    OFF,
    ON
}
