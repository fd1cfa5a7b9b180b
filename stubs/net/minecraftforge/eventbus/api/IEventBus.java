// Stand-in for Forge's event bus: post(event) calls each registered handler that takes it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IEventBus {
    private final List<Map.Entry<Method, Object>> handlers = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                handlers.add(Map.entry(m, target));
            }
        }
    }

    /**
     * Runs handlers in registration order, without Forge's priorities or cancelling; a handler's
     * exception comes out wrapped.
     */
    public void post(Object event) {
        for (Map.Entry<Method, Object> h : handlers) {
            try {
                if (h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
