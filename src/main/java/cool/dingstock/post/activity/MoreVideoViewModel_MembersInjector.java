package cool.dingstock.post.activity;

import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreVideoViewModel_MembersInjector implements MembersInjector<MoreVideoViewModel> {
  /**
   * The post component passes a newly built FindApi on each inject call.
   */
  @InjectedFieldSignature("cool.dingstock.post.activity.MoreVideoViewModel.findApi")
  public static void injectFindApi(MoreVideoViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
