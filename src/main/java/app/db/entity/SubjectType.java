/*
 * Two subject kinds, which SubjectInfo compares by enum identity in equals.
 */
package app.db.entity;

public enum SubjectType {
    VOD,
    MP3;

    SubjectType() {
    }
}
