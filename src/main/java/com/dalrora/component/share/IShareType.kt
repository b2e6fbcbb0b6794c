/*
 * A kind of share (what is shared), which a SharePlatform carries out.
 */
package com.dalrora.component.share

interface IShareType
