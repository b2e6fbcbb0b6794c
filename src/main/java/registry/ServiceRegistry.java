/*
 * Registers a service implementation with the router's ServiceLoader under an interface and a key.
 */
package registry;

import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceRegistry {
    public static void register(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        ServiceLoader.put(interfaceClass, key, implementClass, singleton);
    }
}
