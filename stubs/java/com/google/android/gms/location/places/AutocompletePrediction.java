// Stand-in for Google Play services' com.google.android.gms.location.places.AutocompletePrediction
// (play-services-places, 11.x line). The CharacterStyle, when given, is applied to the parts of the text that
// match the query.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    CharSequence getFullText(CharacterStyle matchStyle);

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    String getPlaceId();
}
