// Stand-in for the analytics service (Mixpanel) that the screens report to: no project token
// reaches it here, so it sends nothing and keeps nothing.
package analytics

import org.json.JSONObject

object Analytics {

    fun track(event: String, props: JSONObject) {
    }

    fun identify(id: String, email: String?) {
    }

    fun reset() {
    }
}
