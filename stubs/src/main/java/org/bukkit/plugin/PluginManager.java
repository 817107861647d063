// Stand-in for the Bukkit API: registers listeners and runs their handlers for an event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin){
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Object[]{listener, method});
	}

	/** Runs every handler whose parameter takes this event. */
	public void callEvent(Object event){
		for (Object[] handler : handlers){
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)){
				try{
					method.invoke(handler[0], event);
				}catch (IllegalAccessException | InvocationTargetException e){
					throw new RuntimeException(e);
				}
			}
		}
	}
}
