/*
 * Copies a country DTO into the domain Country field by field, passing nulls through unchanged.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import au.com.evvilin.syrenix.core.data.datasource.model.Country

fun CountryDto.toCountry(): Country {
    return Country(
        id = id,
        version = version,
        ISOCode = ISOCode,
        countryName = countryName,
        currencyCode = currencyCode,
        countryCode = countryCode
    )
}
