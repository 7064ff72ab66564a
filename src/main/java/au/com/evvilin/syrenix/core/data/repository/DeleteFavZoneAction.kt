/*
 * Passes a non-null zone id to the zone DAO's deleteByZoneId; a null id skips the call and returns
 * null.
 */
package au.com.evvilin.syrenix.core.data.repository

internal class DeleteFavZoneAction(
    private val zoneId: Long?,
    private val repository: SyrenixRepositoryImpl
) {
    suspend operator fun invoke() =
        zoneId?.let { repository.zoneDao.deleteByZoneId(it) }
}
