package app.database


import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IndexRepository : KoinComponent {
    val lazyDependency = inject<AppComponent>()

    // 부모 레코드가 있고 자식 목록이 비어 있는 항목마다 saveRecord 를 호출한다
    suspend fun refreshAll() {
        // Childless entries save their parent, not themselves, so two such entries sharing a
        // parent trigger saveRecord twice for it.
        val e = lazyDependency.value.getDownloadManager().loadIndexes()
        val list = e.getAll()
        for (l in list) {
            if (l.parent != null && l.children.isEmpty()) {
                lazyDependency.value.getDownloadManager().saveRecord(l.parent!!)
            }
        }
    }

    // 부모 레코드가 있고 자식 목록이 비어 있는 항목마다 saveEntry 를 호출한다
    suspend fun refreshAllChecked() {
        // Same rule as refreshAll: a parent is saved once per childless entry that points to it.
        val s = lazyDependency.value.getSyncManager().loadLessons()
        val c = s.getAll()
        for (l in c) {
            if (l.parent != null && l.children.isEmpty()) {
                lazyDependency.value.getSyncManager().saveEntry(l.parent!!)
            }
        }
    }
}
