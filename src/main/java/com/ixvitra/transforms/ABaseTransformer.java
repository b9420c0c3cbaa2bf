package com.ixvitra.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the page transformers: holds a page in place unless paging is enabled, then lets the
 * subclass transform it.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

  protected abstract void onTransform(View view, float position);

  @Override
  public void transformPage(View view, float position) {
    // When paging is off, this cancels the pager's scroll: at position 1 the page moves one width
    // left, back into view.
    if (!isPagingEnabled()) {
      view.setTranslationX(-view.getWidth() * position);
    }
    onTransform(view, position);
  }

  public boolean isPagingEnabled() {
    return false;
  }
}
