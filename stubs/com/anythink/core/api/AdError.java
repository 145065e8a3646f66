// Stand-in for the AnyThink ad SDK's AdError: the reason a stand-in ad load failed.
package com.anythink.core.api;

public class AdError {
    public final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String printStackTrace() {
        return desc;
    }
}
