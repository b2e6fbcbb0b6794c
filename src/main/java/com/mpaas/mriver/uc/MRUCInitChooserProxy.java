package com.mpaas.mriver.uc;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.kernel.common.Proxiable;

/**
 * Decides how the UC kernel is started; the host may register its own (MRDefaultUCInitChooser
 * otherwise).
 */
public interface MRUCInitChooserProxy extends Proxiable {

    int getUCInitMode();

    String getWebViewCoreSoPath();

    boolean triggerInit(Context context, boolean isSetLoader, Bundle ucInitBundle, int ucInitMode);
}
