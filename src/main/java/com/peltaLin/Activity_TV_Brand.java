/*
 * Shows a two-column grid of 32 brand images read from the app's assets, each loaded by Glide and
 * animated the first time its position appears. Tapping an image goes through
 * BrandItemClickListener to onBrandSelected, which opens the connection selection screen. The
 * adapter sizes each cell to half the screen width. It keeps the highest position animated so far,
 * so scrolling back does not replay the drop-in animation.
 */
package com.peltaLin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class Activity_TV_Brand extends AppCompatActivity
{
    RecyclerView brandRecyclerView;
    BrandAdapter brandAdapter;

    /**
     * Every brand leads to the same selection screen, whatever url is given.
     */
    public void onBrandSelected(String url)
    {
        startActivity(new Intent(this, Activity_Select_connection.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tv_brand);

        this.brandRecyclerView = findViewById(R.id.brand_recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        this.brandRecyclerView.setLayoutManager(gridLayoutManager);
        this.brandRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // headerItem 0 selects the half-width branch in the adapter constructor, so the two grid
        // columns each span half the display.
        this.brandAdapter = new BrandAdapter(getApplicationContext(), this, 0, 0);
        this.brandRecyclerView.setAdapter(this.brandAdapter);
    }

    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        // Enclosing activity, used by the item click listeners
        final Activity_TV_Brand outer = Activity_TV_Brand.this;

        Activity activity;

        Context context;
        /**
         * Highest position that has run the fall-down animation; starting at -1 lets position 0
         * animate on its first bind.
         */
        private int lastAnimatedPosition = -1;
        LayoutInflater inflater;
        int itemHeight;
        int itemWidth;

        /**
         * With headerItem 0, the width is half the display width in pixels, so 1080 px gives 540.
         * Any other value fixes the width at 200 px.
         */
        public BrandAdapter(Context context, Activity activity, int height, int headerItem)
        {
            this.context = context;
            this.activity = activity;
            this.inflater = LayoutInflater.from(this.context);
            if (headerItem == 0)
            {
                this.itemWidth = getDisplayMetrics(this.activity).widthPixels / 2;
            } else
            {
                this.itemWidth = 200;
            }
            this.itemHeight = height;
        }

        /**
         * Reads the metrics of the activity's default display; only widthPixels is used, for the
         * item width.
         */
        public DisplayMetrics getDisplayMetrics(Activity activity){
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return metrics;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
        {
            View v = this.inflater.inflate(R.layout.brand_singleview, parent, false);
            return new BrandViewHolder(v);
        }

        /**
         * Animates only positions beyond the highest one animated so far. After 0 to 4 have
         * animated, binding 5 animates and records 5; binding 3 again does nothing because 3 is
         * not greater than 5.
         */
        private void runItemAnimation(View view, int position)
        {
            if (position > this.lastAnimatedPosition)
            {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.item_animation_fall_down));
                this.lastAnimatedPosition = position;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
        {
            holder.setIsRecyclable(true);
            final BrandViewHolder viewHolder = (BrandViewHolder) holder;
            // Writes the width into the existing layout params on every bind, so recycled cells
            // also get the adapter's width.
            viewHolder.itemLayout.getLayoutParams().width = this.itemWidth;
            // Asset names follow the adapter position, so positions 0 to 31 map to t0.webp through
            // t31.webp under tvbrand.
            final String realImage = "file:///android_asset/tvbrand/t" + position + ".webp";
            Glide.with(this.context).load(Uri.parse(realImage)).into(viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new BrandItemClickListener(this, realImage));
            runItemAnimation(holder.itemView, position);
        }

        @Override
        public int getItemCount()
        {
            // Fixed at 32, which bounds the positions used in the asset file names above.
            return 32;
        }

        /**
         * Holds the sized cell layout and the image view that Glide fills and that receives the
         * click listener.
         */
        public class BrandViewHolder extends RecyclerView.ViewHolder
        {
            public RelativeLayout itemLayout;
            public ImageView imageView;

            public BrandViewHolder(View v)
            {
                super(v);
                this.itemLayout = v.findViewById(R.id.ly_brand_single);
                this.imageView = v.findViewById(R.id.frame_image_loader);
            }
        }
    }
}
