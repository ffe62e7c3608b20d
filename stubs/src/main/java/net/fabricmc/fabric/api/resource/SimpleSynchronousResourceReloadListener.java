// Stand-in for Fabric API: SimpleSynchronousResourceReloadListener, a synchronous reload listener with an id.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_4013;

public interface SimpleSynchronousResourceReloadListener extends class_4013, IdentifiableResourceReloadListener {
}
