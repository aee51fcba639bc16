/*
 * Creates an empty creative-tab registry and, on the mod bus, adds this mod's entries to existing
 * built-in tabs as each tab's contents are built. The handler runs once per tab being built and
 * compares that tab's key against five constants. On a match it adds the listed entries in the
 * order written; any other tab gets nothing from here.
 */
package net.mcreator.scythes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScythesModTabs {
	/**
	 * No tab is registered on it within this class.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "scythes");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Keys are compared with ==, which relies on the event passing the same key instances as
		// the CreativeModeTabs constants.
		if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// Blocks are added through their m_5456_ item, which is the BlockItem that
			// ScythesModItems registers for them. This works only because that item registry
			// contains a matching block item.
			tabData.m_246326_(ScythesModBlocks.DEADPLANK.get().m_5456_());
			tabData.m_246326_(ScythesModBlocks.STONEPILLAR.get().m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			// Entries appear in the tab in exactly this order. An item not named in any branch of
			// this handler is not placed in a tab by it.
			tabData.m_246326_(ScythesModItems.STONESCYTHE.get());
			tabData.m_246326_(ScythesModItems.IRONSCYTHE.get());
			tabData.m_246326_(ScythesModItems.GOLDSCYTHE.get());
			tabData.m_246326_(ScythesModItems.DIAMONDSCYTHE.get());
			tabData.m_246326_(ScythesModItems.NETHERITESCYTHE.get());
			tabData.m_246326_(ScythesModItems.COPPERSCYTHE.get());
			tabData.m_246326_(ScythesModItems.MUSKETBALL.get());
			tabData.m_246326_(ScythesModItems.BOREALSCYTHE.get());
			tabData.m_246326_(ScythesModItems.PRISMARINESCYTHE.get());
			tabData.m_246326_(ScythesModItems.BONESCYTHE.get());
			tabData.m_246326_(ScythesModItems.BLACKSTONESCYTHE.get());
			tabData.m_246326_(ScythesModItems.LIVINGSCYTHE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(ScythesModItems.LONGSTICK.get());
			tabData.m_246326_(ScythesModItems.SOUL.get());
			tabData.m_246326_(ScythesModItems.GIANTSOUL.get());
			tabData.m_246326_(ScythesModItems.CURSEDBONE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			tabData.m_246326_(ScythesModBlocks.DEADLOG.get().m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(ScythesModItems.CURSEDFLESH.get());
		}
	}
}
