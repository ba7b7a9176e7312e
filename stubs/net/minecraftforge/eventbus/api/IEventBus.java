// Stand-in for Forge's IEventBus: register(Class) takes its static @SubscribeEvent methods, register(object) its
// instance ones; post calls each handler whose parameter type the event is.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private record Handler(Object target, Method method) {}

    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics)
                handlers.add(new Handler(statics ? null : target, m));
    }

    public void post(Event event) {
        for (Handler h : List.copyOf(handlers)) {
            if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.method.invoke(h.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
