/*
 * Builds an image block from a list of FileBean items and rebuilds all children on each setList
 * call. Cell sizes come from MAX_WIDTH. While the width is unknown a blank placeholder is shown,
 * and onMeasure later takes the width from an exact spec and calls setList again. Only the zone
 * type produces images: one item becomes a single picture fitted into a square two thirds of the
 * width, and several become rows of equal square cells. Images load through Glide, and a click
 * reports the item's index to the OnItemClickListener.
 */
package com.garnedor.mp.pluginkit.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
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

import java.util.List;

/**
 * 自定义的显示圈子中图片的view.
 * <p>The type Multi image view.</p>
 */
public class MultiImageView extends LinearLayout {

  /**
   * zone类型为圈子显示
   */
  public static final int ZONETYPE = 1;
  /**
   * zone类型为图说显示
   */
  public static final int LIBRARYTYPE = 2;
  /**
   * zone类型为产品市场显示
   */
  public static final int PRODUCTTYPE = 3;

  /**
   * 控件的最大宽度
   */
  public int MAX_WIDTH = 0;
  // 图片最大的长度
  private int pxOneMaxWandH;
  // 多张图片下的图片大小
  private int pxMoreWandH = 0;
  // 图片之间的间隔
  private final int pxImagePadding
      = DensityUtil.dip2px(getContext(), 3);

  /**
   * The items last passed to setList; onMeasure reuses them for the rebuild, and createImageView
   * indexes into them by position.
   */
  private List<FileBean> imagesList;
  /**
   * Only ZONETYPE builds image views; any other value leaves an empty layout or the placeholder.
   */
  private int type;

  /**
   * Receives clicks from every image; while null, clicks are ignored.
   */
  private OnItemClickListener mOnItemClickListener;

  /**
   * 设置图片最大的长度
   * <p>
   *
   * @param MAX_WIDTH the max width
   */

  public void setMAX_WIDTH(int MAX_WIDTH) {
    // Setting a positive width before setList lets cell sizes be computed at once instead of
    // waiting for onMeasure; this setter does not rebuild existing children itself.
    this.MAX_WIDTH = MAX_WIDTH;
  }

  // 大于一张图片时的布局方式
  // 动态设置布局参数
  private LayoutParams moreParaColumnFirst, morePara;

  // 仅一张图片的布局方式
  // 动态设置布局参数
  private LayoutParams onePicPara;

  // 每行的布局参数
  private LayoutParams rowPara;

  // 每行最多的显示图片的数量
  private int MAX_PER_ROW_COUNT = 3;

  public MultiImageView(Context context) {
    super(context);
  }

  public MultiImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 调用业务层开始的数据重组初始化view
   * <p>
   *
   * @param lists 传入图片集合
   * @param type 1:圈子-图片   2：图说   3：产品市场
   */

  public void setList(List<FileBean> lists, int type) throws IllegalArgumentException {
    if (lists == null) {
      return;
    }
    this.imagesList = lists;
    this.type = type;
    if (MAX_WIDTH > 0) {
      // Three cells and two gaps fill the width: with MAX_WIDTH 300 and a 9 px gap, each cell is
      // (300 - 18) / 3 = 94 px, and a single image may reach 300 * 2 / 3 = 200 px on its longer
      // side.
      pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
      pxOneMaxWandH = MAX_WIDTH * 2 / 3;
      initImageLayoutParams();
    }
    initView();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the first measure pass with a usable width triggers the rebuild; once MAX_WIDTH is set,
    // later passes keep the old cell sizes even if the width changes.
    if (MAX_WIDTH == 0) {
      //得到控件的宽度当作图片的最大显示宽度,重新设置每张图片的宽高
      int width = measureWidth(widthMeasureSpec);
      if (width > 0) {
        MAX_WIDTH = width;
        if (type == ZONETYPE) {
          if (imagesList != null && imagesList.size() > 0) {
            setList(imagesList, type);
          }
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
    // Returns the spec size only for an EXACTLY spec; result starts at 0, so AT_MOST yields min(0,
    // size) = 0 and UNSPECIFIED also yields 0, leaving the width unknown.
    int result = 0;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {
      result = specSize;
    } else {
      if (specMode == MeasureSpec.AT_MOST) {
        result = Math.min(result, specSize);
      }
    }

    return result;
  }


  /**
   * 初始化图片的位置和大小
   * <p>
   *
   */
  private void initImageLayoutParams() {
    // A single image starts at wrap_content and later gets explicit sizes; grid cells are fixed
    // squares, and every cell except the first in a row gets a left margin equal to the gap.
    onePicPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);

    morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
    morePara.setMargins(pxImagePadding, 0, 0, 0);

    rowPara = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
  }

  /**
   * 初始化的view
   * <p>
   *
   */
  private void initView() {
    setOrientation(VERTICAL);
    // Clearing first makes each call a full rebuild, so calling setList twice never duplicates
    // images.
    removeAllViews();

    // The placeholder stands in until onMeasure supplies the width and calls setList again.
    if (MAX_WIDTH == 0) // 宽度未知时先显示占位View
    {
      addView(new View(getContext()));
      return;
    }

    if (type == ZONETYPE) {
      if (imagesList != null && imagesList.size() != 0) {
        if (imagesList.size() == 1) {
          addView(createImageView(0, false));
        } else {
          initCountView(imagesList.size());
        }
      }
    }
  }

  /**
   * 初始化图片集合的view
   * <p>
   *
   * @param pictureSize 传入图片数量
   */
  private void initCountView(int pictureSize) {
    // Four images form a 2 x 2 grid, and any other count uses rows of three. The value is kept in
    // the field because initCreateImg later reads it to find first-column cells, so it must be set
    // before cells are created.
    if (pictureSize == 4) {
      MAX_PER_ROW_COUNT = 2;
    } else {
      MAX_PER_ROW_COUNT = 3;
    }
    int allCount = pictureSize;

    int perRowCount = MAX_PER_ROW_COUNT;
    // Ceiling division: 5 images give 5 / 3 + 1 = 2 rows, 6 give exactly 2, and 7 give 3.
    int rowCount = allCount / perRowCount + (allCount % perRowCount > 0 ? 1 : 0);

    for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
      // 每一行
      LinearLayout rowLayout = new LinearLayout(getContext());
      rowLayout.setOrientation(LinearLayout.HORIZONTAL);
      rowLayout.setLayoutParams(rowPara);
      if (rowCursor != 0) {
        rowLayout.setPadding(0, pxImagePadding, 0, 0);
      }

      int columnCount = perRowCount;
      if (rowCursor == (rowCount - 1)) {
        // The last row holds only the remainder: for 5 images it gets 5 % 3 = 2 cells, while a
        // remainder of 0 means a full row.
        columnCount = allCount % perRowCount == 0 ? perRowCount : allCount % perRowCount;
      }

      addView(rowLayout);

      int rowOffset = rowCursor * perRowCount; // 行偏移
      for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
        int position = columnCursor + rowOffset;
        rowLayout.addView(createImageView(position, true));
      }
    }
  }

  /**
   * 创建单张图片的view
   * <p>
   * @param position 图片索引
   * @param isMultiImage 是否是集合
   */
  private View createImageView(final int position, boolean isMultiImage) {
    // Each cell is a freshly inflated layout holding the picture plus video and GIF badge icons;
    // nothing is reused between rebuilds.
    View layout = LayoutInflater.from(getContext())
            .inflate(com.garnedor.mp.pluginkit.R.layout.mp_uicore_zone_img, null, false);
    ImageView imageView = layout.findViewById(com.garnedor.mp.pluginkit.R.id.item_grida_image);
    ImageView ima_video = layout.findViewById(com.garnedor.mp.pluginkit.R.id.ima_video);
    ImageView ima_gif = layout.findViewById(com.garnedor.mp.pluginkit.R.id.ima_gif);
    if (type == ZONETYPE) {
      FileBean fileBean = imagesList.get(position);
      if (fileBean != null) {
        String url;
        // url前处理
        if (fileBean.getWidth() > fileBean.getHeight()) {
          // The size argument depends on whether the stored width exceeds the height, so landscape
          // and portrait images are requested differently; square images take this second branch.
          url = MPImageLoader.imgUrl(fileBean.getFileID(), "1", "350-");
        } else {
          url = MPImageLoader.imgUrl(fileBean.getFileID(), "1", "-350");
        }
        initCreateImg(url, fileBean.getFileType(), imageView, layout, position, isMultiImage,
                    ima_video, fileBean.getWidth(), fileBean.getHeight(), ima_gif);
      }
    }

    return layout;
  }

  /**
   * 初始化图片
   * <p>
   * @param fileType 文件类型
   * @param imageView view
   * @param layout 图片布局
   * @param position 图片索引
   * @param isMultiImage 是否是多图
   * @param ima_video 播放图片
   * @param ima_gif gif图片
   */
  private void initCreateImg(String url, FileBean.FileType fileType, final ImageView imageView,
      final View layout, final int position, boolean isMultiImage, ImageView ima_video, int width,
      int height, ImageView ima_gif) {
    // A video item shows the video badge and a GIF item the GIF badge; a missing type hides both.
    if (fileType != null) {
      if (FileBean.FileType.VIDEOFILE == fileType) {
        ima_video.setVisibility(VISIBLE);
      } else {
        ima_video.setVisibility(GONE);
      }
      if (FileBean.FileType.GIF == fileType) {
        ima_gif.setVisibility(VISIBLE);
      } else {
        ima_gif.setVisibility(GONE);
      }
    } else {
      ima_video.setVisibility(GONE);
      ima_gif.setVisibility(GONE);
    }
    if (isMultiImage) {
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Positions 0, 3, 6 (or 0 and 2 with two per row) start a row and get no left margin, so
      // each row stays flush left.
      layout.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 //第一个位置
          ? moreParaColumnFirst : morePara);
    } else {
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      layout.setLayoutParams(onePicPara);
    }

    imageView.setId(url.hashCode());
    // Each listener keeps its own position, so a click reports that item's index in imagesList.
    imageView.setOnClickListener(new ImageOnClickListener(position));
    if (!isMultiImage) {
      if (width > 0 && height > 0) {
        if (height < width) {
          // Known dimensions are scaled to fit a pxOneMaxWandH square while keeping the aspect
          // ratio: 800 x 400 with a 200 px limit gives 200 x 100, using integer division.
          height = height * pxOneMaxWandH / width;
          LayoutParams photoParams = new LayoutParams(pxOneMaxWandH, height);
          layout.setLayoutParams(photoParams);
        } else {
          // Portrait and square images fix the height instead: 300 x 600 gives 100 x 200, and a
          // square gives 200 x 200.
          width = width * pxOneMaxWandH / height;
          LayoutParams photoParams = new LayoutParams(width, pxOneMaxWandH);
          layout.setLayoutParams(photoParams);
        }
        loadImage(url, imageView);
      } else {
        Log.d("opopopop", "----------------->单张" + url);
        // With no stored size, the size must come from the loaded image itself; GIF files go
        // straight to the bitmap path, which measures the decoded bitmap.
        if (FileBean.FileType.GIF == fileType) {
          loadImageBitmap(url, imageView, layout);
        } else {
          Glide.with(getContext()).asDrawable().load(url)
              .error(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
              .centerCrop()
              .dontAnimate()
              .skipMemoryCache(false)// 使用内存缓存
              .diskCacheStrategy(DiskCacheStrategy.DATA).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource,
                Transition<? super Drawable> transition) {
              // An animated result is reloaded as a bitmap to get its dimensions, and that path
              // then loads the picture again through loadImage.
              if (resource instanceof GifDrawable) {
                loadImageBitmap(url, imageView, layout);
              } else {
                // The same fit rule is applied to the drawable's intrinsic size, and the drawable
                // is set directly without a second request.
                if (resource.getIntrinsicHeight() < resource.getIntrinsicWidth()) {
                  int height = resource.getIntrinsicHeight() * pxOneMaxWandH / resource
                      .getIntrinsicWidth();
                  LayoutParams photoParams = new LayoutParams(
                      pxOneMaxWandH, height);
                  layout.setLayoutParams(photoParams);
                } else {
                  int width = resource.getIntrinsicWidth() * pxOneMaxWandH / resource
                      .getIntrinsicHeight();
                  LayoutParams photoParams = new LayoutParams(width, pxOneMaxWandH);
                  layout.setLayoutParams(photoParams);
                }
                imageView.setImageDrawable(resource);
              }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
              // On failure the cell becomes a full-size square showing the error image.
              LayoutParams photoParams = new LayoutParams(pxOneMaxWandH,
                  pxOneMaxWandH);
              layout.setLayoutParams(photoParams);
              imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error);
              super.onLoadFailed(errorDrawable);
            }
          });
        }
      }
    } else {
      loadImage(url, imageView);
    }
  }

  /**
   * 获取位图并按图片尺寸调整布局
   * <p>
   * @param url 图片url
   * @param imageView view
   * @param layout 图片布局
   */
  private void loadImageBitmap(String url, ImageView imageView, View layout) {
    // Loads the picture once only to measure it and resizes the cell with the same fit rule, then
    // loads it again into the view through loadImage.
    Glide.with(getContext()).asBitmap().load(url)
        .centerCrop()
        .error(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
        .skipMemoryCache(false)// 使用内存缓存
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource,
                                  Transition<? super Bitmap> transition) {
        // 这里的逻辑是为了判断是长图还是宽图，缺陷是很难规定长图的比例
        if (resource.getHeight() < resource.getWidth()) {
          //宽图,高度要重新设置
          int height = resource.getHeight() * pxOneMaxWandH / resource.getWidth();
          LayoutParams photoParams = new LayoutParams(pxOneMaxWandH, height);
          layout.setLayoutParams(photoParams);
        } else {//高图
          //高图,宽度要重新设置
          int width = resource.getWidth() * pxOneMaxWandH / resource.getHeight();
          LayoutParams photoParams = new LayoutParams(width, pxOneMaxWandH);
          layout.setLayoutParams(photoParams);
        }
        // The second load starts after the layout params are set, so the image is cropped into the
        // final cell size.
        loadImage(url, imageView);
      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error);
        super.onLoadFailed(errorDrawable);
      }
    });
  }

  /**
   * 获取图片并进行缓存处理
   * <p>
   * @param url 图片url
   * @param imageView view
   */
  private void loadImage(String url, final ImageView imageView) {
    // Shared by grid cells and sized single images; center-crop fills the cell, and both Glide's
    // memory cache and its original-data disk cache are used.
    Glide.with(getContext()).load(url)
              .centerCrop()
              .error(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
              .skipMemoryCache(false) // 使用内存缓存
              .diskCacheStrategy(DiskCacheStrategy.DATA)
              .into(imageView);
  }

  /**
   * 实现图片的点击事件监听类
   * <p>
   */
  private class ImageOnClickListener implements OnClickListener {
    private final int position;

    /**
     * <p>Description:将图片的位置索引赋初值</p>
     */
    public ImageOnClickListener(int position) {
      this.position = position;
    }

    /**
     * <p>Description:图片的点击事件监听</p>
     */
    @Override
    public void onClick(View v) {
      // The clicked ImageView is passed on, not its cell layout.
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(v, position);
      }
    }
  }

  /**
   * 点击其中一个图片后，回调此接口。
   * <p>
   */
  public interface OnItemClickListener {
    /**
     * 点击后，回调此接口。
     */
    void onItemClick(View view, int position);
  }

  /**
   * 设置回调接口OnItemClickListener。
   * <p>
   * @param mOnItemClickListener 点击事件
   */
  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }
}
