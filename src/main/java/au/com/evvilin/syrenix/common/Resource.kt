package au.com.evvilin.syrenix.common

/**
 * The result of a repository call, passed unchanged through the use cases to the view models.
 * T is declared `out`, so a Resource of a narrower type stands wherever a wider one is expected,
 * and the states that carry no value are Resource<Nothing>.
 *
 * data is set only by Success; header and body only by Error, so a view model that reads them
 * outside the matching branch gets null.
 */
sealed class Resource<out T>(
    val data: T? = null,
    val header: String? = null,
    val body: String? = null
) {
    /**
     * data may be null, for example when a 2xx response had no body.
     */
    class Success<out T>(data: T?) : Resource<T>(data = data)

    /**
     * message becomes the header shown as a dialog's title; data, the server's error text when
     * there is one, becomes the body.
     */
    class Error<out T>(val message: String, data: String? = null) :
        Resource<T>(header = message, body = data)

    /**
     * A failing HTTP status that the caller handles by its number (417, for example).
     */
    class ErrorCode(val code: Int) : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    object Empty : Resource<Nothing>()
}
