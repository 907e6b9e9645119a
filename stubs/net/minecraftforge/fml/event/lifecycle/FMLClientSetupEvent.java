// Stand-in for Forge 47: fired on the mod bus after common setup on the physical client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
