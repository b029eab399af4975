// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		Class<?> cls = target instanceof Class<?> c ? c : target.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1)
				continue;
			if (!Modifier.isStatic(m.getModifiers()) && target instanceof Class<?>)
				continue;
			m.setAccessible(true);
			Object self = Modifier.isStatic(m.getModifiers()) ? null : target;
			listeners.add(new Listener(m.getParameterTypes()[0], e -> {
				try {
					m.invoke(self, e);
				} catch (InvocationTargetException ex) {
					throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
		listeners.add(new Listener(type, e -> listener.accept((T) e)));
	}

	@Override
	public boolean post(Event event) {
		// No priorities: listeners run in the order added, and after a cancel none run, where
		// Forge still calls those that receive canceled events.
		for (Listener l : new ArrayList<>(listeners)) {
			if (event.isCanceled())
				break;
			if (l.type().isInstance(event))
				l.call().accept(event);
		}
		return event.isCanceled();
	}
}
