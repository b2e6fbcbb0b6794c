package legacy

import retrofit2.Retrofit

/**
 * The API the module's legacyApi() provides (ConfigApiFactory). No caller reads a member of it,
 * so it only keeps the Retrofit it was built from.
 */
class LegacyApi(val retrofit: Retrofit)
