// Stand-in for the router SDK's IUriAnnotationInit (com.sankuai.waimai.router), written from the
// app's callers: a class that registers routes on the UriAnnotationHandler. The generated
// UriAnnotationInit_* classes implement it and are listed in ServiceLoader under this interface.
package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.components.AnnotationInit;

public interface IUriAnnotationInit extends AnnotationInit<UriAnnotationHandler> {
}
