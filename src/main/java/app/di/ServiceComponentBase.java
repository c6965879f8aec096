/*
 * Abstract base joining the component marker with the messaging service injector interface.
 */
package app.di;

import app.component.ComponentMarker;
import app.messaging.MessagingServiceInjector;

public abstract class ServiceComponentBase implements ComponentMarker, MessagingServiceInjector {}
