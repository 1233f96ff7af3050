/*
 * Mutable slot that RawStatusBinder fills with a parsed RawStatus.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

public final class RawStatusHolder {
  public RawPmCheck.RawHead.RawStatus status;
}
