package lessons

/**
 * 강의 목록의 한 항목
 */
interface LessonItem {
    val id: String
    val index: String?
    val title: String
    val type: String
}
