// Stand-in for Fabric API: TriState, true, false or unset.
package net.fabricmc.fabric.api.util;

public enum TriState {
    FALSE,
    DEFAULT,
    TRUE
}
