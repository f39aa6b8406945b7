/*
 * Pages through a list of Media in a full-screen dialog built on FullscreenDialog. Each page loads
 * its image on a background thread through Picasso, resized to Statics.IMAGE_BASE_WIDTH, and posts
 * it to the main thread. An IOException shows an error drawable instead. MediaListener hears which
 * Media is visible on page changes, when it is set, on refresh, and on setCurrentItem to the page
 * already shown. currentPosition follows the pager so refresh can restore it after the pages are
 * rebuilt. The adapter holds the same list as the dialog, so callers who change that list call
 * refresh.
 */
package com.norvevio.industrie.view.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.norvevio.industrie.R;
import com.norvevio.industrie.model.Media;
import com.norvevio.industrie.tools.Statics;

import java.io.IOException;
import java.util.List;

public class FullscreenImageDialog extends FullscreenDialog {
    /**
     * Not changed anywhere here, so it stays 0.
     */
    private int startPosition = 0;
    /**
     * Updated by page changes and setCurrentItem; refresh jumps back to it.
     */
    private int currentPosition = startPosition;

    private Context context;
    private List<Media> mediaList;
    private ImagePagerAdapter adapter;

    private MediaListener listener;

    @BindView(R.id.gallery_picture_view_pager)
    ViewPager viewPager;

    public FullscreenImageDialog(final Context context, final List<Media> mediaList) {
        super(context, R.layout.gallery_picture_pager);

        // The superclass constructor has already inflated gallery_picture_pager into the root, so
        // the pager can be bound here.
        ButterKnife.bind(this);

        this.context = context;
        this.mediaList = mediaList;

        adapter = new ImagePagerAdapter(context, mediaList);
        viewPager.setAdapter(adapter);
        // false jumps without a scroll animation.
        viewPager.setCurrentItem(startPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The pager position indexes mediaList directly, as the adapter maps pages one to
                // one onto that list.
                Media item = mediaList.get(position);
                if (listener != null) {
                    listener.onMediaVisible(item);
                }
                currentPosition = position;
            }
        });

        if (listener != null && mediaList.size() > 0) {
            listener.onMediaVisible(mediaList.get(startPosition));
        }

        // On dismiss, from Lollipop on, the dialog window draws system bar backgrounds and gets
        // colorPrimaryDark as its status bar colour.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        });
    }

    /**
     * position must lie within mediaList. The adapter is notified first so the pager sees the
     * current count before jumping. A jump to another page reports the item through the page
     * change callback, so the listener is told here only when the page stays.
     */
    public void setCurrentItem(int position) {
        currentPosition = position;
        adapter.notifyDataSetChanged();
        // Checked before the jump, because afterwards getCurrentItem would always equal position.
        // Example: pager on 2, setCurrentItem(2) reports here; setCurrentItem(3) is reported by
        // onPageSelected.
        boolean samePage = viewPager.getCurrentItem() == position;
        viewPager.setCurrentItem(position, false);
        if (listener != null && samePage) listener.onMediaVisible(mediaList.get(position));
    }

    /**
     * Resetting the adapter with getItemPosition returning POSITION_NONE rebuilds every page. A
     * null or empty list resets the position and dismisses the dialog. Otherwise currentPosition
     * must still lie within the list: with 3 items at position 2, removing one leaves size 2 and
     * get(2) throws.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        if (mediaList == null || mediaList.size() == 0) {
            currentPosition = 0;
            this.dismiss();
        } else {
            viewPager.setCurrentItem(currentPosition);
            if (listener != null) listener.onMediaVisible(mediaList.get(currentPosition));
        }
    }

    @Override
    public void show() {
        super.show();
        // From Lollipop on, the flag is added after super.show so the shown window draws its
        // system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setListener(MediaListener listener) {
        // Reports the item at startPosition right away, provided the list is non-empty.
        this.listener = listener;

        if (listener != null && mediaList.size() > 0) {
            listener.onMediaVisible(mediaList.get(startPosition));
        }
    }

    /**
     * Keeps a reference to the dialog's list rather than a copy, so getCount follows changes to
     * it.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<Media> dataList;
        private Context context;

        public ImagePagerAdapter(Context c, List<Media> mediaList) {
            dataList = mediaList;
            context = c;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching; it is added to the container below.
            View v = LayoutInflater.from(context).inflate(R.layout.gallery_picture_page, container, false);
            Media item = dataList.get(position);
            final String mediaUrl = item.getUrl();
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) v.findViewById(R.id.gallery_picture_image);
            ((TextView) v.findViewById(R.id.gallery_picture_legend)).setText(item.getComments());
            // Picasso's get() is synchronous and may not run on the main thread, so each page
            // starts its own thread. A target height of 0 keeps the aspect ratio at the fixed
            // width.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Bitmap bitmap = Picasso.with(context).load(mediaUrl).resize(Statics.IMAGE_BASE_WIDTH, 0).get();

                        // View changes have to happen on the main thread, so the bitmap is posted
                        // to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImage(ImageSource.bitmap(bitmap));
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure the page shows image_error instead of staying blank.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImage(ImageSource.resource(R.drawable.image_error));
                            }
                        });
                    }
                }
            }).start();

            // The page view is its own key object, which isViewFromObject compares by identity.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so each notifyDataSetChanged drops and recreates all
            // pages and reloads their images.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Abstract class with one method; callers subclass it to learn which Media is on screen.
     */
    public static abstract class MediaListener {
        public abstract void onMediaVisible(Media media);
    }
}
