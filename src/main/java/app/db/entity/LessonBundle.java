/*
 * Pairs one lesson with its list of files. The list is raw-typed.
 */
package app.db.entity;

import java.util.List;

public final class LessonBundle {
      public LessonInfo2 lesson;
      public List files;
}
