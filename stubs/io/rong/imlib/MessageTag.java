/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.MessageTag): names a message content type
 * (its object name, e.g. "app:TipsMsg") and how it is kept (flag: 1 stored, 3 stored and counted).
 * RongIMClient.registerMessageType reads it to encode and decode the type.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
