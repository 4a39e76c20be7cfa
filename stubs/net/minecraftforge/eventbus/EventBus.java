// Stand-in for Forge's event bus: listeners by priority; a cancelled event reaches no further listener.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    /** type is null for addListener, whose event type only shows when the listener is called. */
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) { add(new Listener(EventPriority.NORMAL, null, (Consumer<Event>) consumer)); }

    @Override
    public void register(Object target) {
        // Takes only a Class and only its static methods, while Forge also takes an object and
        // registers its instance methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> invoke(method, event)));
            }
        }
    }

    private void add(Listener listener) { listeners.add(listener); listeners.sort(Comparator.comparing(Listener::priority)); }
    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Stops at cancellation, while Forge still calls listeners marked receiveCanceled.
            if (event.isCanceled()) {
                break;
            }
            if (listener.type() != null && !listener.type().isInstance(event)) {
                continue;
            }
            try {
                listener.call().accept(event);
            } catch (ClassCastException e) {
                // addListener: a listener of another event type refuses this one at its first cast.
                if (listener.type() != null || !String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast")) {
                    throw e;
                }
            }
        }
        return event.isCanceled();
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
