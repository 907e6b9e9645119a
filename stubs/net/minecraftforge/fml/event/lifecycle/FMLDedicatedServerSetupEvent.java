// Stand-in for Forge 47: fired on the mod bus after common setup on a dedicated server.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLDedicatedServerSetupEvent extends Event {
}
