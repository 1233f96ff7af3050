/*
 * Mutable slot that RawInfoBinder fills with a parsed RawInfo.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

public final class RawInfoHolder {
  public RawPmCheck.RawBody.RawInfo info;
}
