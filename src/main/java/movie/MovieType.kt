package movie

/**
 * openMoviePlayer 요청의 영상 종류. HybridHandler는 ordinal 1(NORMAL)과 3(PREVIEW)만 재생한다.
 */
enum class MovieType {
    NONE,
    NORMAL,
    OTHER,
    PREVIEW
}
