// Stand-in for the Bukkit API: registers listeners and runs their handlers for an event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Handler(Listener listener, Method method) { }

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, Plugin plugin){
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Handler(listener, method));
	}

	/** Runs every handler whose parameter takes this event. */
	public void callEvent(Object event){
		// Handlers run in registration order and their priority is ignored, unlike Bukkit.
		for (Handler handler : handlers){
			if (handler.method().getParameterTypes()[0].isInstance(event)){
				try{
					handler.method().invoke(handler.listener(), event);
				}catch (IllegalAccessException | InvocationTargetException e){
					throw new RuntimeException(e);
				}
			}
		}
	}
}
