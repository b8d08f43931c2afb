/*
 * Mutable bag of public fields holding a picker's options, listeners, adapter holder, layout
 * values and runtime state flags, shared by whoever holds the instance. Nothing here validates or
 * synchronizes the fields. The option flags are Boolean wrappers with non-null defaults, but they
 * can be set to null, and unboxing a null would throw. getAnchorBounds derives the anchor view's
 * rectangle in window coordinates.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class PickerConfig {
    public Lifecycle lifecycle;
    //基本配置
    public Boolean autoScroll = true;
    public Boolean clipToBounds = true;
    public Boolean animated = true;
    public Boolean visible = true;
    public Boolean cancelable = false;
    public View anchorView = null;
    public ScrollListener scrollListener = null;
    public TouchListener touchListener = null;
    public PointF lastTouchPoint = null;
    public float scale = 15;
    public Boolean dragEnabled = false;
    public Boolean snapEnabled = true;
    /**
     * Null until assigned.
     */
    public LayoutParamsHolder layoutParams;

    //数据适配器
    public AdapterHolder adapterHolder = null;

    //状态标记
    public Boolean loop = false;
    public Boolean keepAlive = false;
    public Boolean smoothScroll = true;
    public Boolean fadeEnabled = true;
    /**
     * Null until assigned, so readers must check it before iterating.
     */
    public ArrayList<Rect> excludedRects;

    /******************************选择器状态******************************/
    public int paddingLeft;
    public int paddingTop;
    public int offsetX;
    public int maxHeight;
    public int offsetY;
    public int maxWidth;
    public int currentIndex = 0;
    public int itemCount = 0;

    /**
     * 当前滚动条距离顶部距离
     */
    public int scrollPosition = 0;

    public boolean isResumed = true;

    /**
     * 滚动中
     */
    public boolean isDragging = false;

    public boolean isAttached = true;

    /**
     * 是否初始化
     */
    public boolean isLaidOut = true;

    public boolean isSelecting = false;

    /**
     * 是否正在滚动
     */
    public boolean isFlinging = false;

    /**
     * 是否反向
     */
    public boolean isReversed = false;

    /**
     * 是否以中间为起点
     */
    public boolean isCentered = false;

    /**
     * 是否垂直方向
     */
    public boolean isVertical = false;

    /**
     * 是否无限循环
     */
    public boolean isInfinite = false;

    /**
     * 是否分页
     */
    public boolean isPaged = false;

    /**
     * 是否为rtl
     */
    public boolean isRtl = false;

    /**
     * 是否已测量
     */
    public boolean isMeasured = false;

    public int firstVisible = 0;
    /**
     * 当前选中索引
     */
    public int selectedIndex = -1;

    /**
     * 当前挂起索引
     */
    public int pendingIndex = 0;

    /**
     * Requires anchorView to be set, because its default is null. It uses measured sizes, so
     * before measurement the rectangle is empty at the anchor's location. Example: location (40,
     * 100) and measured size 200x50 give Rect(40, 100, 240, 150).
     */
    public Rect getAnchorBounds() {
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        return new Rect(
                anchorLocation[0], anchorLocation[1],
                anchorLocation[0] + anchorView.getMeasuredWidth(), anchorLocation[1] + anchorView.getMeasuredHeight()
        );
    }
}
