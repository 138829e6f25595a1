package kz.brireria.didsdk

/**
 * The Flutter module's screen to open, sent under MODULE_KEY.
 */
enum class Module {
    CONFIRM_PHONE,
    GET_DOCUMENT
}
