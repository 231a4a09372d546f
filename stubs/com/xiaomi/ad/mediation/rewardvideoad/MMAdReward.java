// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward that a rewarded video grants. */
public class MMAdReward {
}
