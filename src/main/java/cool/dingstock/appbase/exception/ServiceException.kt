package cool.dingstock.appbase.exception

/**
 * Marks a reply the server flagged as failed when no code or message is kept.
 */
class ServiceException(message: String? = null) : Exception(message)
