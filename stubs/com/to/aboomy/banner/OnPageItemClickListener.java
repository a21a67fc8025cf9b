// Stand-in for the aboomy Banner's OnPageItemClickListener (not served here): a click on a page, with its index.
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
