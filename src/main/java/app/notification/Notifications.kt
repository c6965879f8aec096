package app.notification

// The name MainActivity uses for the push area's notification helper.
typealias Notifications = api.NotificationHelper
