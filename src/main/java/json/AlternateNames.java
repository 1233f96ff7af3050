/*
 * Annotation listing names, kept at run time so reflection can read it.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames {
  String[] names();
}
