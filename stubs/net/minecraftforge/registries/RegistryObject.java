// Stand-in for Forge 47: the handle of a deferred entry; the code looks its values up in the registry.
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
