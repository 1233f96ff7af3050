package app.subtitle;

//!
//! @brief 자막 시간정보 모델.
//!
public final class SubtitleCue {
    //! 자막 등장 시각.
    public final long startTime;
    //! 자막 텍스트.
    public final String text;

    /**
     * startTime is the start= number as parsed, or 0 when a segment has none.
     */
    public SubtitleCue(long startTime, String value, String cssClass) {
        this.startTime = startTime;
        this.text = value;
    }
}
