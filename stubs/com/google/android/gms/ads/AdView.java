/*
 * Stand-in for the Google Mobile Ads SDK, which is not to be had here: the banner view, which the
 * app declares and never creates.
 */
package com.google.android.gms.ads;

public final class AdView {
}
