/*
 * Rotates each page about its vertical axis, pivoting on the edge it shares with its neighbour, so
 * pages turn like cube faces.
 */
package com.ixvitra.transforms;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

  @Override
  protected void onTransform(View view, float position) {
    view.setPivotX(position < 0f ? view.getWidth() : 0f);
    view.setPivotY(view.getHeight() * 0.5f);
    view.setRotationY(90f * position);
  }

  @Override
  public boolean isPagingEnabled() {
    return true;
  }
}
