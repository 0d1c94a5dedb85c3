/*
 * Makes identifiers in the mod's namespace: res("paper_plane") names playfulplanes:paper_plane.
 */
package io.github.quametia.playfulplanes.common.util;

import io.github.quametia.playfulplanes.PlayfulPlanes;

import net.minecraft.class_2960;

public class TextUtils {
    public static class_2960 res(String path) {
        return class_2960.method_60655(PlayfulPlanes.MOD_ID, path);
    }
}
