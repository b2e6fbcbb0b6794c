package misc

import retrofit2.Retrofit

/**
 * The API the module's service() provides. No caller reads a member of it, so it only keeps the
 * Retrofit it was built from.
 */
class MiscApi(val retrofit: Retrofit)
