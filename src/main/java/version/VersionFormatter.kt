package version

/**
 * A dotted version cut or padded to a fixed number of parts ("14" with 2 parts is "14.0",
 * "10.3.1" is "10.3"); non-numeric parts count as 0.
 */
class VersionFormatter(val version: String?, val parts: Int) {
    class Formatted(val value: String)

    fun format(): Formatted {
        val numbers = (version ?: "").split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        return Formatted((0 until parts).joinToString(".") { numbers.getOrElse(it) { 0 }.toString() })
    }
}
