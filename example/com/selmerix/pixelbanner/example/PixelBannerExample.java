/*
 * Boots the mod outside the game: it builds a mod event bus, constructs PixelBannerMod on it, adds
 * ClientModEvents when its annotation targets that bus, and then posts the registry events
 * followed by the menu-screen, renderer and client-extension events. start returns the posted
 * events after their listeners ran, so callers can read what each one recorded. main prints the
 * names registered per registry, the screen, renderer and item-extension counts, and the creative
 * tab's items mapped back to their registry names.
 */
package com.selmerix.pixelbanner.example;

import com.selmerix.pixelbanner.PixelBannerMod;
import com.selmerix.pixelbanner.client.ClientModEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Stand-in for the game: loads the mod as NeoForge does, then fires the registry and client registration events.
public final class PixelBannerExample {
	/**
	 * Holds the events after their listeners have filled them. registries keeps the order used in
	 * start, and tests read it by position.
	 */
	public record Boot(List<RegisterEvent> registries, EntityRenderersEvent.RegisterRenderers renderers,
					   RegisterClientExtensionsEvent extensions) {}

	public static Boot start() {
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		new PixelBannerMod(modBus, new ModContainer());
		// Reads the bus from the subscriber's annotation at run time. ClientModEvents must carry
		// @EventBusSubscriber, or getAnnotation returns null and this line throws. Registering the
		// class hands the events to its static listener methods.
		if (ClientModEvents.class.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD) {
			modBus.register(ClientModEvents.class);
		}
		// Listeners receive the events one at a time, in this list order. Results are read back by
		// position, so reordering the list changes both the registration order and the test's
		// expected counts.
		List<RegisterEvent> registries = List.of(Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM,
						Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB).stream()
				.map(key -> modBus.post(new RegisterEvent(key))).toList();
		// The event is not kept, because screen factories land in the static MenuScreens.SCREENS
		// map, which main reads directly.
		modBus.post(new RegisterMenuScreensEvent());
		return new Boot(registries, modBus.post(new EntityRenderersEvent.RegisterRenderers()),
				modBus.post(new RegisterClientExtensionsEvent()));
	}

	public static void main(String[] args) {
		Boot boot = start();
		Map<Object, Object> names = new HashMap<>();
		for (RegisterEvent event : boot.registries()) {
			// Inverts each registry's name-to-value map so that items can be printed by name. A
			// value registered twice keeps the last name it was given.
			event.registered.forEach((name, value) -> names.put(value, name));
			System.out.println(event.getRegistryKey().location() + ": " + event.registered.keySet());
		}
		System.out.println(MenuScreens.SCREENS.size() + " screen, " + boot.renderers().blockEntityRenderers.size()
				+ " block entity renderer, " + boot.extensions().itemExtensions.size() + " item extension registered");
		System.out.println("tab lists: " + PixelBannerMod.PIXEL_BANNER_TAB.get().getDisplayItems().stream()
				.map(stack -> names.get(stack.getItem())).toList());
	}
}
