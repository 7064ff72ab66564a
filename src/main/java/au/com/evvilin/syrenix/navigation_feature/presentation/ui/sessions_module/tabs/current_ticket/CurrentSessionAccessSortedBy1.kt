/*
 * Orders access tickets by ascending id through compareValues, so a null id, where one can occur,
 * sorts before any other.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import au.com.evvilin.syrenix.core.data.datasource.model.AccessTicketResponse

class CurrentSessionAccessSortedBy1<T> : Comparator<AccessTicketResponse> {
    override fun compare(a: AccessTicketResponse, b: AccessTicketResponse): Int = compareValues(
       a.id,
       b.id
    )
}
