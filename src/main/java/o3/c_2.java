package o3;

import ads.core.f_2;

@Deprecated
public final class c_2
{
	/**
	 * Fixed presets, each wrapping an f_2 built from the width and height shown.
	 */
	public static final c_2 b = new c_2(-1, -2);
	public static final c_2 c = new c_2(320, 50);
	public static final c_2 d = new c_2(300, 250);
	public static final c_2 e = new c_2(468, 60);
	public static final c_2 f = new c_2(728, 90);
	public static final c_2 g = new c_2(160, 600);
	public final f_2 a;

	public c_2(int width, int height)
	{
		a = (new f_2(width, height));
	}

	@Override
	public final String toString()
	{
		return a.c;
	}

	public c_2(f_2 size)
	{
		a = size;
	}

	/**
	 * Equality and hash both defer to the wrapped f_2, so the two stay consistent with each other.
	 */
	@Override
	public final boolean equals(Object other)
	{
		boolean isEqual;
		c_2 otherSize;
		if(other instanceof c_2)
		{
			otherSize = (c_2)other;
			isEqual = a.equals(otherSize.a);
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
		return a.hashCode();
	}
}
