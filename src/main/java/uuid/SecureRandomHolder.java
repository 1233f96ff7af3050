/*
 * Shares one SecureRandom instance across callers through a static field.
 */
package uuid;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
