package au.com.evvilin.syrenix.core.utils

/**
 * The state of a zone list as a screen shows it: nothing asked yet, a search running, its
 * result, or its failure.
 */
sealed class Data<out T> {
    object Initial : Data<Nothing>()

    object Loading : Data<Nothing>()

    /**
     * The property keeps the capitalised name that the screens read (`state.Data`).
     */
    data class Success<out T>(val Data: T?) : Data<T>()

    data class Error(val message: String) : Data<Nothing>()
}
