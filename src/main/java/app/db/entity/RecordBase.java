/*
 * Shared base that gives each record a nullable row id and a creation timestamp taken at
 * construction.
 */
package app.db.entity;

import java.util.Date;

public abstract class RecordBase {
      public Integer seqNo;
      public Date createdDate = new Date();
}
