/*
 * Forwards a tap on a brand image to the enclosing brand activity through the adapter's outer
 * reference, passing the asset path bound at that position.
 */
package com.peltaLin;

import android.view.View;

class BrandItemClickListener implements View.OnClickListener
{
    final Activity_TV_Brand.BrandAdapter adapter;

    final String url;

    BrandItemClickListener(Activity_TV_Brand.BrandAdapter adapter, String url)
    {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view)
    {
        this.adapter.outer.onBrandSelected(this.url);
    }
}
