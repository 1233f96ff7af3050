/*
 * Pairs one subject with its raw-typed list of lessons.
 */
package app.db.entity;

import java.util.List;

public final class SubjectBundle {
      public SubjectInfo subject;
      public List lessons;
}
