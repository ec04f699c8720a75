/*
 * Lays out a list of FileBean images as one image scaled to its aspect ratio or as rows of equal
 * square cells, loading each with Glide and reporting taps with the image's list position. The
 * cell sizes depend on the view's width, which is unknown until measured. So setList before the
 * first measure only adds a placeholder. onMeasure then stores the width in MAX_WIDTH and calls
 * setList again to build the real rows. Four images are shown two per row, any other count three
 * per row.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnedor.mp.sdk.basebusiness.bean.FileBean;
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader;
import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.util.Glide.GlideRoundImage;

import java.util.List;

public class MultiImageView extends LinearLayout {

    /**
     * 0 means "not measured yet"; once onMeasure stores a width it is never recomputed, so later
     * width changes do not resize the cells.
     */
    public int MAX_WIDTH = 0;
    // image的间隔 默认3
    private final int pxImagePadding = DensityUtil.dip2px(getContext(), 3f);
    // 每行默认分几列
    private int MAX_PER_ROW_COUNT = 3;
    // 九宫格的宽高
    private int pxMoreWandH = 0;
    // 一张图的宽高
    private int pxOneMaxWandH;
    private List<FileBean> imagesList;

    private LayoutParams onePicPara;
    private LayoutParams morePara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams rowPara;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes are recomputed only once MAX_WIDTH is known. A null list returns early and keeps any
     * previous list and views.
     */
    public void setList(List<FileBean> lists) throws IllegalArgumentException {
        if (lists == null) {
            return;
        }
        imagesList = lists;
        if (MAX_WIDTH > 0) {
            // Three cells and two gaps fill the width, e.g. MAX_WIDTH 900 and a 9 px gap give (900
            // - 18) / 3 = 294 px cells, and a single image's longer side is 900 * 2 / 3 = 600 px.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measure that reports a usable width triggers the rebuild; setList runs
        // before super.onMeasure, so the new children are measured in this same pass.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        // UNSPECIFIED mode returns 0, which leaves MAX_WIDTH at 0 and the placeholder in place.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Take the largest width allowed
            result = specSize;
        }
        return result;
    }

    /**
     * 初始化布局 单张图的宽高 多张图的宽高
     */
    private void initImageLayoutParams() {
        int wrap = LayoutParams.WRAP_CONTENT;
        int match = LayoutParams.MATCH_PARENT;

        onePicPara = new LayoutParams(wrap, wrap);
        // Cells in a row's first column have no left margin; the others get one pxImagePadding gap
        // on the left.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);

        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LayoutParams(match, wrap);
    }

    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        // Clears the previous children so that calling setList again replaces the layout instead
        // of adding to it.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            // 为了触发onMeasure()来测量MultiImageView的最大宽度，MultiImageView的宽设置为match_parent
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        // One image uses the aspect-scaled single layout; two or more go to the grid.
        if (imagesList.size() == 1) {
            addView(createImageView(0, false));

        } else {
            initCountView(imagesList.size());

        }
    }

    private void initCountView(int length) {
        // MAX_PER_ROW_COUNT is shared state: initCreateImg later reads it to decide which cells
        // are in the first column.
        if (length == 4) {
            MAX_PER_ROW_COUNT = 2;
        } else {
            MAX_PER_ROW_COUNT = 3;
        }
        // Rounds up, e.g. 7 images at 3 per row give 7 / 3 + 1 = 3 rows of 3, 3 and 1; 4 images at
        // 2 per row give 2 full rows.
        int rowCount = length / MAX_PER_ROW_COUNT
                + (length % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数
        for (int i = 0; i < rowCount; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowPara);
            if (i != 0) {
                // Top padding on every row after the first gives the same gap between rows as
                // between cells.
                rowLayout.setPadding(0, pxImagePadding, 0, 0);
            }

            int columnCount = MAX_PER_ROW_COUNT;// 每行的列数
            // 如果不能整除 且行数为1
            if (length % MAX_PER_ROW_COUNT != 0
                    && rowCount == 1) {
                columnCount = length % MAX_PER_ROW_COUNT;
            } else if (rowCount > 1 && i == rowCount - 1) {
                // 如果行数大于1 且 到了最后一行
                columnCount = length % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
                        : length % MAX_PER_ROW_COUNT;
            }

            addView(rowLayout);

            // The list index of cell j in row i is i * MAX_PER_ROW_COUNT + j, which is also the
            // position reported on click.
            int rowOffset = i * MAX_PER_ROW_COUNT;// 行偏移
            for (int j = 0; j < columnCount; j++) {
                int position = j + rowOffset;
                rowLayout.addView(createImageView(position, true));
            }
        }
    }

    private View createImageView(int pos, boolean isMultiImage) {
        // Inflated without a parent, so the item has no layout params until initCreateImg sets
        // them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mp_uicore_zone_img, null, false);
        ImageView imageView = view.findViewById(R.id.item_grida_image);
        ImageView ivVideoIcon = view.findViewById(R.id.ima_video);
        ImageView ivGifIcon = view.findViewById(R.id.ima_gif);
        FileBean id = imagesList.get(pos);
        // A null entry returns a cell with no image, size params or click handler.
        if (id != null) {
            String url;
            // Landscape images request the "350-" variant; portrait and square ones request
            // "-350".
            if (id.getWidth() > id.getHeight()) {
                url = MPImageLoader.imgUrl(id.getFileID(), "1", "350-");
            } else {
                url = MPImageLoader.imgUrl(id.getFileID(), "1", "-350");
            }
            initCreateImg(url, id.getFileType(), imageView, view, pos, isMultiImage, ivVideoIcon,
                    id.getWidth(), id.getHeight(), ivGifIcon);
        }
        return view;
    }

    private void initCreateImg(final String url, FileBean.FileType fileType,
            final ImageView imageView, final View view, int pos, boolean isMultiImage,
            ImageView ivVideoIcon, final int width, final int height, ImageView ivGifIcon) {
        if (fileType != null) {
            if (FileBean.FileType.VIDEOFILE == fileType) {
                ivVideoIcon.setVisibility(VISIBLE);
            } else {
                ivVideoIcon.setVisibility(GONE);
            }
            if (FileBean.FileType.GIF == fileType) {
                ivGifIcon.setVisibility(VISIBLE);
            } else {
                ivGifIcon.setVisibility(GONE);
            }
        } else {
            ivVideoIcon.setVisibility(GONE);
            ivGifIcon.setVisibility(GONE);
        }
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // In the grid, positions that are multiples of the row size start a row and get the
            // params without the left margin.
            if (pos % MAX_PER_ROW_COUNT == 0) {
                view.setLayoutParams(moreParaColumnFirst);
            } else {
                view.setLayoutParams(morePara);
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(onePicPara);
        }
        // The view ID comes from the URL hash, so two cells showing the same URL get the same ID.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(pos));
        if (!isMultiImage) {
            // 单张图片时候
            if (width > 0 && height > 0) {
                if (height < width) {
                    //固定宽,按比例调整高度
                    int finalHeight = height * pxOneMaxWandH / width;
                    view.setLayoutParams(new LayoutParams(pxOneMaxWandH, finalHeight));
                } else {
                    int finalWidth = width * pxOneMaxWandH / height;
                    view.setLayoutParams(new LayoutParams(finalWidth, pxOneMaxWandH));
                }
                loadImage(url, imageView);
                return;
            }
            // A GIF without known dimensions is sized from its first frame by loadImageBitmap.
            if (FileBean.FileType.GIF == fileType) {
                // gif 图片这里要再去获取bitmap参数
                loadImageBitmap(url, imageView, view);
                return;
            }
            // Other images without known dimensions are loaded once as a Drawable, so the view can
            // be sized from the intrinsic size before it is displayed.
            Glide.with(getContext()).asDrawable().load(url)
                    .transform(new GlideRoundImage(getContext(), 5))
                    .error(R.mipmap.mp_uicore_img_error).dontAnimate().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource,
                                Transition<? super Drawable> transition) {
                            if (resource == null) {
                                return;
                            }
                            // A GIF found only at load time is handed to loadImageBitmap, which
                            // sizes the view and then loads the URL again.
                            if (resource instanceof GifDrawable) {
                                // 如果这种图片是 gif 的格式,那么单张图跟多张展示其实是一样的
                                loadImageBitmap(url, imageView, view);
                                return;
                            }
                            if (resource.getIntrinsicHeight() < resource
                                    .getIntrinsicWidth()) {
                                int finalHeight =
                                        resource.getIntrinsicHeight() * pxOneMaxWandH
                                                / resource
                                                .getIntrinsicWidth();
                                view.setLayoutParams(
                                        new LayoutParams(pxOneMaxWandH, finalHeight));
                            } else {
                                int finalWidth =
                                        resource.getIntrinsicWidth() * pxOneMaxWandH / resource
                                                .getIntrinsicHeight();
                                view.setLayoutParams(
                                        new LayoutParams(finalWidth, pxOneMaxWandH));
                            }
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // On failure the single cell becomes a pxOneMaxWandH square showing
                            // the error image.
                            view.setLayoutParams(
                                    new LayoutParams(pxOneMaxWandH , pxOneMaxWandH));
                            imageView.setImageResource(R.mipmap.mp_uicore_img_error);
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        } else {
            loadImage(url, imageView);
        }
    }

    /**
     * 重新加载一次获取 bitmap对象
     * @param url
     * @param imageView
     * @param view
     */
    private void loadImageBitmap(final String url, final ImageView imageView,
            final View view) {
        // Loads the image as a centre-cropped Bitmap only to read its size, sets the same
        // aspect-scaled params as the single-image path, and then loads the URL again through
        // loadImage for display.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .centerCrop()
                .error(R.mipmap.mp_uicore_img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                            Transition<? super Bitmap> transition) {
                        if (resource.getHeight() < resource.getWidth()) {
                            int finalHeight =
                                    resource.getHeight() * pxOneMaxWandH / resource.getWidth();
                            view.setLayoutParams(
                                    new LayoutParams(pxOneMaxWandH, finalHeight));
                        } else {
                            int finalWidth =
                                    resource.getWidth() * pxOneMaxWandH / resource.getHeight();
                            view.setLayoutParams(
                                    new LayoutParams(finalWidth, pxOneMaxWandH));
                        }
                        loadImage(url, imageView);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the view keeps its previous layout params and only shows the
                        // error image.
                        imageView.setImageResource(R.mipmap.mp_uicore_img_error);
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * 非 gif 图的图片加载
     * @param url
     * @param imageView
     */
    private void loadImage(String url, ImageView imageView) {
        // The display load used by every path: rounded corners of radius 5, error image on
        // failure, and only the source data kept in the disk cache.
        Glide.with(getContext()).load(url)
                .transform(new GlideRoundImage(getContext(), 5))
                .error(R.mipmap.mp_uicore_img_error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each cell gets its own listener holding its list position. mOnItemClickListener is read at
     * click time, so a listener set after the layout is built still receives taps.
     */
    private class ImageOnClickListener implements OnClickListener {
        private final int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

}
