// Stand-in for the analytics service (Mixpanel) that the screens report to: no project token
// reaches it here, so it sends nothing and only keeps the events and the identity handed to it.
package analytics

import org.json.JSONObject

object Analytics {

    /** Every event tracked so far, oldest first: its name and its properties. */
    val events = mutableListOf<Pair<String, JSONObject>>()

    /** The identity handed to identify (the id and the email), or null after a reset. */
    var identity: Pair<String, String?>? = null
        private set

    fun track(event: String, props: JSONObject) {
        events.add(event to props)
    }

    fun identify(id: String, email: String?) {
        identity = id to email
    }

    fun reset() {
        identity = null
    }
}
