/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvitra.wallpaper;

public class About {
}
