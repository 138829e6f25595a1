/*
 * Countries a phone-confirmation request can name: only KZ and RU.
 */
package kz.brireria.didsdk

@Suppress("UNUSED")
enum class CountryCode {
    KZ,
    RU
}
