package app.sync

/** Rows with the rows that hang off them, as IndexRepository reads them: a lesson with its files, a subject with its lessons. */
class Relations<P, C>(private val entries: List<Entry<P, C>>) {
    class Entry<P, C>(val parent: P?, val children: List<C>)

    fun getAll(): List<Entry<P, C>> = entries
}
