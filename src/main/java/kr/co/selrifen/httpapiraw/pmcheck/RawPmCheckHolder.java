/*
 * Mutable slots that RawHeadBinder and RawBodyBinder fill during parsing.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

public final class RawPmCheckHolder {
  public RawPmCheck.RawHead head;

  public RawPmCheck.RawBody body;
}
