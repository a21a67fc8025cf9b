/*
 * Holds the attribute resource ids read by four custom views, one int array per view, which
 * styled-attribute lookups index by position.
 */
package com.calribex.guya;

public final class R$styleable {
    public static final int[] BannerIndicator = {2130968941, 2130969659, 2130969660, 2130969661};
    public static final int[] DragFrameLayout = {2130968976, 2130968977};
    public static final int[] RadiusCardView = {2130969619, 2130969620, 2130969621, 2130969622};
    public static final int[] RoundAngleImageView = {2130969626, 2130969627, 2130969628, 2130969629, 2130969630};
}
