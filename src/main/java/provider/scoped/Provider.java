/*
 * Marker interface for Factory types that ScopedProvider.of accepts as delegates.
 */
package provider.scoped;

import inject.Factory;

public interface Provider extends Factory {
}
