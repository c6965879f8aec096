// Stand-in for FishBun's CameraDataSource interface (FishBun is not served).
package app.mediapicker

interface StorageDirectoriesSource {
    fun getPicturesDirectory(): String?
    fun getCameraDirectory(): String
}
