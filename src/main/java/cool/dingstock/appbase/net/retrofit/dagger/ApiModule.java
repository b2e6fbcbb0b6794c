/*
 * The feature components' name for the API module: the same provider methods as NetworkModule.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import api.NetworkModule;

import dagger.Module;

@Module
public class ApiModule extends NetworkModule {
}
