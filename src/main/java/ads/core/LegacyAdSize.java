/*
 * Immutable wrapper around a Google Mobile Ads AdSize, with a few preset instances; its text form,
 * equality and hash all come from the wrapped AdSize.
 */
package ads.core;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class LegacyAdSize
{
	/**
	 * Fixed presets, each wrapping an AdSize built from the width and height shown.
	 */
	public static final LegacyAdSize SMART_BANNER = new LegacyAdSize(-1, -2);
	public static final LegacyAdSize BANNER = new LegacyAdSize(320, 50);
	public static final LegacyAdSize IAB_MRECT = new LegacyAdSize(300, 250);
	public static final LegacyAdSize IAB_BANNER = new LegacyAdSize(468, 60);
	public static final LegacyAdSize IAB_LEADERBOARD = new LegacyAdSize(728, 90);
	public static final LegacyAdSize IAB_WIDE_SKYSCRAPER = new LegacyAdSize(160, 600);
	/**
	 * Set once by either constructor and never replaced.
	 */
	public final AdSize adSize;

	public LegacyAdSize(int width, int height)
	{
		adSize = new AdSize(width, height);
	}

	@Override
	public final String toString()
	{
		// Returns the wrapped size's sizeString field unchanged.
		return adSize.sizeString;
	}

	/**
	 * Wraps an existing AdSize as it is, rather than building one from a width and height.
	 */
	public LegacyAdSize(AdSize size)
	{
		adSize = size;
	}

	/**
	 * Equality and hash both defer to the wrapped AdSize, so the two stay consistent with each other.
	 */
	@Override
	public final boolean equals(Object other)
	{
		boolean isEqual;
		LegacyAdSize otherSize;
		// instanceof is false for null and for other types, so equals(null) returns false without
		// touching adSize.
		if(other instanceof LegacyAdSize)
		{
			otherSize = (LegacyAdSize)other;
			isEqual = adSize.equals(otherSize.adSize);
		}
		else
		{
			isEqual = false;
		}
		return isEqual;
	}

	@Override
	public final int hashCode()
	{
		return adSize.hashCode();
	}
}
