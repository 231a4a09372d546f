// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.template;

/** A loaded template ad. */
public class MMTemplateAd {
}
