package com.dalrora.bridge.callback

/**
 * Given with a native-initiated bridge call (IDcBridge.nativeAction); its callers declare no members of it.
 */
interface OnNativeActionCallback
