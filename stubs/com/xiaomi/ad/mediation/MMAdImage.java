// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
