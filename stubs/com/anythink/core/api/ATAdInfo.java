// Stand-in for the AnyThink ad SDK's ATAdInfo: what the stand-in ads report with a show or click.
package com.anythink.core.api;

public class ATAdInfo {
}
