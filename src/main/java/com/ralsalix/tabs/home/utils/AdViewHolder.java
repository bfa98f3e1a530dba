/*
 * Holds the native ad row. The constructor finds the layout's subviews and registers each with the
 * NativeAdView as an asset view. populateNativeAdView then fills those registered views from a
 * loaded NativeAd, hides any view whose asset is missing, and finally attaches the ad to the view.
 * The star rating and the advertiser name take turns in the same spot: a rating hides the
 * advertiser.
 */
package com.ralsalix.tabs.home.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralsalix.R;

import java.util.Objects;

public class AdViewHolder extends RecyclerView.ViewHolder {
    private NativeAdView nativeAdView;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        nativeAdView = itemView.findViewById(R.id.native_ad_view);

        ImageView iconView = itemView.findViewById(R.id.icon);
        TextView headlineView = itemView.findViewById(R.id.primary);
        TextView advertiserView = itemView.findViewById(R.id.advertiser);
        RatingBar ratingBar = itemView.findViewById(R.id.rating_bar);
        Button callToActionButton = itemView.findViewById(R.id.cta);

        // Registering the views is what lets populateNativeAdView fetch them through the getters;
        // without it those getters return null and requireNonNull throws.
        nativeAdView.setIconView(iconView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setAdvertiserView(advertiserView);
        nativeAdView.setStarRatingView(ratingBar);
        nativeAdView.setCallToActionView(callToActionButton);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the headline text.
        if (nativeAd.getHeadline() != null) {
            // When the headline is null the view is not hidden and keeps its earlier visibility
            // and text.
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // Set the icon.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            // INVISIBLE keeps the icon's space, so the other views do not shift.
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Set the star rating.
        if (nativeAd.getStarRating() != null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.VISIBLE);
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        } else {
            // GONE frees the rating's space for the advertiser name; if the advertiser is also
            // null, that view keeps its earlier state.
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
            // Set the advertiser if the ad has no rating.
            if (nativeAd.getAdvertiser() != null) {
                Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            }
        }

        // Set the call to action label.
        if (nativeAd.getCallToAction() != null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        }
        // Linked only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }
}
