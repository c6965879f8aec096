package metrics

/** The app's metrics under the bridge's package name. */
typealias MetricRepository = metric.MetricRepository
