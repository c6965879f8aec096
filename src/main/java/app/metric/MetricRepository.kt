package app.metric

/** The verification screen's name for the analytics repository. */
typealias MetricRepository = metric.MetricRepository
