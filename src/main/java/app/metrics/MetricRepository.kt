package app.metrics

/** The login screen's name for metric.MetricRepository. */
typealias MetricRepository = metric.MetricRepository
