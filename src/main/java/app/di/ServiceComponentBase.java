package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.messaging.MessagingServiceInjector;

/**
 * Base for the service component, which injects the Firebase messaging service.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent, MessagingServiceInjector {}
