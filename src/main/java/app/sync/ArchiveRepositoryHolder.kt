/*
 * Saves bookmark entries through the component's bookmark DAO and returns them with seqNo set.
 * loadEntries calls processBookmarks for the id, then fetchDetail on each entry in order; the
 * companion's invoke shares one holder.
 */
package app.sync

import app.database.AppComponent
import app.db.entity.BookmarkInfo

class ArchiveRepositoryHolder(private val dataRepository: AppComponent) {
    /** The component whose database the player reads bookmarks from. */
    val databaseProvider: AppComponent get() = dataRepository

    suspend fun loadEntries(bookmarkId: Int, entries: List<BookmarkInfo>): List<BookmarkInfo> {
        // A negative id yields an empty list and makes no DAO call.
        if (bookmarkId < 0) { return emptyList() }
        dataRepository.database.bookmarkDao().processBookmarks(bookmarkId)
        return entries.mapTo(ArrayList()) { it.fetchDetail() }
    }

    suspend fun BookmarkInfo.fetchDetail() = apply {
        // Entries with a seqNo go to processBookmark; the others take handleBookmark's result,
        // narrowed by toInt, as seqNo.
        if (seqNo != null) { dataRepository.database.bookmarkDao().processBookmark(this) }
        else { seqNo = dataRepository.database.bookmarkDao().handleBookmark(this).toInt() }
    }

    companion object {
        @JvmField @Volatile
        var instance: ArchiveRepositoryHolder? = null
        @JvmField val lock = db.HolderLock()
        /**
         * Volatile read, then a recheck under lock, so only one holder is built; database
         * arguments on later calls are ignored.
         */
        operator fun invoke(database: AppComponent) = instance ?: synchronized(lock) {
            instance ?: ArchiveRepositoryHolder(database).also { instance = it }
        }
    }
}
