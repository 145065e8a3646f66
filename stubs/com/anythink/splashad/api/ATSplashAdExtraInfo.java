// Stand-in for the AnyThink ad SDK's ATSplashAdExtraInfo, handed on with a splash dismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
