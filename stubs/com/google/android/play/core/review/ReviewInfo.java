// Stand-in for the Play in-app review API (it needs the Play Store app): the token of one flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
