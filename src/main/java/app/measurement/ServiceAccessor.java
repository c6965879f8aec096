/*
 * Gives subclasses typed access to three services held by a ServiceContainer; each getter reads
 * the owner's field and passes it through ServiceContainer.v before returning it.
 */
package app.measurement;

public class ServiceAccessor extends BaseHelper {
    public final ServiceContainer owner;

    public ServiceAccessor(ServiceContainer owner) {
        // owner.l is read in the super call before the field is assigned, so a null owner fails at
        // this point.
        super(owner.l);
        this.owner = owner;
    }

    public final ConfigStore getConfigStore() {
        ConfigStore configStore = this.owner.g;
        ServiceContainer.v(configStore);
        return configStore;
    }

    public final ClientRegistry getClient() {
        ClientRegistry client = this.owner.c;
        ServiceContainer.v(client);
        return client;
    }

    public final EventLogger getEventLogger() {
        EventLogger eventLogger = this.owner.a;
        ServiceContainer.v(eventLogger);
        return eventLogger;
    }
}
