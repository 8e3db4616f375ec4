/*
 * Shows a bitmap stretched over the view and lets the user drag and resize a rectangular crop box
 * drawn by a CropOverlay. setBitmap stores the bitmap and the box's starting size in dp, then
 * marks the layout stale. onDraw calls updateCropBounds, which centres the box on a stale layout
 * and otherwise pushes a moved or resized box back inside the view. onTouchEvent hit-tests the
 * first touch against the overlay's corners and body, then edits cropBounds by the finger's
 * movement. Moves are ignored while more than one finger is down. getCropImage redraws the bitmap
 * at view size and cuts out the box.
 */
package com.lorvetec.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import crop.CropOverlay;

public class CropImageView extends View {

    /**
     * Handle codes 1 to 7 are returned by getTouchHandle and held in activeHandle. They share
     * values with the pointer-mode codes, but the two sets are never compared with each other.
     */
    private final int handleTopLeft = 1;
    private final int handleTopRight = 2;
    private final int handleBottomLeft = 3;
    //点与屏幕相接点的数量
    private int pointerMode = 1;
    //一个点
    private final int modeOne = 1;
    //两个点
    private final int modeTwo = 2;
    //三个点
    private final int modeThree = 3;
    private final int handleBottomRight = 4;
    private final int handleMove = 5;
    private final int handleNone = 6;
    /**
     * Only the initial value and ACTION_POINTER_UP set this; a move while it is active changes
     * nothing.
     */
    private final int handleOutside = 7;

    /**
     * 触点是否在剪切区域内
     */
    private boolean insideCrop = true;
    /**
     * 图片原有大小
     */
    private int bitmapWidth, bitmapHeight;
    /**
     * 当前拖动的手柄
     */
    public int activeHandle = handleOutside;
    /**
     * 保存图像所要用到的画布
     */
    private Bitmap canvasBitmap;
    /**
     * 覆盖在剪切区域上的图片
     */
    private Bitmap grassBitmap;
    /**
     * 绘制原图的源区域和目标区域
     */
    private Rect srcRect, dstRect;
    /**
     * Drawn on screen and in getCropImage through srcRect and dstRect, not through imageDrawable.
     */
    private Bitmap sourceBitmap;
    /**
     * Its bounds, set in updateCropBounds, affect only getOldImage.
     */
    protected Drawable imageDrawable;
    protected Drawable grassDrawable;
    /**
     * Intrinsic width divided by intrinsic height of imageDrawable, recomputed on each fresh
     * layout.
     */
    protected float aspectRatio = 0f;
    protected Rect initialBounds = new Rect();
    protected Rect imageBounds = new Rect();
    /**
     * Current crop box in view pixels. Touch edits it, updateCropBounds clamps it and copies it to
     * the overlay.
     */
    protected Rect cropBounds = new Rect();
    /**
     * Set by setBitmap so the next draw recalculates image and crop bounds from scratch.
     */
    protected boolean needsLayout = true;
    protected Context context;

    /**
     * cropOverlay所要剪切的区域
     */
    protected CropOverlay cropOverlay;
    //用户记住坐标的值
    private float touchX = 0, touchY = 0;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @param context
     *            上下文关系
     */
    private void init(Context context) {
        this.context = context;
        // 使用软件层绘制
        try {
            // Any exception here is only printed, and the view keeps its default layer.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The overlay draws the crop frame and supplies the corner sizes used by getTouchHandle.
        cropOverlay = new CropOverlay(context);
    }

    /**
     * 移动屏幕上的边界
     */
    protected void updateCropBounds() {
        // On a fresh layout, the image is scaled to the view width, and also to its height when
        // taller. Example: a 400×300 drawable at density 3 in a 1080×1920 view gives w = 1200,
        // imageWidth = 1080 and imageHeight = 1080 / 1.333 = 810, centred at top 555.
        if (needsLayout) {
            //图片的宽/高比
            aspectRatio = imageDrawable.getIntrinsicWidth()
                    / (float) imageDrawable.getIntrinsicHeight();
            float density = context.getResources().getDisplayMetrics().density;
            int width = (int) (imageDrawable.getIntrinsicWidth() * density + 0.5f);
            float height = imageDrawable.getIntrinsicHeight() * density + 0.5f;
            int w = width;
            //图片原有大小大于控件的大小
            if (height > getHeight()) {
                //兼容图片大的情况
                w = (int) ((imageDrawable.getIntrinsicWidth() * density + 0.5f)
                        // multiplier based on height
                        * (getHeight() / height));
            }
            int imageWidth = Math.min(getWidth(), w);
            // Calculate the max image height that does not exceed crop bounds
            int imageHeight = (int) (imageWidth / aspectRatio);
            // Initialize image and crop bounds.
            // The bounds will change as user interacts with the crop tool.
            //原始的位置和大小
            initialBounds.left = (getWidth() - imageWidth) / 2;
            initialBounds.top = (getHeight() - imageHeight) / 2;
            initialBounds.right = imageWidth + initialBounds.left;
            initialBounds.bottom = imageHeight + initialBounds.top;
            //图片的位置
            imageBounds.set(initialBounds);

            //图片最初的大小
            int cropWidth = dpToPx(context, bitmapWidth);
            // The box starts at the setBitmap size read as dp, then shrinks to fit while keeping
            // its ratio. Example: 400×300 at density 3 is 1200×900 px; in a 1080-wide view it
            // becomes 1080 × (300·1080/400) = 1080×810, centred at left 0, top 555.
            int cropHeight = dpToPx(context, bitmapHeight);

            //图片宽度大于控件的宽度，做下兼容处理
            if (cropWidth > getWidth()) {
                cropWidth = getWidth();
                //同比输出图片的高
                cropHeight = bitmapHeight * cropWidth / bitmapWidth;
            }
            //图片高度大于控件的高度，做下兼容处理
            if (cropHeight > getHeight()) {
                cropHeight = getHeight();
                cropWidth = bitmapWidth * cropHeight / bitmapHeight;
            }
            //最开始的位置
            cropBounds.left = (getWidth() - cropWidth) / 2;
            cropBounds.top = (getHeight() - cropHeight) / 2;
            //最开始剪切区域的长度与宽度
            cropBounds.right = cropWidth + cropBounds.left;
            cropBounds.bottom = cropHeight + cropBounds.top;
            // Cleared so later draws only clamp the box the user has edited.
            needsLayout = false;
        } else {
            //防止更改剪切区域不合法
            if(activeHandle==handleMove){
                // A moved box keeps its size and is shifted back inside. Example: with left −20
                // and right 480, width() is read before left changes, so the box becomes 0 to 500.
                if (cropBounds.left < 0) {
                    cropBounds.right = cropBounds.width();
                    cropBounds.left = 0;
                }

                if (cropBounds.top < 0) {
                    cropBounds.bottom = cropBounds.height();
                    cropBounds.top = 0;
                }

                if (cropBounds.right > getWidth()) {
                    cropBounds.left = getWidth() - cropBounds.width();
                    cropBounds.right = getWidth();
                }
                if (cropBounds.bottom > getHeight()) {
                    cropBounds.top = getHeight() - cropBounds.height();
                    cropBounds.bottom = getHeight();
                }
                //重新测量
                cropBounds.set(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
            }else{
                // A resized box is clipped instead. For the right and bottom edges, width() and
                // height() are read after that edge is clamped, so the opposite edge stays put:
                // left 900, right 1200 in a 1080-wide view becomes 900 to 1080.
                if (cropBounds.left < 0) {
                    cropBounds.left = 0;
                }
                if (cropBounds.top < 0) {
                    cropBounds.top = 0;
                }
                if (cropBounds.right > getWidth()) {
                    cropBounds.right = getWidth();
                    cropBounds.left = getWidth() - cropBounds.width();
                }
                if (cropBounds.bottom > getHeight()) {
                    cropBounds.bottom = getHeight();
                    cropBounds.top = getHeight() - cropBounds.height();
                }
                //重新测量
                cropBounds.set(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
            }
        }

        //设置原图的位置和大小
        imageDrawable.setBounds(imageBounds);
        //设置剪切区域的位置和大小
        cropOverlay.setBounds(cropBounds);
    }

    /**
     * @param context
     *            上下文管理
     * @param dp
     *            图像dp值
     * @return 返回结果
     */
    public int dpToPx(Context context, float dp) {
        // Rounds to nearest: 101 dp at density 2.75 is 277.75 + 0.5, truncated to 278.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * @param x
     *            x坐标
     * @param y
     *            y坐标
     * @return 返回一个表示HandleType的int值.
     */
    public int getTouchHandle(int x, int y) {
        // Reads the overlay's bounds, which match cropBounds as of the last updateCropBounds. Each
        // corner zone is a cornerWidth by cornerHeight area inside the box, excluding the right
        // and bottom edges.
        Rect r = cropOverlay.getBounds();
        int cornerWidth = cropOverlay.getCornerWidth();
        int cornerHeight = cropOverlay.getCornerHeight();
        // Note: The order here is important as we want the corners to take
        // priority over the sides
        if (x >= r.left && x < r.left + cornerWidth && y >= r.top && y < r.top + cornerHeight) {
            return handleTopLeft;
        }
        if (x >= r.right - cornerWidth && x < r.right && y >= r.top && y < r.top + cornerHeight) {
            return handleTopRight;
        }
        if (x >= r.left && x < r.left + cornerWidth && y >= r.bottom - cornerHeight
                && y < r.bottom) {
            return handleBottomLeft;
        }
        if (x >= r.right - cornerWidth && x < r.right && y >= r.bottom - cornerHeight
                && y < r.bottom) {
            return handleBottomRight;
        }
        // 用户选择的屏幕区域,边界.
        if (r.contains(x, y)) {
            return handleMove;
        }

        // Touches outside the box give handleNone, so the rest of that gesture moves nothing.
        return handleNone;
    }

    /**
     * width and height give the starting crop size in dp, independent of the bitmap's pixel size.
     * srcRect is cleared so onDraw rebuilds it for the new bitmap, while dstRect keeps the size
     * from its first creation.
     */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        sourceBitmap = bitmap;
        imageDrawable = new BitmapDrawable(bitmap);
        bitmapWidth = width;
        bitmapHeight = height;
        needsLayout = true;
        srcRect = null;
        invalidate();
    }

    public Bitmap getCropImage() {
        // Reproduces the on-screen picture by drawing with the same srcRect and dstRect as onDraw,
        // then cuts cropBounds from it. dstRect exists only after a first draw, and the box must
        // lie inside the view, as updateCropBounds leaves it.
        canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(sourceBitmap, srcRect, dstRect, null);
        return Bitmap.createBitmap(canvasBitmap, cropBounds.left, cropBounds.top, cropBounds.width(), cropBounds.height());
    }

    public Bitmap getOldImage() {
        // Composes the whole view rather than the crop: imageDrawable at imageBounds, then the
        // optional grass image, then the crop frame.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        imageDrawable.draw(canvas); // 画图片
        canvas.save();
        if (grassDrawable != null)
            grassDrawable.draw(canvas);
        cropOverlay.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageDrawable == null) {
            return;
        }

        // Return early if the image width or height is zero.
        if (imageDrawable.getIntrinsicWidth() == 0 || imageDrawable.getIntrinsicHeight() == 0) {
            return;
        }
        // Runs on every frame, so each invalidate from touch also clamps the box before it is
        // drawn.
        updateCropBounds();
        if (srcRect == null) {
            srcRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        if (dstRect == null) {
            // The bitmap is stretched over the whole view, so the size chosen in onMeasure sets
            // its shown ratio.
            dstRect = new Rect(0, 0, getWidth(), getHeight());
        }
        canvas.drawBitmap(sourceBitmap, srcRect, dstRect, null);
        if (grassDrawable != null)
            grassDrawable.draw(canvas);
        cropOverlay.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A portrait bitmap taller than the offered height is scaled to that height, e.g.
        // 1000×4000 into 1080×1920 gives 480×1920. A landscape bitmap wider than the offered width
        // is scaled to that width, and any other bitmap uses its own pixel size.
        if (sourceBitmap != null) {
            if (sourceBitmap.getHeight() > height && sourceBitmap.getHeight() > sourceBitmap.getWidth()) {
                width = sourceBitmap.getWidth() * height / sourceBitmap.getHeight();
            } else if (sourceBitmap.getWidth() > width && sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
                height = sourceBitmap.getHeight() * width / sourceBitmap.getWidth();
            } else {
                width = sourceBitmap.getWidth();
                height = sourceBitmap.getHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pointer mode steps from 1 to 2 to 3 while several fingers stay down, and drops back to 1
        // on the first single-finger event. That event also reloads touchX and touchY, so the next
        // move does not jump by the distance covered meanwhile.
        if (event.getPointerCount() > 1) {
            if (pointerMode == modeOne) {
                pointerMode = modeTwo;
            } else if (pointerMode == modeTwo) {
                pointerMode = modeThree;
            }
        } else {
            if (pointerMode == modeTwo || pointerMode == modeThree) {
                touchX = event.getX();
                touchY = event.getY();
            }
            pointerMode = modeOne;
        }

        int action = event.getActionMasked();


        switch (action) {

            case MotionEvent.ACTION_DOWN:

                // Remember where touches are down.
                touchX = event.getX();
                touchY = event.getY();
                // The handle is fixed for the whole gesture; a gesture that starts outside the box
                // never picks one later.
                activeHandle = getTouchHandle((int) touchX, (int) touchY);

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of several fingers ends editing until the next first touch.
                activeHandle = handleOutside;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are truncated to whole pixels and touchX and touchY advance on every
                // event, so each move applies only its own step.
                if (pointerMode != modeThree && pointerMode == modeOne) {

                    int diffX = (int) (event.getX() - touchX);
                    int diffY = (int) (event.getY() - touchY);

                    touchX = event.getX();
                    touchY = event.getY();

                    if (diffX != 0 || diffY != 0) {
                        switch (activeHandle) {
                            case handleMove:
                                // The box follows the finger only while the finger is over the
                                // box's current bounds; sliding off stops it until the finger
                                // comes back over it.
                                insideCrop = cropBounds.contains((int) event.getX(),
                                        (int) event.getY());
                                if(insideCrop) {
                                    cropBounds.offset(diffX, diffY);
                                }
                                break;
                            case handleOutside:
                                break;
                            case handleNone:
                                break;
                            // Each corner moves its two adjoining edges by the step; the edges may
                            // cross, which sort then straightens.
                            case handleTopLeft:
                                // Resize
                                cropBounds.set(cropBounds.left + diffX, cropBounds.top + diffY,
                                        cropBounds.right, cropBounds.bottom);
                                break;
                            case handleTopRight:
                                // Resize
                                cropBounds.set(cropBounds.left, cropBounds.top + diffY,
                                        cropBounds.right + diffX, cropBounds.bottom);
                                break;
                            case handleBottomLeft:
                                // Resize
                                cropBounds.set(cropBounds.left + diffX, cropBounds.top,
                                        cropBounds.right, cropBounds.bottom + diffY);
                                break;
                            case handleBottomRight:
                                // Resize
                                cropBounds.set(cropBounds.left, cropBounds.top,
                                        cropBounds.right + diffX, cropBounds.bottom + diffY);
                                break;
                        }
                        // Swaps edges after a corner is dragged past the opposite one, keeping
                        // left ≤ right and top ≤ bottom. A corner dropped onto the opposite edge
                        // would leave an empty box that getCropImage cannot cut, so the box stays
                        // as last drawn.
                        cropBounds.sort();
                        if (cropBounds.isEmpty()) {
                            cropBounds.set(cropOverlay.getBounds());
                        }
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 设置覆盖在剪切区域上的图片
     */
    public void setGrassBitmap(Bitmap grassBitmap) {
        // The grass image is given the crop box's bounds here. It is drawn between the bitmap and
        // the frame in onDraw and getOldImage.
        this.grassBitmap = grassBitmap;
        this.grassDrawable = new BitmapDrawable(grassBitmap);
        this.grassDrawable.setBounds(cropBounds);
    }
}
