package player

/**
 * The kind of player a hybrid request opens; value is the string it is stored under.
 */
enum class PlayerType {
    NONE,
    CHATBOT;

    @JvmField
    val value: String = name
}
