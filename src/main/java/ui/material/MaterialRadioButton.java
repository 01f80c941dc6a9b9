/*
 * Radio button that can tint itself from the current theme's colors when no buttonTint is set. The
 * constructor wraps the context in the Material theme overlay, applies any buttonTint attribute
 * and reads the useMaterialThemeColors flag. When it is attached to a window with that flag on and
 * no tint set, it builds and caches a four-state tint list from colorControlActivated,
 * colorOnSurface and colorSurface.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import eldevex.free.numberlocator.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Row order matters, because ColorStateList picks the first row that matches, and each index
   * lines up with the colors array built below. A negative id means that state is absent.
   */
  public static final int[][] STATE_LIST =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // 0
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // 1
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // 2
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, // 3
      };

  /**
   * Tint built from the theme, created lazily once and then reused.
   */
  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // getContext returns the overlay-wrapped context, so attributes resolve against the Material
    // theme.
    Context themedContext = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
          this,
          MaterialResources.getColorStateList(
              themedContext, a, R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialThemeColors =
        a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int[][] states = STATE_LIST;

      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      // MaterialColors.layer blends the second color onto colorSurface at the given alpha.
      // Checked-enabled uses the full accent, unchecked-enabled uses on-surface at 0.54, and both
      // disabled states use on-surface at 0.38.
      int[] colors = new int[states.length];

      // CHECKED_AND_ENABLED
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      // UNCHECKED_AND_ENABLED
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      // CHECKED_AND_DISABLED
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      // UNCHECKED_AND_DISABLED
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

      tintList = new ColorStateList(states, colors);
    }
    return tintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors) {
      // A tint already set, from XML or from code, takes priority over the theme colors.
      if (CompoundButtonCompat.getButtonTintList(this) == null) {
        setUseMaterialThemeColors(true);
      }
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears the button tint entirely instead of restoring an earlier
      // buttonTint.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
