package metric

/**
 * The app's analytics events.
 */
interface MetricRepository {
    suspend fun sendMetric(type: String)
}
